/*
 * Expandable list adapter that shows titled header rows and checkable rows. Group positions are
 * built with the check-row layout and child positions with the header layout. Each group item must
 * therefore be a CheckItem and each child item a ChildItem for the casts to hold. Tapping a check
 * row flips the item's checked flag, redraws the row and then notifies the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SelectableListAdapter extends ExpandableAdapter {
    private Context context;
    /**
     * The same list reference given to setData, which is also handed to setItems.
     */
    private List<ChildItem> data;

    public interface OnItemCheckedListener {
        void onItemChecked(CheckItem item);
    }

    /**
     * Optional; with none set, taps still toggle items but no one is told.
     */
    private OnItemCheckedListener listener;

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public SelectableListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ChildItem> data) {
        this.data = data;
        setItems(data);
    }

    public List<ChildItem> getData() {
        return data;
    }

    @Override
    public BaseGroupViewHolder createGroupViewHolder(ViewGroup parent) {
        // Group rows reuse the checkable item holder.
        return createItemViewHolder(parent);
    }

    @Override
    public void bindGroup(BaseGroupViewHolder holder, int groupPosition, Object itemData) {
        // itemData is cast to CheckItem inside bindItem, so a group item of any other type fails
        // with ClassCastException.
        bindItem((CheckableViewHolder) holder, groupPosition, itemData);
    }

    @Override
    public BaseChildViewHolder createChildViewHolder(ViewGroup parent) {
        // Child rows use the header holder.
        return createHeaderViewHolder(parent);
    }

    @Override
    public void bindChild(BaseChildViewHolder holder, int groupPosition, ListSection groupItem) {
        // The cast to TitleViewHolder holds because createChildViewHolder always returns one;
        // bindHeader then casts the ListSection to ChildItem.
        bindHeader((TitleViewHolder) holder, groupPosition, groupItem);
    }

    public TitleViewHolder createHeaderViewHolder(ViewGroup parent) {
        // Inflated with no parent, so layout params on the XML root are dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_header, null);
        return new TitleViewHolder(view);
    }

    public void bindHeader(TitleViewHolder holder, int groupPosition, ListSection item) {
        holder.bind((ChildItem) item);
    }

    public class TitleViewHolder extends BaseChildViewHolder {
        private TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_header);
        }

        public void bind(ChildItem childItem) {
            titleView.setText(childItem.getTitle());
        }
    }


    public CheckableViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_check, null);
        return new CheckableViewHolder(view);
    }

    public void bindItem(CheckableViewHolder holder, int groupPosition, Object itemData) {
        holder.bind((CheckItem) itemData);
    }

    public class CheckableViewHolder extends BaseGroupViewHolder {
        private LinearLayout container;
        private TextView nameView;
        private CheckBox checkBox;
        /**
         * The item last bound to this holder; the click handler reads it, so the row must be bound
         * before it is tapped.
         */
        private CheckItem item;

        public CheckableViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is toggled first, then rebound so the checkbox shows the new
                    // value, and then the listener is notified. For example, an unchecked item
                    // becomes checked, and the listener sees isChecked() as true.
                    item.setChecked(!item.isChecked());
                    bind(item);
                    if (listener != null) {
                        listener.onItemChecked(item);
                    }
                }
            });
        }

        public void bind(CheckItem checkItem) {
            // Stored so the click handler set up in the constructor always acts on the item this
            // recycled row currently shows.
            this.item=checkItem;
            nameView.setText(checkItem.getName());
            checkBox.setChecked(checkItem.isChecked());
        }
    }
}
