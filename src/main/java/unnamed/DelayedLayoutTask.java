/*
 * Runnable that KeyboardHeightHelper.postKeyboardCheck posts to the main handler. When it fires,
 * it passes the weak activity reference, the navigation-bar callback and the cached keyboard
 * height to checkKeyboardHeight. The WeakReference lets the activity be collected while the task
 * waits.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

final class DelayedLayoutTask implements Runnable {
    private final WeakReference<Activity> reference;
    private final NavigationBarHeight callback;
    private final int height;

    private DelayedLayoutTask(WeakReference<Activity> reference, NavigationBarHeight callback, int height) {
        this.reference = reference;
        this.callback = callback;
        this.height = height;
    }

    public static Runnable create(WeakReference<Activity> ref, NavigationBarHeight callback, int height) {
        return new DelayedLayoutTask(ref, callback, height);
    }

    @Override
    public void run() {
        KeyboardHeightHelper.checkKeyboardHeight(reference, callback, height);
    }
}
