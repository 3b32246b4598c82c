package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Reads a text payload stored under an id in the APK Signing Block (the block before the zip's central
 * directory). Null when the file has no such block or no value under the id.
 */
public final class ApkPayloadReader {

    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkPayloadReader() {
    }

    public static String readString(File file, int id) {
        try (RandomAccessFile apk = new RandomAccessFile(file, "r")) {
            long length = apk.length();
            // end of central directory: 22 bytes plus a comment of at most 65535 bytes
            for (long eocd = length - 22; eocd >= 0 && eocd >= length - 22 - 0xffff; eocd--) {
                apk.seek(eocd);
                if (Integer.reverseBytes(apk.readInt()) != 0x06054b50) {
                    continue;
                }
                apk.seek(eocd + 16);
                long centralDir = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
                if (centralDir < 32) {
                    return null;
                }
                ByteBuffer footer = read(apk, centralDir - 24, 24);
                if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                    return null;
                }
                long blockSize = footer.getLong(0);
                ByteBuffer pairs = read(apk, centralDir - blockSize, (int) blockSize - 24);
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int pairId = pairs.getInt();
                    int valueLength = (int) pairLength - 4;
                    if (pairId == id) {
                        byte[] value = new byte[valueLength];
                        pairs.get(value);
                        return new String(value, Charset.forName("UTF-8"));
                    }
                    pairs.position(pairs.position() + valueLength);
                }
                return null;
            }
        } catch (IOException | RuntimeException e) {
            Logger.logError(e, "read apk payload failed:" + e);
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
