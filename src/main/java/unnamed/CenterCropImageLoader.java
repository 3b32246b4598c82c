/*
 * Loads an image URL into an ImageView through Glide as a center-cropped bitmap, with
 * ImageDefaults.PLACEHOLDER shown while loading and again if the load fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterCropImageLoader {
    public static void load(Context context, ImageView imageView, String url) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(ImageDefaults.PLACEHOLDER)
                .error(ImageDefaults.PLACEHOLDER);

        // Glide's transition animation is switched off only when the target is a CircleImageView;
        // any other view keeps the default.
        if (imageView instanceof CircleImageView) {
            request.dontAnimate();
        }
        request.into(imageView);
    }
}
