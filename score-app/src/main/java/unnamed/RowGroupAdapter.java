/*
 * Shows SectionGroups in an expandable list: each group header is its name, and each child is
 * built by RowAdapter.row with the shared titles and columns. Ids are positions and are declared
 * not stable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/** Groups of RowItems for an expandable list: the group name, then its rows as RowAdapter shows them. */
public class RowGroupAdapter extends BaseExpandableListAdapter {
    List<? extends SectionGroup> groups;
    Context ctx;
    String[] titles;
    int[] columns;

    RowGroupAdapter(List<? extends SectionGroup> groups, Context ctx, String[] titles, int... columns) {
        this.groups = groups;
        this.ctx = ctx;
        this.titles = titles;
        this.columns = columns;
    }

    @Override public int getGroupCount() { return groups.size(); }
    @Override public int getChildrenCount(int g) { return groups.get(g).rows.size(); }
    @Override public Object getGroup(int g) { return groups.get(g); }
    @Override public Object getChild(int g, int c) { return groups.get(g).rows.get(c); }
    @Override public long getGroupId(int g) { return g; }
    @Override public long getChildId(int g, int c) { return c; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int g, int c) { return true; }

    @Override
    public View getGroupView(int g, boolean expanded, View convertView, ViewGroup parent) {
        // The name is indented by four spaces and shown in blue with 6 dp of vertical padding.
        TextView tv = LeagueListAdapter.text(ctx, "    " + groups.get(g).name, 15, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.parseColor("#1E5AA8"));
        tv.setPadding(0, StringUtil.dp2px(ctx, 6), 0, StringUtil.dp2px(ctx, 6));
        return tv;
    }

    @Override
    public View getChildView(int g, int c, boolean last, View convertView, ViewGroup parent) {
        // Rows are cast to RowItem because RowAdapter.row needs one.
        return RowAdapter.row(ctx, (RowItem) groups.get(g).rows.get(c), titles, columns);
    }
}
