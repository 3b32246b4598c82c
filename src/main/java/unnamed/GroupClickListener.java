/*
 * Singleton adapter that passes ExpandableListView group clicks to a static handler on the
 * share-group activity. getInstance returns the one shared instance, which holds no state.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.braviro.bobo.modules.share.SelectShareGroupActivity;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    private static final GroupClickListener INSTANCE = new GroupClickListener();

    private GroupClickListener() {
    }

    public static ExpandableListView.OnGroupClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The handler's boolean goes straight back to the list, where true marks the click as
        // handled.
        return SelectShareGroupActivity.onGroupClick(parent, v, groupPosition, id);
    }
}
