package unnamed;

import android.widget.ImageView;

/**
 * Cover images by URL (avatars, group covers), shown through ImageLoadUtil.
 */
public class ImageDisplayHelper {

    public static void displayCover(String url, ImageView imageView) {
        ImageLoadUtil.loadImage(url, imageView);
    }

    public static void displayCoverThumb(String url, ImageView imageView) {
        displayCover(url, imageView);
    }
}
