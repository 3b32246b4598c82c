package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

public final class MessageLongConsumer implements dgq {

    private final MessageMainFragment fragment;

    private MessageLongConsumer(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static dgq create(MessageMainFragment messageMainFragment) {
        return new MessageLongConsumer(messageMainFragment);
    }

    @Override
    public void call(Object obj) {
        // Expects a Long on each call; any other type throws ClassCastException before the
        // fragment sees it.
        MessageMainFragment.handleTick(this.fragment, (Long) obj);
    }
}
