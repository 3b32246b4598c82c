/*
 * RecyclerView adapter that lists group members by rank, where row order is the rank: the first
 * three positions show an icon and later rows show their number. Items pile up through addItems
 * until clear, and neither call notifies the RecyclerView of the change. Clicks report the rank
 * layout and the position saved by the last bind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.group.PBGroupMember;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberRankAdapter extends RecyclerView.Adapter<GroupMemberRankAdapter.GroupMemberRankViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until the first addItems; getItemCount and getItem treat null as empty.
     */
    private List<GroupMemberCardItem> items;
    /**
     * Read only in the view holder constructor, so holders built before it is set never get a
     * click handler.
     */
    private OnItemClickListener listener;

    public GroupMemberRankAdapter (Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GroupMemberRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.common_group_member_rank_item, parent, false);
        return new GroupMemberRankViewHolder(root);
    }

    @Override
    public void onBindViewHolder(GroupMemberRankViewHolder holder, int position) {
        GroupMemberCardItem item = getItem(position);
        // A null list element leaves the row showing its previous contents, since nothing is reset
        // here.
        if (item != null && holder instanceof GroupMemberRankViewHolder) {
            holder.bind(item, position);
        }
    }

    public void addItems(List<GroupMemberCardItem> newItems) {
        // Created on the first batch with that batch's size as capacity; a null newItems throws
        // NullPointerException.
        if (items == null) {
            items = new ArrayList<GroupMemberCardItem>(newItems.size());
        }
        items.addAll(newItems);
    }

    public void clear() {
        if (items != null) items.clear();
    }

    public void setItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public GroupMemberCardItem getItem(int position) {
        return items == null ? null : items.get(position);
    }

    class GroupMemberRankViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ImageView rankIcon;
        private TextView rankText;
        private ImageView avatar;
        private TextView nameText;
        private TextView rewardText;
        private View rankLayout;
        /**
         * Set by bind and read on click, so a click reports the row this holder last displayed.
         */
        private int position;

        public GroupMemberRankViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            rankIcon = (ImageView) itemView.findViewById(R.id.rank_icon);
            rankText = (TextView) itemView.findViewById(R.id.rank_text);
            avatar = (ImageView) itemView.findViewById(R.id.datum_avatar);
            nameText = (TextView) itemView.findViewById(R.id.datum_name);
            rewardText = (TextView) itemView.findViewById(R.id.member_rank_reward);
            rankLayout = itemView.findViewById(R.id.rank_layout);
            // If the adapter's listener is null when this holder is built, its layout stays
            // without a click listener for the holder's lifetime.
            if (listener != null) {
                layout.setOnClickListener(GroupMemberRankHolderClickListener.create(this));
            }
        }

        final void onItemClick(View view) {
            // Reports rankLayout rather than the clicked view, together with the stored position.
            listener.onItemClick(rankLayout, position);
        }

        void bind(GroupMemberCardItem item, int position) {
            this.position = position;
            updateRank(position, rankIcon, rankText, rankLayout);
            rewardText.setText(ViewUtils.getString(R.string.text_group_member_rank_reward, NullSafe.toLong(item.getBuilder().rewardAmount)));
            nameText.setText(item.getBuilder().user.userName);
            ImageLoader.displayCover(item.getBuilder().user.avatar, avatar);
        }

        /**
         * Positions are zero-based and ranks one-based: positions 0 to 2 each pick one of three
         * icons, while position 9 hides the icon area and shows rank text 10.
         */
        private void updateRank(int position, ImageView rankIcon, TextView rankText, View view) {
            if (position == 0) {
                setRankVisibility(view, rankText, true);
                rankIcon.setImageResource(R.drawable.icon_item_rank_0);
            } else if (position == 1) {
                setRankVisibility(view, rankText, true);
                rankIcon.setImageResource(R.drawable.icon_item_rank_1);
            } else if (position == 2) {
                setRankVisibility(view, rankText, true);
                rankIcon.setImageResource(R.drawable.icon_item_rank_2);
            } else {
                setRankVisibility(view, rankText, false);
                rankText.setText(String.format("%s", position + 1));
            }
        }

        /**
         * Toggles the two in opposite directions: true shows the rank area and removes the text
         * from layout with GONE, false does the reverse.
         */
        private void setRankVisibility(View view, TextView rankText, boolean isIcon) {
            if (isIcon) {
                view.setVisibility(View.VISIBLE);
                rankText.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.GONE);
                rankText.setVisibility(View.VISIBLE);
            }
        }
    }
}
