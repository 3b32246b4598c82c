package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers of the uploads: image size without decoding, a sampled decode, and JPEG compression under a
 * size limit.
 */
public class BitmapUtils {

    /** Options holding outWidth/outHeight of the image at path (no pixels decoded). */
    public static BitmapFactory.Options getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** Decodes the image at path, sampled down by powers of two while it stays at least reqWidth x reqHeight. */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = getImageBounds(path);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes bitmap to target as JPEG, lowering the quality (90 down to 10) until it fits maxKb. */
    public static void compressToFile(Bitmap bitmap, int maxKb, File target) throws IOException {
        target.getParentFile().mkdirs();
        for (int quality = 90; ; quality -= 10) {
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (quality <= 10 || target.length() <= maxKb * 1024L) {
                return;
            }
        }
    }
}
