package unnamed;

import android.content.Context;

/**
 * Makes and fills the row holders of a RedPackListAdapter.
 */
public interface AdapterViewHolderFactory<T> {

    /** A holder for a new row; its item view becomes the row. */
    BaseViewHolder<T> createViewHolder(Context context, int position, T item);

    void bindViewHolder(BaseViewHolder<T> holder, int position, T item);
}
