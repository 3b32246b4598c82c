package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.view.swipelist.SwipeMenuListView;

public final class SwipeMenuCallback implements SwipeMenuListView.OnMenuItemClickListener {

    private final MessageMainFragment fragment;

    private SwipeMenuCallback(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static SwipeMenuListView.OnMenuItemClickListener create(MessageMainFragment messageMainFragment) {
        return new SwipeMenuCallback(messageMainFragment);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The boolean result returns to the list view unchanged; both int arguments keep their
        // order.
        return MessageMainFragment.dispatchMenuClick(this.fragment, position, menu, index);
    }
}
