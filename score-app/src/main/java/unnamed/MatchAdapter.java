/*
 * Backs a list with either football or basketball match rows, picking each row's builder by the
 * element's class. Each view is built fresh for its position, and convertView is not reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Rows of the final-score and schedule lists: football rows (FollowedItem, with date headers) or basketball rows (MatchItem). */
public class MatchAdapter extends BaseAdapter {
    /**
     * Holds FollowedItem or MatchItem elements; any other element type fails the cast in getView.
     */
    List<?> items;
    Context ctx;

    public MatchAdapter(List<FollowedItem> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }

    public MatchAdapter(List<MatchItem> items, Context ctx, boolean finished) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Replacing the list does not redraw it, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<FollowedItem> items) { this.items = items; }

    public void updateList(List<MatchItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object o = items.get(position);
        if (o instanceof FollowedItem) return LeagueListAdapter.row(ctx, (FollowedItem) o, null, false, this);
        // No selection listener is passed, so basketball rows here get no follow star.
        return MatchListAdapter.row(ctx, (MatchItem) o, null, this);
    }
}
