package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.braviro.bobo.AppContext;
import com.bumptech.glide.Glide;

/**
 * Image helpers shared by the image loaders: whether a view can still take an image, the app's
 * "android.resource://" URLs, and fetching an image into Glide's cache ahead of its use.
 */
public class BaseUtil {

    /** True when the view is gone or sits in a finishing or destroyed activity. */
    public static boolean cannotLoad(ImageView imageView) {
        if (imageView == null) {
            return true;
        }
        Context context = imageView.getContext();
        return context instanceof Activity && ViewUtils.isActivityDestroyed((Activity) context);
    }

    public static boolean isResourceUrl(String url) {
        return url != null && url.startsWith("android.resource://");
    }

    public static int getResourceId(String url) {
        return Integer.parseInt(Uri.parse(url).getLastPathSegment());
    }

    public static void cacheImage(String url) {
        if (StringUtils.isNotEmpty(url)) {
            Glide.with(AppContext.me()).load(url).downloadOnly(-1, -1);
        }
    }
}
