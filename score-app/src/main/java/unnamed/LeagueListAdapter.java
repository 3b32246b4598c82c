/*
 * Builds football list rows in code rather than from layouts. Header items become a centred date,
 * and match items become a two-line row. The static row and text helpers can be shared by other
 * adapters, and IndexAdapter uses text. A star tap calls the listener with the match id, then asks
 * the owning adapter to redraw so the star is rebuilt from the item.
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
 * The football list rows (FollowedItem): a date header, or league/time/state over "home score guest" with a star
 * that follows the match (in the saved-follows view, a check that selects it). The star calls toggleSelection.
 */
public class LeagueListAdapter extends BaseAdapter {
    List<FollowedItem> items;
    Context ctx;
    SelectionListener listener;
    /**
     * When true, rows show check boxes that reflect isSelected; when false, they show stars that
     * reflect isFollowed.
     */
    boolean selectMode;

    public LeagueListAdapter(List<FollowedItem> items, Context ctx, SelectionListener listener, boolean selectMode) {
        this.items = items;
        this.ctx = ctx;
        this.listener = listener;
        this.selectMode = selectMode;
    }

    /**
     * This does not notify the list, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setItems(List<FollowedItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    /**
     * Every cell is limited to one line, so long names are cut rather than wrapped.
     */
    static TextView text(Context ctx, String s, float size, int gravity) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextSize(size);
        tv.setGravity(gravity);
        tv.setMaxLines(1);
        return tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds a complete new row.
        return row(ctx, items.get(position), listener, selectMode, this);
    }

    /** The view of one football row. */
    static View row(Context ctx, final FollowedItem item, final SelectionListener listener, boolean selectMode,
                    final BaseAdapter owner) {
        if (item.isHeader()) {
            // An 8-character match time gets six zeros appended before formatting, and longer
            // values pass unchanged; formatting leaves only the day.
            TextView tv = text(ctx, StringUtil.formatTime(item.getMatchTime().length() == 8 ? item.getMatchTime() + "000000" : item.getMatchTime(),
                    "yyyy-MM-dd"), 14, Gravity.CENTER);
            tv.setBackgroundColor(Color.parseColor("#DDE6F0"));
            return tv;
        }
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = StringUtil.dp2px(ctx, 6);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout top = new LinearLayout(ctx);
        // Layout width 0 with weight 1 splits the top line into three equal columns; -2 is
        // WRAP_CONTENT.
        top.addView(text(ctx, item.getLeague(), 12, Gravity.LEFT), new LinearLayout.LayoutParams(0, -2, 1));
        top.addView(text(ctx, StringUtil.formatTime(item.getMatchTime(), "MM-dd HH:mm"), 12, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 1));
        TextView state = text(ctx, item.getStatusText(), 12, Gravity.RIGHT);
        // A status above 0 is drawn red; 0 and negative statuses are drawn gray.
        state.setTextColor(item.getStatus() > 0 ? Color.RED : Color.GRAY);
        top.addView(state, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout bottom = new LinearLayout(ctx);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        TextView star = text(ctx, selectMode ? (item.isSelected() ? "☑" : "☐") : (item.isFollowed() ? "★" : "☆"), 18, Gravity.CENTER);
        star.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) listener.toggleSelection(item.getMatchId());
                // This redraw runs even with no listener. The star only changes if the listener
                // has updated the item's state.
                owner.notifyDataSetChanged();
            }
        });
        bottom.addView(star, new LinearLayout.LayoutParams(StringUtil.dp2px(ctx, 36), -2));
        // The star and handicap have fixed widths of 36dp and 48dp. The rest is split 2:1:2, so
        // home and guest each get two fifths and the score one fifth.
        bottom.addView(text(ctx, item.getHome(), 15, Gravity.RIGHT), new LinearLayout.LayoutParams(0, -2, 2));
        // Status 0 shows "-"; any other status, negatives included, shows "home - guest".
        String score = item.getStatus() == 0 ? "-" : item.getHomeScore() + " - " + item.getGuestScore();
        bottom.addView(text(ctx, score, 15, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 1));
        bottom.addView(text(ctx, item.getGuest(), 15, Gravity.LEFT), new LinearLayout.LayoutParams(0, -2, 2));
        bottom.addView(text(ctx, item.getPankou(), 11, Gravity.CENTER), new LinearLayout.LayoutParams(StringUtil.dp2px(ctx, 48), -2));
        row.addView(top, new LinearLayout.LayoutParams(-1, -2));
        row.addView(bottom, new LinearLayout.LayoutParams(-1, -2));
        return row;
    }
}
