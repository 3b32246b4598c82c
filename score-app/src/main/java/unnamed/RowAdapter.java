/*
 * Builds table rows for RowItems, either as plain text, as a tinted header row, or as equal-width
 * cells chosen by column index; RowGroupAdapter reuses the same row builder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows RowItems as table rows: data cells (the columns given, or all), the header row with the titles given, and
 * "no data". Rows with one cell show it as text (HTML, for notes).
 */
public class RowAdapter extends BaseAdapter {
    List<? extends RowItem> items;
    Context ctx;
    String[] titles;
    int[] columns;

    RowAdapter(List<? extends RowItem> items, Context ctx, String[] titles, int... columns) {
        this.items = items;
        this.ctx = ctx;
        this.titles = titles;
        this.columns = columns;
    }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) { return row(ctx, items.get(position), titles, columns); }

    static View row(Context ctx, RowItem item, String[] titles, int[] columns) {
        // A type 2 item or an item with no cells shows the no-data text.
        if (item.type == 2 || item.cells.length == 0) return LeagueListAdapter.text(ctx, ctx.getString(StringRes.tvNoData), 14, Gravity.CENTER);
        if (item.type == 1 && item.cells.length == 1) {
            TextView note = new TextView(ctx);
            note.setText(Html.fromHtml(item.cells[0]));
            return note;
        }
        LinearLayout row = new LinearLayout(ctx);
        int pad = StringUtil.dp2px(ctx, 4);
        row.setPadding(pad, pad, pad, pad);
        if (item.type == 1) row.setBackgroundColor(Color.parseColor("#DDE6F0"));
        // Given columns set the cell count and pick the cell indexes, otherwise every cell is
        // shown. Example: columns {0, 3} show item.cell(0) and item.cell(3). Type 1 rows show
        // titles instead, blank past the end of titles, when titles is non-null.
        int n = columns != null && columns.length > 0 ? columns.length : item.cells.length;
        for (int i = 0; i < n; i++) {
            String s = item.type == 1 && titles != null ? (i < titles.length ? titles[i] : "")
                    : item.cell(columns != null && columns.length > 0 ? columns[i] : i);
            // Width 0 with weight 1 gives every cell the same share of the row; -2 is
            // WRAP_CONTENT.
            row.addView(LeagueListAdapter.text(ctx, s, 13, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 1));
        }
        return row;
    }
}
