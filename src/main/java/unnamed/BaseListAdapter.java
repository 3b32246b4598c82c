package unnamed;

import android.widget.BaseAdapter;

/**
 * A list adapter whose rows can be swiped open (SwipeMenuListView asks it row by row).
 */
public abstract class BaseListAdapter extends BaseAdapter {

    public boolean isSwipeEnabled(int position) {
        return true;
    }
}
