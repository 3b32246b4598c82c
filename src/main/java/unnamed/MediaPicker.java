package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Picks a photo for the app: from the device's gallery, optionally cut to a square of a given size, or from the
 * camera. The picked file is copied into the app's cache and handed to the callback as a PhotoInfo. The pick runs
 * in MediaPickerActivity over the current screen; one pick at a time.
 */
public class MediaPicker {

    /** The result of a pick: the photos (one here), or why there is none. */
    public interface MediaCallback {
        void onSuccess(int requestId, List<PhotoInfo> photos);

        void onFailure(int requestId, String error);
    }

    static final int PICK_IMAGE = 1;
    static final int TAKE_PHOTO = 2;
    private static final MediaPicker INSTANCE = new MediaPicker();

    private MediaCallback callback;

    public static MediaPicker getInstance() {
        return INSTANCE;
    }

    public void pickImage(MediaCallback callback) {
        start(callback, PICK_IMAGE, 0);
    }

    /** A gallery photo cut to its centre square, scaled to size pixels a side (0 keeps its size). */
    public void pickSquareCropImage(MediaCallback callback, int size) {
        start(callback, PICK_IMAGE, size);
    }

    public void takePhoto(MediaCallback callback, int size) {
        start(callback, TAKE_PHOTO, size);
    }

    private void start(MediaCallback callback, int source, int size) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null) {
            callback.onFailure(source, "no screen to pick from");
            return;
        }
        this.callback = callback;
        activity.startActivity(new Intent(activity, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_SOURCE, source)
                .putExtra(MediaPickerActivity.EXTRA_SIZE, size));
    }

    /** Hands the result to the waiting callback, once. */
    void deliver(int requestId, List<PhotoInfo> photos, String error) {
        MediaCallback waiting = callback;
        callback = null;
        if (waiting != null) {
            if (photos != null) {
                waiting.onSuccess(requestId, photos);
            } else {
                waiting.onFailure(requestId, error);
            }
        }
    }
}
