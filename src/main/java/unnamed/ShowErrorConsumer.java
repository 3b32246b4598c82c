package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;

/**
 * Shared stateless callback; each call passes its argument, cast to Throwable, to
 * AudioLiveRecordService.reportError.
 */
public final class ShowErrorConsumer implements dgq {
    private static final ShowErrorConsumer INSTANCE = new ShowErrorConsumer();

    private ShowErrorConsumer() {
    }

    public static dgq getINSTANCE() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        AudioLiveRecordService.reportError((Throwable) obj);
    }
}
