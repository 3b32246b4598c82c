package unnamed;

import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity$3;
import rx.functions.Action1;

public final class OfficialPushErrorConsumer implements Action1 {

    private final OfficialMsgActivity$3 callback;
    private final boolean refresh;

    private OfficialPushErrorConsumer(OfficialMsgActivity$3 callback, boolean refresh) {
        this.callback = callback;
        this.refresh = refresh;
    }

    public static Action1 create(OfficialMsgActivity$3 callback, boolean refresh) {
        return new OfficialPushErrorConsumer(callback, refresh);
    }

    @Override
    public void call(Object error) {
        // The refresh flag is fixed at creation and reaches the error handler along with the
        // Throwable.
        OfficialMsgActivity$3.deliverError(this.callback, this.refresh, (Throwable) error);
    }
}
