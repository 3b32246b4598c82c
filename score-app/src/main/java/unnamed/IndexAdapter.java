/*
 * Backs an expandable list of league names, each over its own rows of odds text. groups and
 * children are parallel lists that the owner fills directly, and every row is a fresh single-line
 * TextView from LeagueListAdapter.text.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/** The odds index list: one group per league, one child row of odds text per match. */
public class IndexAdapter extends BaseExpandableListAdapter {
    final Context ctx;
    final List<String> groups = new ArrayList<String>();
    /**
     * children.get(g) must exist for every group index g; a group added without its child list
     * makes getChildrenCount and getChild throw.
     */
    final List<List<String>> children = new ArrayList<List<String>>();

    public IndexAdapter(Context ctx) { this.ctx = ctx; }

    @Override public int getGroupCount() { return groups.size(); }
    @Override public int getChildrenCount(int g) { return children.get(g).size(); }
    @Override public Object getGroup(int g) { return groups.get(g); }
    @Override public Object getChild(int g, int c) { return children.get(g).get(c); }
    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    @Override public long getGroupId(int g) { return g; }
    @Override public long getChildId(int g, int c) { return c; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int g, int c) { return true; }

    @Override
    public View getGroupView(int g, boolean expanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a new view; group text is 14sp, one size
        // above the 13sp child rows.
        return LeagueListAdapter.text(ctx, groups.get(g), 14, Gravity.LEFT);
    }

    @Override
    public View getChildView(int g, int c, boolean last, View convertView, ViewGroup parent) {
        return LeagueListAdapter.text(ctx, children.get(g).get(c), 13, Gravity.LEFT);
    }
}
