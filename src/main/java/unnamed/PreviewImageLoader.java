/*
 * Loads a picture for an ImageView from a local path or over HTTP. load reads the screen size on
 * the caller's thread, decodes on an IO thread through runOnIO, and posts only a non-null bitmap
 * back through runOnUi. Any failure in decode is logged and yields null, so the view keeps
 * whatever image it had.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.braviro.bobo.AppContext;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the picture of a preview page, a local file ("file://" or a path) or a web address, off the main
 * thread, sampled to the screen size.
 */
public class PreviewImageLoader {

    public static void load(Context context, final ImageView imageView, final String url) {
        // The metrics are read before switching threads, so the IO task never touches the Context.
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        RxThreadUtils.runOnIO(() -> {
            final Bitmap bitmap = decode(url, metrics.widthPixels, metrics.heightPixels);
            if (bitmap != null) {
                RxThreadUtils.runOnUi(() -> imageView.setImageBitmap(bitmap));
            }
        });
    }

    private static Bitmap decode(String url, int width, int height) {
        try {
            if (url == null) {
                return null;
            }
            if (url.startsWith("file://") || url.startsWith("/")) {
                return BitmapUtils.decodeSampled(url.startsWith("file://") ? url.substring(7) : url, width, height);
            }
            // Only this branch ignores width and height, so remote bytes decode at full size.
            Request request = new Request.Builder().url(url).build();
            try (Response response = AppContext.component().apiHttpClient().newCall(request).execute()) {
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Throwable e) {
            // Catching Throwable also covers a malformed url rejected by Request.Builder.
            Logger.logError(e, "preview image not loaded: " + url);
            return null;
        }
    }
}
