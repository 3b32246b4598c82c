/*
 * Serves a list of FollowedItem rows, with each row built by the shared static
 * LeagueListAdapter.row from the item and this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Rows of the football final scores (FollowedItem, with date headers). */
public class FollowedAdapter extends BaseAdapter {
    List<FollowedItem> items;
    Context ctx;

    public FollowedAdapter(List<FollowedItem> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Only swaps the list reference. The caller must then call notifyDataSetChanged so the list
     * view redraws with the new size and rows.
     */
    public void updateList(List<FollowedItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so a fresh row is built for every position shown.
        return LeagueListAdapter.row(ctx, items.get(position), null, false, this);
    }
}
