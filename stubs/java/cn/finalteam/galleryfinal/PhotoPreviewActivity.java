/*
 * Stand-in for GalleryFinal's PhotoPreviewActivity (full-screen preview of picked photos), for running
 * here: GalleryFinal is not served. It takes the same extras ("photo_list", "param_photo_position") and
 * shows an empty screen.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;

public class PhotoPreviewActivity extends Activity {
}
