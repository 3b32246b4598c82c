/*
 * Base RecyclerView adapter over an in-memory list. Subclasses supply holder creation and per-item
 * binding through ItemBinder, and this class routes onCreateViewHolder and onBindViewHolder to
 * them. Before each bind, the holder receives the position and item under the keys "position" and
 * "item". Mutators other than setItem change only the list, so callers must notify the adapter
 * themselves.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 Adapter。
 */
@SuppressWarnings("unchecked")
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter implements ItemBinder<T, BaseViewHolder<T>> {

    protected Context context;
    private List<T> items = new ArrayList<>();

    protected ItemListAdapter(Context context) {
        this.context = context;
    }

    /**
     * return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取 List<T>
     * return List<T>
     */
    public List<T> getItems() {
        // Returns the live list, so changes made through it alter the adapter's data without any
        // notification.
        return items;
    }

    /**
     * 添加所有内容
     */
    public void addAll(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>(items.size());
        }
        this.items.addAll(items);
    }

    /**
     * 添加内容
     */
    public void add(T item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    /**
     * 删除对象
     */
    public T removeItem(T item) {
        // Removes the first equal element and returns the argument, whether or not it was present.
        if (this.items != null) {
            this.items.remove(item);
        }
        return item;
    }

    /**
     * 删除对应位置的对象
     * return 删除的对象
     */
    public T removeAt(int pos) {
        if (items == null) {
            return null;
        }
        // Delegates to List.remove(int), which throws for a position outside the list.
        return this.items.remove(pos);
    }

    /**
     * 删除所有对象
     */
    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
    }

    public void setItem(int position, T item) {
        // Positions at or past the item count are ignored. This is the only mutator that calls
        // notifyItemChanged.
        if (position < getItemCount()) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public boolean isEmpty() {
        return this.items == null || this.items.size() == 0;
    }

    /**
     * Stores the position and item on the holder before the three-argument bindItem, so binders
     * can read them back from the holder.
     */
    public void bindItem(BaseViewHolder<T> holder, int pos) {
        holder.put("position", pos);
        holder.put("item", getItem(pos));
        bindItem(holder, pos, getItem(pos));
    }

    public BaseViewHolder<T> newHolder(ViewGroup parent, int viewType) {
        return newHolder(parent.getContext(), parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder<T>) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public T getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }
}
