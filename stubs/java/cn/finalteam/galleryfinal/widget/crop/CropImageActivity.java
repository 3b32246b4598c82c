/*
 * Stand-in for GalleryFinal's CropImageActivity, for running here: GalleryFinal is not served. Only
 * its crop modes are used.
 */
package cn.finalteam.galleryfinal.widget.crop;

import android.app.Activity;

public abstract class CropImageActivity extends Activity {
    public enum CropMode {
        NONE, SQUARE
    }
}
