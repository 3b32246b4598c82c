/*
 * List adapter for league filter rows, built on ItemListAdapter with LeagueItem data. Each row is
 * a single name label whose selected state mirrors the item, and taps on the label are reported by
 * position to an optional ItemSelectListener. The adapter only reports taps; changing an item's
 * selection is up to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.R;

public class LeagueFilterAdapter extends ItemListAdapter<LeagueItem> {

    /**
     * The listener may stay null, and taps are then ignored; it can be set or replaced at any time
     * because it is read on every tap.
     */
    private ItemSelectListener listener;


    public LeagueFilterAdapter(Context context) {
        super(context);
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    @Override
    public BaseViewHolder<LeagueItem> newHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type gets the same layout, because viewType is not used here.
        return new ItemViewHolder(View.inflate(context, R.layout.news_filter_item, null));
    }

    @Override
    public void bindItem(BaseViewHolder<LeagueItem> holder, int position, LeagueItem data) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bind(data);
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }


    public class ItemViewHolder extends BaseViewHolder<LeagueItem> {

        private TextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) findView(R.id.leagueName);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from getItemPosition when the tap happens, not stored
                    // at bind time, so it follows the holder as rows are recycled.
                    if (listener != null) {
                        listener.onItemSelected(getItemPosition());
                    }
                }
            });
        }


        public void bind(LeagueItem item) {
            nameView.setText(item.getPbLeague().name);
            // setSelected changes the label's selected view state, so a recycled row also drops a
            // selection left over from its earlier item.
            nameView.setSelected(item.isSelected());
        }
    }
}
