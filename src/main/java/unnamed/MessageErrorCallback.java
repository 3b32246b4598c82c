package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import rx.functions.Action1;

public final class MessageErrorCallback implements Action1 {

    private static final MessageErrorCallback INSTANCE = new MessageErrorCallback();

    private MessageErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Stateless shared instance; the argument must be a Throwable for the cast.
        MessageMainFragment.logError((Throwable) error);
    }
}
