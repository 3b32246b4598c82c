package unnamed;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder of one bound row: the row's binding and the item it shows now.
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;
    private T item;

    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public T getItem() {
        return item;
    }

    public T getData() {
        return item;
    }

    void setItem(T item) {
        this.item = item;
    }

    public int getHolderPosition() {
        return getAdapterPosition();
    }
}
