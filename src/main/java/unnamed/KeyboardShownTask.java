/*
 * Main-thread Runnable that KeyboardLayoutListener posts 200 ms after a large height difference.
 * Unless a later layout cancels it, it marks the listener shown and posts the shown event with
 * that difference.
 */
package unnamed;

final class KeyboardShownTask implements Runnable {
    private final KeyboardHeightHelper.KeyboardLayoutListener listener;
    private final int height;

    private KeyboardShownTask(KeyboardHeightHelper.KeyboardLayoutListener listener, int height) {
        this.listener = listener;
        this.height = height;
    }

    public static Runnable create(KeyboardHeightHelper.KeyboardLayoutListener listener, int height) {
        return new KeyboardShownTask(listener, height);
    }

    @Override
    public void run() {
        listener.onKeyboardShown(height);
    }
}
