package unnamed;

import android.widget.ImageView;

import com.braviro.commons.BaseApp;

/** Image display by URL, through ImageLoader2 (placeholder while loading and on error). */
public class ImageLoader {

    /** A URL that loads the app's drawable resource. */
    public static String getResourceUrl(int resId) {
        return "android.resource://" + BaseApp.me().getPackageName() + "/" + resId;
    }

    public static void displayWithDefault(ImageView imageView, String url) {
        ImageLoader2.load(imageView.getContext(), imageView, url);
    }

    public static void displayCover(String url, ImageView imageView) {
        ImageLoader2.load(imageView.getContext(), imageView, url);
    }
}
