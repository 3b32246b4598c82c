/*
 * RecyclerView adapter that shows one flat list mixing title rows and group rows. Each
 * TeamOrGroupTarget carries its own type code, which picks both the row layout and the holder:
 * type 1 is a title bound from the item name, and type 2 is a group card bound from the item's
 * PBGroup. The list is mutated through clear, add and addAll, and none of them notifies
 * RecyclerView, so callers must trigger a refresh afterwards. Tapping a group card opens that
 * group through Navigator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.group.PBGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the only data source: item count, view types and bindings are all read from this
     * list by position.
     */
    private List<TeamOrGroupTarget> groups;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The type code comes from getItemViewType, which reads the item's own type field, so the
        // same code here and in onBindViewHolder keeps layout and holder class matched.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_team_group, null);
            holder = new GroupViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_item_date, null);
            holder = new TitleViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        // The type is read again rather than taken from the holder, so the cast below is correct
        // only while the item at this position still has the type it had when the holder was
        // created.
        int type = getItemViewType(position);
        if (type == 2) {
            ((GroupViewHolder) holder).bind(groups.get(position));
        } else if (type == 1) {
            ((TitleViewHolder) holder).bind(groups.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose type is 1 gets the date-style title layout, and one whose type is
        // 2 gets the group layout.
        return groups.get(position).type;
    }

    public GroupListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.groups = new ArrayList<>();
    }

    /**
     * None of these mutators notify the adapter, so the screen keeps showing old rows until the
     * caller calls a notify method.
     */
    public void clear() {
        groups.clear();
    }

    public void add(TeamOrGroupTarget item) {
        groups.add(item);
    }

    public void addAll(List<TeamOrGroupTarget> newItems) {
        groups.addAll(newItems);
    }

    /**
     * This returns the live backing list, not a copy, so changes made through it affect the
     * adapter directly.
     */
    public List<TeamOrGroupTarget> getGroups() {
        return groups;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public TitleViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.dateText);
        }

        public void bind(TeamOrGroupTarget item) {
            if (item != null) {
                titleText.setText(item.name);
            }
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private PBGroup group;
        private CircleImageView avatarView;
        private TextView badgeText;
        private TextView nameText;
        private TextView memberCountText;
        private TextView descText;

        public GroupViewHolder(View view) {
            super(view);
            avatarView = (CircleImageView) view.findViewById(R.id.avatar);
            badgeText = (TextView) view.findViewById(R.id.count);
            nameText = (TextView) view.findViewById(R.id.name);
            memberCountText = (TextView) view.findViewById(R.id.memberCount);
            descText = (TextView) view.findViewById(R.id.desc);

            // The listener reads the group field at click time, so a recycled holder opens
            // whichever group was bound to it last; context must be an Activity or the cast fails
            // on click.
            view.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    Navigator.openGroup((Activity) context, group);
                }
            });
        }

        public void bind(TeamOrGroupTarget item) {
            if (item == null) return;

            this.group = item.group;
            nameText.setText(group.name);
            // Concatenating with an empty string passes text to setText, so the count is never
            // used as a string resource id.
            memberCountText.setText(group.memberCount + "");
            descText.setText(group.desc);

            ImageLoader.displayCover(group.avatar, avatarView);

            int matchChatCount = NullSafe.toInt(group.matchChatCount);
            Logger.logDebug("matchChatCount:%s", matchChatCount);
            // A zero or negative count hides the badge; counts above 999 are capped, for example
            // 1500 shows "999+" while 42 shows "42".
            if (matchChatCount <= 0) {
                ViewUtils.hide(badgeText);
            } else {
                String count = (matchChatCount > 999) ? "999+" : (matchChatCount + "");
                ViewUtils.setText(badgeText, count);
                // The badge is shown again explicitly because a recycled holder may have hidden it
                // for an earlier group.
                ViewUtils.show(badgeText);
            }
        }
    }
}
