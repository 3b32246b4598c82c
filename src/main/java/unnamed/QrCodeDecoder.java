/*
 * Decodes a QR code from an Android Bitmap with ZXing, returning the Result, or null when the
 * bitmap is null, no code is found or anything throws.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QrCodeDecoder {


    public static Result decode(Bitmap bitmap) {
        try {
            if (bitmap != null) {

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // One ARGB int per pixel, so a 640 by 480 bitmap needs 307200 ints;
                // HybridBinarizer turns their luminance into black and white for QRCodeReader.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                Reader reader = new QRCodeReader();
                try {
                    return reader.decode(binaryBitmap);
                } catch (NotFoundException | ChecksumException | FormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
