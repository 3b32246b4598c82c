package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import rx.functions.Action1;

/**
 * Shared stateless callback; each call passes its argument, cast to Throwable, to
 * AudioLiveRecordService.reportRxError.
 */
public final class AudioLiveErrorConsumer implements Action1 {
    private static final AudioLiveErrorConsumer INSTANCE = new AudioLiveErrorConsumer();

    private AudioLiveErrorConsumer() {
    }

    public static Action1 invocationInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        AudioLiveRecordService.reportRxError((Throwable) o);
    }
}
