/*
 * Single shared, stateless ExpandableListView.OnGroupClickListener. Every header click passes the
 * list, view, position and id to UserMainFragment.forwardConsumeGroupClick and returns its result;
 * true tells the list the click was handled.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.braviro.bobo.modules.user.activity.main.UserMainFragment;

public final class UserMainGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private static final UserMainGroupClickListener INSTANCE = new UserMainGroupClickListener();

    private UserMainGroupClickListener() {
    }

    public static ExpandableListView.OnGroupClickListener getInstance() {
        return INSTANCE;
    }

    @Override // android.widget.ExpandableListView.OnGroupClickListener
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long id) {
        return UserMainFragment.forwardConsumeGroupClick(expandableListView, view, i, id);
    }
}
