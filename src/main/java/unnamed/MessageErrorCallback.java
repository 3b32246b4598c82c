package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

public final class MessageErrorCallback implements dgq {

    private static final MessageErrorCallback INSTANCE = new MessageErrorCallback();

    private MessageErrorCallback() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Stateless shared instance; the argument must be a Throwable for the cast.
        MessageMainFragment.logError((Throwable) error);
    }
}
