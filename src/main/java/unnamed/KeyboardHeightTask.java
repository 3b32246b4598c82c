/*
 * Runnable that checkKeyboardHeight posts to an IO thread to store the given height through
 * handleKeyboardEvent.
 */
package unnamed;

final class KeyboardHeightTask implements Runnable {
    private final int height;

    private KeyboardHeightTask(int height) {
        this.height = height;
    }

    public static Runnable create(int height) {
        return new KeyboardHeightTask(height);
    }

    @Override
    public void run() {
        KeyboardHeightHelper.handleKeyboardEvent(height);
    }
}
