/*
 * Lists basketball matches, building every row with MatchListAdapter.row and no selection
 * listener, so the rows show no follow star.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Rows of the basketball schedule (MatchItem). */
public class MatchGroupAdapter extends BaseAdapter {
    List<MatchItem> items;
    Context ctx;

    public MatchGroupAdapter(List<MatchItem> items, Context ctx, boolean finished) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Swaps the list without redrawing; call notifyDataSetChanged afterwards.
     */
    public void setData(List<MatchItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built each time, and convertView is ignored.
        return MatchListAdapter.row(ctx, items.get(position), null, this);
    }
}
