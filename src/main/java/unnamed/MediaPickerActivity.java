/*
 * Runs one photo pick for MediaPicker: onCreate picks a cache file and starts either the camera,
 * which writes straight into that file, or the gallery picker, with the source as request code.
 * onActivityResult copies a gallery result into the file, cuts it to a centred square when a size
 * was asked, passes one PhotoInfo or an error to deliver, and then finishes. The target path is
 * kept across recreation so the result still lands in the same file.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * The screen behind MediaPicker: opens the gallery or the camera, copies the picked image into the cache (cut to a
 * square when a size is asked), reports it to MediaPicker and closes.
 */
public class MediaPickerActivity extends Activity {
    static final String EXTRA_SOURCE = "media_source";
    static final String EXTRA_SIZE = "media_size";

    private int source;
    private int size;
    private File target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getIntExtra(EXTRA_SOURCE, MediaPicker.PICK_IMAGE);
        size = getIntent().getIntExtra(EXTRA_SIZE, 0);
        // On recreation, reuse the saved target and return so a second pick is not launched.
        if (savedInstanceState != null && savedInstanceState.getString("media_target") != null) {
            target = new File(savedInstanceState.getString("media_target"));
            return;
        }
        // The millisecond timestamp gives each pick its own cache file.
        target = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        Intent intent;
        if (source == MediaPicker.TAKE_PHOTO) {
            // The FileProvider authority must match one declared as the package name plus
            // ".fileprovider", or getUriForFile fails here.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", target));
        } else {
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        }
        // The source doubles as request code, so deliver reports 1 for a gallery pick and 2 for
        // the camera.
        startActivityForResult(intent, source);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (target != null) {
            outState.putString("media_target", target.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            MediaPicker.getInstance().deliver(requestCode, null, "cancelled");
        } else {
            try {
                // With no uri in the result, target is used as it stands, as when the camera wrote
                // it itself.
                if (data != null && data.getData() != null) {
                    copy(data.getData(), target);
                }
                // A size of 0 keeps the image at its own size.
                if (size > 0) {
                    cropSquare(target, size);
                }
                PhotoInfo photo = new PhotoInfo();
                photo.setPath(target.getAbsolutePath());
                photo.setPhotoName(target.getName());
                MediaPicker.getInstance().deliver(requestCode, Collections.singletonList(photo), null);
            } catch (Exception e) {
                Logger.logError(e, "failed to take the picked image:" + e);
                MediaPicker.getInstance().deliver(requestCode, null, String.valueOf(e));
            }
        }
        finish();
    }

    private void copy(Uri uri, File file) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read gives -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void cropSquare(File file, int size) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For 1200x800, side is 800, the left offset is (1200-800)/2 = 200 and the top offset is
        // 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The square is scaled to size a side, for example 800 down to 256, then written over the
        // same file as JPEG quality 90.
        Bitmap scaled = Bitmap.createScaledBitmap(square, size, size, true);
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
