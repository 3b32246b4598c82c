package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

public final class MessageMainListener implements ItemConsumer {

    private final MessageMainFragment fragment;

    private MessageMainListener(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static ItemConsumer create(MessageMainFragment messageMainFragment) {
        return new MessageMainListener(messageMainFragment);
    }

    @Override
    public void accept(SwipeMenu swipeMenu) {
        // Passes the menu on for the fragment to fill; holds the fragment strongly while
        // registered.
        MessageMainFragment.buildSwipeMenu(this.fragment, swipeMenu);
    }
}
