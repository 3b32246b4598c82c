package unnamed;

import android.view.View;

/**
 * Runnable that hides the soft keyboard for the given view when it runs.
 */
final class ViewUpdateTask implements Runnable {
    private final View view;

    private ViewUpdateTask(View view) {
        this.view = view;
    }

    public static Runnable create(View view) {
        return new ViewUpdateTask(view);
    }

    @Override
    public void run() {
        DeviceUtils.hideKeyboardFromView(view);
    }
}
