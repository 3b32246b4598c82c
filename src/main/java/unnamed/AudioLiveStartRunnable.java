/*
 * Holds an int id captured at creation and, when run, passes it to
 * AudioLiveRecordService.showDisconnectDialog. A new instance is built for each id.
 */
package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;

public final class AudioLiveStartRunnable implements Runnable {
    private final int id;

    private AudioLiveStartRunnable(int id) {
        this.id = id;
    }

    public static Runnable invocation(int id) {
        return new AudioLiveStartRunnable(id);
    }

    @Override
    public void run() {
        AudioLiveRecordService.showDisconnectDialog(this.id);
    }
}
