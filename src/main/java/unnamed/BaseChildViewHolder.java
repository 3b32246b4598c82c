package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a section's header row in an {@link ExpandableAdapter}; the adapter keeps every section expanded.
 */
public class BaseChildViewHolder extends RecyclerView.ViewHolder {
    private boolean checked;
    private boolean expanded = true;

    public BaseChildViewHolder(View itemView) {
        super(itemView);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
