/*
 * Serializes Wire protobuf messages and encrypts the bytes with TEAs, and reverses that. Each
 * message type has its own fixed second TEAs argument, 0x101 for PBBasicConfig and 0x102 for
 * PBWinUser, and decoding must use the same value as encoding. Encoding returns null when
 * serialization yields no bytes.
 */
package unnamed;

import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.utils.TEAs;
import com.squareup.wire.Message;

public class TeaMessageCodec {

    private static <T extends Message> byte[] encode(T msg, long timestamp) {
        byte[] data = msg.toByteArray();
        if (data != null && data.length > 0) {
            data = new TEAs(0, timestamp).encrypt(data);
        } else {
            data = null;
        }

        return data;
    }

    /**
     * Returns null for null, empty, undecryptable or unparsable input, and logs any exception
     * instead of throwing.
     */
    private static <T extends Message> T decode(byte[] data, long timestamp, Class<T> clazz) {
        T value = null;

        try {
            if (data != null && data.length > 0) {
                byte[] dec = new TEAs(0, timestamp).decrypt(data);
                if (dec != null && dec.length > 0) {
                    value = WireHolder.getWire().parseFrom(dec, clazz);
                }
            }
        } catch (Throwable e) {
            Logger.logError(e, "execution occurs error:" + e);
        }

        return value;
    }

    public static byte[] encodeBasicConfig(PBBasicConfig basicConfig) {
        return encode(basicConfig, 0x101);
    }

    public static PBBasicConfig decodeBasicConfig(byte[] data) {
        return decode(data, 0x101, PBBasicConfig.class);
    }

    public static byte[] encodeWinUser(PBWinUser winUser) {
        return encode(winUser, 0x102);
    }

    public static PBWinUser decodeWinUser(byte[] data) {
        return decode(data, 0x102, PBWinUser.class);
    }
}
