package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items shown through ItemViewHolder rows. The add and remove methods do
 * not notify: callers call a notify method afterwards.
 */
public abstract class ItemAdapterBase<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {

    private final List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(List<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setItems(List<? extends T> list) {
        items.clear();
        addItems(list);
    }

    public T removeAt(int position) {
        return items.remove(position);
    }

    public void clearItems() {
        items.clear();
    }

    public void clear() {
        clearItems();
    }

    public void addAll(List<? extends T> list) {
        addItems(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
