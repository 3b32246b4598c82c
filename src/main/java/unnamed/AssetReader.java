/*
 * Copies the named asset into memory through an 8 KB buffer and returns the bytes;
 * try-with-resources closes the stream even when a read throws.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file bundled in the app's assets whole.
 */
public final class AssetReader {

    private AssetReader() {
    }

    public static byte[] readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 only at end of stream, so an empty asset yields an empty array.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
