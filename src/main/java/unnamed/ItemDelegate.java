package unnamed;

import android.databinding.ViewDataBinding;

/**
 * Describes one kind of bound row for ItemAdapter: its layout, how an item is bound (by default the item goes
 * to the binding's variable 5, the row model of the app's item bindings) and the row's click listeners, set
 * once when the row is created.
 */
public abstract class ItemDelegate<T, B extends ViewDataBinding> {

    /** The binding variable id of the row model in the item layouts. */
    public static final int ITEM_VARIABLE = 5;

    public abstract int getLayoutId();

    public void bindItem(ItemViewHolder<T> holder, int position, T model, B binding) {
        bindItem(holder, binding);
    }

    public void bindItem(ItemViewHolder<T> holder, B binding) {
        binding.setVariable(ITEM_VARIABLE, holder.getItem());
        binding.executePendingBindings();
    }

    public void bindClicks(ItemViewHolder<T> holder, B binding) {
    }
}
