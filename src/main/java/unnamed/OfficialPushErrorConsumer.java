package unnamed;

import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity.MessagePageCallback;
import rx.functions.Action1;

public final class OfficialPushErrorConsumer implements Action1 {

    private final MessagePageCallback callback;
    private final boolean refresh;

    private OfficialPushErrorConsumer(MessagePageCallback callback, boolean refresh) {
        this.callback = callback;
        this.refresh = refresh;
    }

    public static Action1 create(MessagePageCallback callback, boolean refresh) {
        return new OfficialPushErrorConsumer(callback, refresh);
    }

    @Override
    public void call(Object error) {
        // The refresh flag is fixed at creation and reaches the error handler along with the
        // Throwable.
        MessagePageCallback.deliverError(this.callback, this.refresh, (Throwable) error);
    }
}
