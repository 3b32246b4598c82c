/*
 * Holds one row's menu state. Items are kept in the order they were added, and view type and
 * position are plain values that stay 0 until set.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe menu of one list row (the items shown behind it); its view type is the row's.
 */
public class SwipeMenu {

    private Context context;
    private List<SwipeMenuItem> items = new ArrayList<>();
    private int viewType;
    private int position;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    /**
     * Returns the backing list itself, so a caller that adds or removes entries changes this menu.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    /**
     * An index outside 0 to size minus one throws IndexOutOfBoundsException from the list.
     */
    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
