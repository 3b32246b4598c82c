/*
 * Inflates each row from the delegate's layout with data binding and lets the delegate attach
 * click listeners once for each created holder. On every bind it stores the item in the holder
 * before the delegate binds, so the default ItemDelegate.bindItem, which reads holder.getItem(),
 * sees the current item.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Adapter whose rows are bound layouts described by an ItemDelegate.
 */
public class ItemAdapter<T, B extends ViewDataBinding> extends ItemAdapterBase<T> {

    private final Context context;
    private final ItemDelegate<T, B> delegate;

    public ItemAdapter(Context context, ItemDelegate<T, B> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), delegate.getLayoutId(), parent, false);
        ItemViewHolder<T> holder = new ItemViewHolder<>(binding);
        delegate.bindClicks(holder, binding);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        T item = getItem(position);
        holder.setItem(item);
        // The unchecked cast holds because every holder here was created by onCreateViewHolder
        // from the delegate's layout.
        delegate.bindItem(holder, position, item, (B) holder.getBinding());
    }
}
