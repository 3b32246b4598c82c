package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.view.swipelist.SwipeMenuCreator;

public final class MessageMenuCreator implements SwipeMenuCreator {

    private final MessageMainFragment fragment;

    private MessageMenuCreator(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static SwipeMenuCreator create(MessageMainFragment messageMainFragment) {
        return new MessageMenuCreator(messageMainFragment);
    }

    @Override
    public void accept(SwipeMenu swipeMenu) {
        // Passes the menu on for the fragment to fill; holds the fragment strongly while
        // registered.
        MessageMainFragment.dispatchBuildMenu(this.fragment, swipeMenu);
    }
}
