/*
 * Builds match rows in code, without layout files, for this adapter and for MatchAdapter and
 * MatchGroupAdapter. Each row stacks an optional day header, a line with league, time and state,
 * and a line with guest, score and home. A follow star is added when a SelectionListener is given.
 * Tapping the star reports the match id to the listener and asks the owning adapter to redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The score app's basketball/schedule rows (MatchItem): an optional day title, then time/state over
 * "home score guest"; with a SelectionListener a star follows the match. (The main app's unnamed.MatchListAdapter
 * is another class of this name.)
 */
public class MatchListAdapter extends BaseAdapter {
    List<MatchItem> items;
    Context ctx;
    /**
     * This is null when the two-argument constructor is used, which leaves out the star.
     */
    SelectionListener listener;

    public MatchListAdapter(List<MatchItem> items, Context ctx, SelectionListener listener) {
        this.items = items;
        this.ctx = ctx;
        this.listener = listener;
    }

    public MatchListAdapter(List<MatchItem> items, Context ctx) { this(items, ctx, null); }

    public void setItems(List<MatchItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built each time, and convertView is not reused.
        return row(ctx, items.get(position), listener, this);
    }

    /** The view of one match row. */
    static View row(Context ctx, final MatchItem m, final SelectionListener listener, final BaseAdapter owner) {
        // Type 2 rows are a single centred no-data text.
        if (m.getType() == 2) return LeagueListAdapter.text(ctx, ctx.getString(StringRes.tvNoData), 14, Gravity.CENTER);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = StringUtil.dp2px(ctx, 6);
        row.setPadding(pad, pad, pad, pad);
        // The day title is shown only when it is non-empty; it must not be null.
        if (!m.getDayTitle().equals("")) {
            TextView day = LeagueListAdapter.text(ctx, m.getDayTitle(), 13, Gravity.CENTER);
            day.setBackgroundColor(Color.parseColor("#DDE6F0"));
            row.addView(day);
        }
        LinearLayout top = new LinearLayout(ctx);
        // Width 0 with weight 1 splits the line into three equal columns; -2 means wrap-content.
        top.addView(LeagueListAdapter.text(ctx, m.getLeague(), 12, Gravity.LEFT), new LinearLayout.LayoutParams(0, -2, 1));
        top.addView(LeagueListAdapter.text(ctx, StringUtil.formatTime(m.getTime(), "MM-dd HH:mm"), 12, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 1));
        TextView state = LeagueListAdapter.text(ctx, m.getStatusText(), 12, Gravity.RIGHT);
        // Red is used for quarters and half time (status above 0), and grey for not started (0)
        // and finished (-1).
        state.setTextColor(m.getStatus() > 0 ? Color.RED : Color.GRAY);
        top.addView(state, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout bottom = new LinearLayout(ctx);
        if (listener != null) {
            TextView star = LeagueListAdapter.text(ctx, m.isFollowed() ? "★" : "☆", 18, Gravity.CENTER);
            star.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.toggleSelection(m.getId());
                    // Redrawing the owner rebuilds the row, so after the listener has run the star
                    // is drawn again from isFollowed.
                    owner.notifyDataSetChanged();
                }
            });
            bottom.addView(star, new LinearLayout.LayoutParams(StringUtil.dp2px(ctx, 36), -2));
        }
        // Guest comes first and home last, with weights 2:1:2, which matches the guest-first order
        // of the score.
        bottom.addView(LeagueListAdapter.text(ctx, m.getGuest(), 15, Gravity.RIGHT), new LinearLayout.LayoutParams(0, -2, 2));
        // An empty home score shows "-"; otherwise guest "98" and home "102" show "98 - 102".
        String score = m.getHomeScore().equals("") ? "-" : m.getGuestScore() + " - " + m.getHomeScore();
        bottom.addView(LeagueListAdapter.text(ctx, score, 15, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 1));
        bottom.addView(LeagueListAdapter.text(ctx, m.getHome(), 15, Gravity.LEFT), new LinearLayout.LayoutParams(0, -2, 2));
        // -1 means match-parent, so both lines take the full width of the row.
        row.addView(top, new LinearLayout.LayoutParams(-1, -2));
        row.addView(bottom, new LinearLayout.LayoutParams(-1, -2));
        return row;
    }
}
