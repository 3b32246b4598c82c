/*
 * Signs and verifies UTF-8 text with SHA1withRSA. Keys arrive as Base64 text decoded by Base642,
 * PKCS#8 for the private key and X.509 for the public key, and signatures are Base64 too. Every
 * failure, including a malformed key whose decode returns null, is caught and logged, so sign
 * returns null and verify returns false rather than throwing.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

class RsaSignature {
    public static String sign(String content, String privateKeyStr) {
        String result = null;
        try {
            final PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base642.decode(privateKeyStr)));
            final Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes("UTF-8"));
            final byte[] signed = signature.sign();
            result = Base642.encode(signed);
        } catch (final Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
        return result;
    }

    public static boolean verify(String data, String sign, String publicKeyStr) {
        boolean verified = false;
        try {
            final PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base642.decode(publicKeyStr)));
            final Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(publicKey);
            signature.update(data.getBytes("UTF-8"));
            // The signature text is Base64-decoded first; invalid text decodes to null and the
            // resulting exception ends in false.
            verified = signature.verify(Base642.decode(sign));
        } catch (final Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
        return verified;
    }
}
