/*
 * Builds a vertical row for each two-element item: a title view, added only when the title is
 * non-empty, above the text rendered from HTML.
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

/** Items of a help page: a title (if any) over its text (HTML). */
public class HelpListAdapter extends BaseAdapter {
    List<String[]> items;
    Context ctx;

    public HelpListAdapter(List<String[]> items, Context ctx, HelpView view) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Index 0 is the title and index 1 is the text, so each item must have at least two
        // elements.
        String[] item = items.get(position);
        // A new row is built on every call, and convertView is not reused.
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 8 dp to pixels for the screen density and applies it to all four sides.
        int pad = StringUtil.dp2px(ctx, 8);
        row.setPadding(pad, pad, pad, pad);
        // Items from the statement kind have an empty title, so they show the text alone.
        if (!item[0].equals("")) {
            TextView t = LeagueListAdapter.text(ctx, item[0], 16, Gravity.LEFT);
            t.setTextColor(Color.parseColor("#1E5AA8"));
            row.addView(t);
        }
        TextView body = new TextView(ctx);
        // Html.fromHtml turns tags such as <br> or <b> into styled text; text without tags shows
        // as it is.
        body.setText(Html.fromHtml(item[1]));
        body.setTextSize(14);
        row.addView(body);
        return row;
    }
}
