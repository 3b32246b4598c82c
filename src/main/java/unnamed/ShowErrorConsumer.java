/*
 * Shared, stateless error callback. Each call casts its argument to Throwable and passes it to
 * AudioLiveRecordService.reportError, so a non-Throwable argument fails the cast.
 */
package unnamed;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import rx.functions.Action1;

public final class ShowErrorConsumer implements Action1 {
    private static final ShowErrorConsumer INSTANCE = new ShowErrorConsumer();

    private ShowErrorConsumer() {
    }

    public static Action1 getINSTANCE() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        AudioLiveRecordService.reportError((Throwable) error);
    }
}
