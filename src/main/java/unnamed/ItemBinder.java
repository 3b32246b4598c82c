package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What ItemListAdapter asks of its subclasses: a holder for a row of the given view type, and the binding of an
 * item to it.
 */
public interface ItemBinder<T, H> {

    H newHolder(Context context, ViewGroup parent, int viewType);

    void bindItem(H holder, int position, T item);
}
