package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of an item row (an entry under a section header) in an {@link ExpandableAdapter}.
 */
public class BaseGroupViewHolder extends RecyclerView.ViewHolder {
    public BaseGroupViewHolder(View itemView) {
        super(itemView);
    }
}
