package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows can be swiped open (SwipeMenuListView asks it row by row). It keeps
 * the rows' items; subclasses that hold their own rows override getCount and getItem.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final List<T> items = new ArrayList<>();

    public boolean isSwipeEnabled(int position) {
        return true;
    }

    /** Replaces the items; null leaves the list empty. */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void setData(List<T> newItems) {
        setItems(newItems);
    }

    /** Appends the items after the current ones; null adds nothing. */
    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void appendItems(List<T> newItems) {
        addItems(newItems);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clear() {
        items.clear();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
