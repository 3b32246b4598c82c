/*
 * Lists GiftEntity options as cards, each showing an image, a name and a coin count, and lets the
 * user pick one by tapping. The choice is stored in each entity's checked flag inside the list
 * handed to the constructor, so the caller's entities change in place. Tapping a checked card
 * clears it, while tapping another card moves the choice to it. findSelectedItem reads the choice
 * back.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ChatSeatAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GiftEntity> items;
    /**
     * Minimum card width, applied once to each container when its holder is created.
     */
    private int minWidth;

    public ChatSeatAdapter(Context context, List<GiftEntity> giftOptions, int minItemWidth) {
        this.context = context;
        this.items = giftOptions;
        this.minWidth = minItemWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_gift_seat, null);
        return new SeatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeatViewHolder seatHolder = (SeatViewHolder) holder;
        seatHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView name;
        TextView coins;
        View container;

        GiftEntity item;

        public SeatViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            coins = (TextView) view.findViewById(R.id.coins);

            container = view.findViewById(R.id.container);

            container.setMinimumWidth(minWidth);

            container.setOnClickListener(this);
        }

        public void bind(GiftEntity item) {
            this.item = item;
            ImageDisplayHelper.displayCover(item.giftType.image, image);
            ViewUtils.setText(name, item.giftType.name);
            ViewUtils.setText(coins, ViewUtils.getString(R.string.count_qigua, NullSafe.toLong(item.giftType.winCoins)));

            // The background follows checked, so rebinding after the flag changes is what updates
            // the highlight.
            container.setBackgroundResource(item.checked ? R.drawable.card_press : R.drawable.card);
        }

        @Override
        public void onClick(View v) {
            Logger.logDebug("onClick:%s", v.getClass().getSimpleName());
            switch (v.getId()) {
                case R.id.container:
                    if (item.checked) {
                        Logger.logDebug("cancel select:%s", item);
                        item.checked = false;
                        // Deselecting changes only this card, so rebinding this holder is enough
                        // without refreshing the list.
                        this.bind(item);
                    } else {
                        selectItem(item);
                    }
                    break;
            }
        }

        /**
         * Clears every flag first so the tapped entity ends up the only checked one.
         * notifyDataSetChanged then rebinds every visible card, since any of them may have lost
         * its highlight.
         */
        private synchronized void selectItem(GiftEntity selected) {
            Logger.logDebug("reSelect to:%s", selected.giftType);
            if (CollectionUtils.isEmpty(items)) {
                return;
            }
            for (GiftEntity item : items) {
                item.checked = false;
            }
            selected.checked = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first entity whose checked flag is set, or null when the list is empty or none
     * is checked.
     */
    public GiftEntity findSelectedItem() {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        for (GiftEntity entity : items) {
            if (entity.checked) {
                return entity;
            }
        }
        return null;
    }
}
