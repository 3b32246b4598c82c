/*
 * A Runnable bound to one view that asks DeviceUtils to hide the soft keyboard for that view when
 * run; create exposes it only as a Runnable.
 */
package unnamed;

import android.view.View;

final class HideKeyboardTask implements Runnable {
    private final View view;

    private HideKeyboardTask(View view) {
        this.view = view;
    }

    public static Runnable create(View view) {
        return new HideKeyboardTask(view);
    }

    @Override
    public void run() {
        DeviceUtils.hideKeyboardFromView(view);
    }
}
