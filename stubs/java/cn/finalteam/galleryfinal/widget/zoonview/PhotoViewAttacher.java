/*
 * Stand-in for GalleryFinal's PhotoViewAttacher (zoomable photo view), for running here: GalleryFinal is
 * not served. Only its tap listener type is used.
 */
package cn.finalteam.galleryfinal.widget.zoonview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
