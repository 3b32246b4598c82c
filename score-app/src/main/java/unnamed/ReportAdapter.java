/*
 * Shows text-live lines in a list. Each row is a new horizontal LinearLayout with a time column 56
 * dp wide and a text column that fills the rest and wraps. Rows are built anew on every call, and
 * convertView is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

/** Lines of a text-live detail: time and text. */
public class ReportAdapter extends BaseAdapter {
    List<ReportItem> items;
    Context ctx;

    public ReportAdapter(List<ReportItem> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Only swaps the list; as with any BaseAdapter, notifyDataSetChanged must follow before the
     * view shows the new data.
     */
    public void setData(List<ReportItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportItem r = items.get(position);
        LinearLayout row = new LinearLayout(ctx);
        int pad = StringUtil.dp2px(ctx, 6);
        row.setPadding(pad, pad, pad, pad);
        // -2 is LayoutParams.WRAP_CONTENT, so the row height follows the text.
        row.addView(LeagueListAdapter.text(ctx, r.time, 12, Gravity.LEFT), new LinearLayout.LayoutParams(StringUtil.dp2px(ctx, 56), -2));
        android.widget.TextView t = LeagueListAdapter.text(ctx, r.text, 14, Gravity.LEFT);
        t.setSingleLine(false);
        // Zero width with weight 1 gives the text all the space left after the time column.
        row.addView(t, new LinearLayout.LayoutParams(0, -2, 1));
        return row;
    }
}
