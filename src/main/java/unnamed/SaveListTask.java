/*
 * Runs EventTracker.saveList on the IO thread, persisting the given group list under the device
 * id.
 */
package unnamed;

import java.util.List;

final class SaveListTask implements Runnable {
    private final List items;

    private SaveListTask(List items) {
        this.items = items;
    }

    public static Runnable of(List items) {
        return new SaveListTask(items);
    }

    @Override
    public void run() {
        EventTracker.saveList(items);
    }
}
