/*
 * Feeds an ExpandableListView with PBGroup rows. Header rows come from a list of titles, and each
 * header's children come from a parallel list of lists. Callers fill both with setGroupTitles and
 * setChildren. The group count comes from the titles alone, while child lookups index
 * childrenByGroup, so both must have the same length and order before the list asks for views. A
 * tap on a child row goes through GroupItemClickListener and dispatchGroupClick to the listener
 * given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBSportType;

import java.util.ArrayList;
import java.util.List;

public class GroupExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnGroupClickListener listener;
    /**
     * The outer index is the header position and the inner index is the child position.
     * getChildrenCount reads it without a bounds check, so it needs one entry per title.
     */
    private List<List<GroupItem>> childrenByGroup = new ArrayList<>();
    private List<String> groupTitles = new ArrayList<>();

    public interface OnGroupClickListener {
        void onGroupSelected(PBGroup pBGroup);
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        // Goes through getChildItem, so an out-of-range pair gives null rather than an exception.
        return getChildItem(groupPosition, childPosition);
    }

    public GroupExpandableAdapter(Context context, OnGroupClickListener onGroupClickListener) {
        this.context = context;
        this.listener = onGroupClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return this.childrenByGroup.get(groupPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(groupPosition).size();
    }

    /**
     * Returns null when either index is out of range. For example, with two titles, groupPosition
     * 2 fails the second test before any list is read, and childPosition -1 fails the third. The
     * group bound is checked against the titles, so childrenByGroup must be at least as long.
     */
    public GroupItem getChildItem(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= this.groupTitles.size() || childPosition < 0 || childPosition >= this.childrenByGroup.get(groupPosition).size()) {
            return null;
        }
        return this.childrenByGroup.get(groupPosition).get(childPosition);
    }

    public void setChildren(List<List<GroupItem>> list) {
        // The adapter keeps its own outer list, while the inner lists are the caller's objects as
        // given. Neither setter notifies the view, so after a change the caller must call
        // notifyDataSetChanged.
        this.childrenByGroup.clear();
        this.childrenByGroup.addAll(list);
    }

    public void setGroupTitles(List<String> list) {
        this.groupTitles.clear();
        this.groupTitles.addAll(list);
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so child ids repeat across groups.
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (groupPosition < 0 || groupPosition >= this.groupTitles.size()) {
            return null;
        }
        // A new header view is inflated on every call, and the passed-in view is not reused.
        View inflate = this.inflater.inflate(R.layout.user_group_title_layout, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.user_group_title);
        // Appending an empty string turns a null title into the text "null" instead of passing
        // null to setText.
        textView.setText(this.groupTitles.get(groupPosition) + "");
        textView.setTextSize(14.0f);
        return inflate;
    }

    class ChildViewHolder {
        ImageView avatarView;
        ImageView sportIconView;
        TextView nameView;

        ChildViewHolder() {
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        GroupItem childItem = getChildItem(groupPosition, childPosition);
        // A new row stores its holder as its tag, and a recycled row hands that holder back, so
        // findViewById runs only once per row view.
        if (view == null) {
            childViewHolder = new ChildViewHolder();
            view = this.inflater.inflate(R.layout.user_group_page_item, (ViewGroup) null);
            childViewHolder.avatarView = (ImageView) view.findViewById(R.id.user_group_avatar);
            childViewHolder.sportIconView = (ImageView) view.findViewById(R.id.user_fav_class_image);
            childViewHolder.nameView = (TextView) view.findViewById(R.id.user_group_name);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // childItem is used without a null check, so both positions must be in range here.
        PBGroup pBGroup = childItem.group;
        ImageLoader.displayCover(pBGroup.avatar, childViewHolder.avatarView);
        childViewHolder.nameView.setText(pBGroup.name);
        bindSportIcon(pBGroup, childViewHolder);
        // A fresh listener is made on each bind, so a recycled row reports the group it shows now.
        view.setOnClickListener(GroupItemClickListener.create(this, pBGroup));
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void notifyGroupClick(PBGroup pBGroup, View view) {
        this.listener.onGroupSelected(pBGroup);
    }

    // Lets the item click listener reach the private click handler.
    static void dispatchGroupClick(GroupExpandableAdapter adapter, PBGroup pBGroup, View view) {
        adapter.notifyGroupClick(pBGroup, view);
    }

    /**
     * Shows the icon only for football or basketball; a null or any other sport type hides it (8
     * is View.GONE, 0 is View.VISIBLE). Every branch sets visibility, so a recycled row cannot
     * keep the icon of its previous group.
     */
    private void bindSportIcon(PBGroup pBGroup, ChildViewHolder childViewHolder) {
        if (pBGroup.currentMatchSportType == null) {
            childViewHolder.sportIconView.setVisibility(8);
        } else if (pBGroup.currentMatchSportType.intValue() == PBSportType.FOOTBALL_MATCH.getValue()) {
            childViewHolder.sportIconView.setVisibility(0);
            childViewHolder.sportIconView.setImageResource(R.mipmap.ic_group_soccer);
        } else if (pBGroup.currentMatchSportType.intValue() == PBSportType.BASKETBALL_MATCH.getValue()) {
            childViewHolder.sportIconView.setVisibility(0);
            childViewHolder.sportIconView.setImageResource(R.mipmap.ic_group_basketball);
        } else {
            childViewHolder.sportIconView.setVisibility(8);
        }
    }
}
