/*
 * Loads an image into an ImageView with Glide unless the inherited cannotLoad check rejects the
 * view. URLs that isResourceUrl recognises are turned into a drawable resource id and loaded by
 * that id, and all other URLs go to Glide as strings. Each request gets the same loading
 * placeholder, the same failure and fallback drawable, and a cross-fade.
 */
package unnamed;

import android.widget.ImageView;

import com.braviro.bobo.R;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * 加载图片
 */
public class ImageLoadUtil extends BaseUtil {
    public static void loadImage(String url, ImageView imageView) {
        if (!cannotLoad(imageView)) {
            DrawableRequestBuilder<?> imgRequest;
            if(isResourceUrl(url)){
                int resId = getResourceId(url);
                imgRequest = Glide.with(imageView.getContext()).load(Integer.valueOf(resId));
            }else{
                imgRequest = Glide.with(imageView.getContext()).load(url);
            }
            imgRequest.placeholder(R.drawable.ic_core_img_loading)
                    .error(R.drawable.ic_core_img_failed)
                    .fallback(R.drawable.ic_core_img_failed)
                    .crossFade();
            imgRequest.into(imageView);
        }
    }
}
