/*
 * Section header row for the quiz lists: binding a ChildItem shows its title, or hides the whole
 * row when the title is empty. Check and expand changes go straight to the base holder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SectionHeaderViewHolder extends BaseChildViewHolder {
    private RelativeLayout container;
    private TextView titleView;

    public SectionHeaderViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.section_title);
        this.container = (RelativeLayout) view.findViewById(R.id.section_container);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    /**
     * Both branches set the visibility, so a recycled holder that was hidden for an empty title
     * becomes visible again when it is bound to an item with a title.
     */
    public void bind(ChildItem childItem) {
        if (StringUtils.isNotEmpty(new String[]{childItem.getTitle()})) {
            this.titleView.setText(childItem.getTitle());
            this.container.setVisibility(View.VISIBLE);
            return;
        }
        this.container.setVisibility(View.GONE);
    }
}
