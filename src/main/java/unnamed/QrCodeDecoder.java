package unnamed;

import android.graphics.Bitmap;

public class QrCodeDecoder {


    /**
     * Returns null for a null bitmap, no code found, a checksum or format error, or any other
     * throwable.
     */
    public static DecodeResult decode(Bitmap bitmap) {
        try {
            if (bitmap != null) {

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // One int per pixel, so a 1000x1000 bitmap needs 1,000,000 ints, about 4 MB.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                IntPixelSource source = new IntPixelSource(width, height, pixels);
                BinaryImage binaryBitmap = new BinaryImage(new ImageBinarizer(source));
                CodeReader reader = new QrReader();
                try {
                    return reader.decode(binaryBitmap);
                } catch (CodeNotFoundException | CodeChecksumException | CodeFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
