package unnamed;

import android.app.Application;
import android.widget.ImageView;

import com.braviro.commons.BaseApp;

/** Image display by URL, through ImageLoadUtil (placeholder while loading and on error). */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * GalleryFinal (the photo picker SDK, a stand-in here) takes no settings: its screens are
     * opened directly, so there is nothing to configure at start.
     */
    public void initGalleryFinal(Application application) {
        Logger.logDebug("initGalleryFinal:%s", application.getPackageName());
    }

    /** A URL that loads the app's drawable resource. */
    public static String getResourceUrl(int resId) {
        return "android.resource://" + BaseApp.me().getPackageName() + "/" + resId;
    }

    public static void displayWithDefault(ImageView imageView, String url) {
        ImageLoadUtil.loadImage(url, imageView);
    }

    public static void displayCover(String url, ImageView imageView) {
        ImageLoadUtil.loadImage(url, imageView);
    }
}
