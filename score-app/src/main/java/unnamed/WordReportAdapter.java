/*
 * Builds each text-live row in code from a ReportItem. The top line holds league and start time.
 * Below it, the guest name sits on the left, then the guest score before the home score, the home
 * name, and a coloured status.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

/** Rows of the text-live list: league and time, then "home score guest" and the state. */
public class WordReportAdapter extends BaseAdapter {
    List<ReportItem> items;
    Context ctx;

    public WordReportAdapter(List<ReportItem> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter for the list to redraw.
     */
    public void setItems(List<ReportItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportItem r = items.get(position);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        // 6 dp of padding on every side, converted to pixels for the device.
        int pad = StringUtil.dp2px(ctx, 6);
        row.setPadding(pad, pad, pad, pad);
        // Example: league "NBA" and time give "NBA  01-02 20:30", with two spaces between the
        // league and the time.
        row.addView(LeagueListAdapter.text(ctx, r.league + "  " + StringUtil.formatTime(r.matchTime, "MM-dd HH:mm"), 12, Gravity.LEFT));
        LinearLayout line = new LinearLayout(ctx);
        // Widths are zero with weights 2:1:2:1, so guest, score, home and status take 2/6, 1/6,
        // 2/6 and 1/6 of the line.
        line.addView(LeagueListAdapter.text(ctx, r.guest, 15, Gravity.RIGHT), new LinearLayout.LayoutParams(0, -2, 2));
        line.addView(LeagueListAdapter.text(ctx, r.guestScore + " - " + r.homeScore, 15, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 1));
        line.addView(LeagueListAdapter.text(ctx, r.home, 15, Gravity.LEFT), new LinearLayout.LayoutParams(0, -2, 2));
        android.widget.TextView st = LeagueListAdapter.text(ctx, MatchItem.formatStatus(r.status, ""), 12, Gravity.CENTER);
        // Red for any status above 0; gray for 0 and for negative values.
        st.setTextColor(r.status > 0 ? Color.RED : Color.GRAY);
        line.addView(st, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(line, new LinearLayout.LayoutParams(-1, -2));
        return row;
    }
}
