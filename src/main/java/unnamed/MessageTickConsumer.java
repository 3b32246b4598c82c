package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import rx.functions.Action1;

public final class MessageTickConsumer implements Action1 {

    private final MessageMainFragment fragment;

    private MessageTickConsumer(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static Action1 create(MessageMainFragment messageMainFragment) {
        return new MessageTickConsumer(messageMainFragment);
    }

    @Override
    public void call(Object tick) {
        // Expects a Long on each call; any other type throws ClassCastException before the
        // fragment sees it.
        MessageMainFragment.dispatchTick(this.fragment, (Long) tick);
    }
}
