/*
 * Hashes a byte array with MD5 and returns the 16-byte digest as 32 lower-case hex characters; any
 * exception is logged and yields null.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {

    public static final String md5Hex(byte[] data) {
        //用来将字节转换成 16 进制表示的字符
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String md5 = null;
        try {
            //获得 MD5 摘要算法的 MessageDigest 对象
            final MessageDigest mdInst = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            mdInst.update(data);
            //获得摘要(完成摘要运算)
            final byte[] md = mdInst.digest();
            final int byteLen = md.length;
            //把摘要转换成十六进制的字符串形式
            final char[] str = new char[byteLen * 2];
            int k = 0;
            for (int i = 0; i < byteLen; i++) {
                byte byte0 = md[i];
                // Each byte gives two characters, high nibble first; the 0xf mask keeps the index
                // within 0..15 even for negative bytes, e.g. (byte)0xAB gives 'a' then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            md5 = new String(str);
        } catch (Exception e) {
            Logger.logDebug(e, "execution occurs error:" + e);
        }

        return md5;
    }
}
