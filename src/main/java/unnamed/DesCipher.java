/*
 * Encrypts strings with DES/CBC/PKCS5Padding into Base64 text, and decrypts such text back.
 * DeviceUuidFactory uses it for its UUID file. Both methods use the key's bytes as the key
 * material and also as the IV, so the key must yield 8 bytes for cipher init to accept the IV.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密算法
 *
 */
public class DesCipher {

	/**
	 * 加密
	 */
	public static String encrypt(String str, String key) throws Exception {

		Cipher enCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
		SecretKeyFactory keyFactory;
		keyFactory = SecretKeyFactory.getInstance("DES");

		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
		IvParameterSpec iv = new IvParameterSpec(key.getBytes());

		enCipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

		byte[] bytes = enCipher.doFinal(str.getBytes("UTF-8"));

		char[] encodes = Base64Util.encode(bytes);

		return new String(encodes);
	}


	/**
	 * 解密
	 */
	public static String decrypt(String publicKey, String secretKey) throws Exception {

		// The first parameter is the Base64 ciphertext and the second is the key. The plaintext
		// bytes are turned back into a string with the platform default charset.
		IvParameterSpec zeroIv = new IvParameterSpec(secretKey.getBytes());
		SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
		Cipher deCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		deCipher.init(Cipher.DECRYPT_MODE, key, zeroIv);

		byte[] bytes = deCipher.doFinal(Base64Util.decode(publicKey.toCharArray()));

		String str = new String(bytes);

		return str;
	}

}
