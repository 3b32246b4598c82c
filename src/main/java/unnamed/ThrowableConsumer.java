package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;

/**
 * Shared stateless callback; each call passes its argument, cast to Throwable, to
 * AudioLiveRecordService.showDisconnectDialog.
 */
public final class ThrowableConsumer implements dgq {
    private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    public static dgq invocationInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        AudioLiveRecordService.showDisconnectDialog((Throwable) o);
    }
}
