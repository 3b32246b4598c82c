package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.view.swipelist.SwipeMenuCreator;

public final class MessageMainListener implements SwipeMenuCreator {

    private final MessageMainFragment fragment;

    private MessageMainListener(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static SwipeMenuCreator create(MessageMainFragment messageMainFragment) {
        return new MessageMainListener(messageMainFragment);
    }

    @Override
    public void accept(SwipeMenu swipeMenu) {
        // Passes the menu on for the fragment to fill; holds the fragment strongly while
        // registered.
        MessageMainFragment.dispatchBuildMenu(this.fragment, swipeMenu);
    }
}
