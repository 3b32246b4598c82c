/*
 * Adapts StatsRow data to a list in which each row is a LinearLayout of fixed-width cells inside
 * its own HorizontalScrollView. Every scroller it creates is remembered. A scroll on any one of
 * them copies its x offset to the header and to all the others and stores it in scrollX, so rows
 * created later start at the same offset. getView reuses a recycled scroller by swapping its
 * single child for a freshly built line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The basketball team-statistics grid: 13 columns of cellWidth, wider than the screen, each row (and the header)
 * in a horizontal scroller; scrolling one scrolls all.
 */
public class StatsGrid extends BaseAdapter {
    static final String[] TITLES = {"球队", "场次", "得分", "篮板", "助攻", "抢断", "盖帽", "失误", "犯规", "投篮%", "三分%", "罚球%", "失分"};
    List<StatsRow> rows = new ArrayList<StatsRow>();
    final Context ctx;
    final int cellWidth;
    /**
     * Every scroller created here stays in this list and keeps receiving scroll syncs.
     */
    final List<HorizontalScrollView> scrollers = new ArrayList<HorizontalScrollView>();
    /**
     * The last x offset seen from any scroller; new scrollers are moved to it.
     */
    int scrollX;
    LinearLayout header;

    public StatsGrid(Context ctx, int cellWidth) {
        this.ctx = ctx;
        this.cellWidth = cellWidth;
    }

    public StatsGrid(List<StatsRow> rows, Context ctx, LinearLayout header, int cellWidth) {
        this(ctx, cellWidth);
        this.rows = rows;
        this.header = header;
    }

    private HorizontalScrollView scroller() {
        HorizontalScrollView h = new HorizontalScrollView(ctx) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                scrollX = l;
                // The header moves by the same offset. It is null when the two-argument
                // constructor was used.
                if (header != null) header.scrollTo(l, 0);
                // Skipping this scroller avoids scrolling the source. scrollTo fires
                // onScrollChanged only when the offset actually changes, so the echo from the
                // other scrollers stops after one round.
                for (HorizontalScrollView o : scrollers) if (o != this) o.scrollTo(l, 0);
            }
        };
        scrollers.add(h);
        return h;
    }

    /** The header row (type 1) or an empty data row. */
    public LinearLayout createRow(int type, int unused) {
        // The cells are always the 13 column titles; only type 1 gets the tinted header
        // background.
        return line(new StatsRow(type, TITLES));
    }

    LinearLayout line(StatsRow row) {
        LinearLayout line = new LinearLayout(ctx);
        if (row.type == 1) line.setBackgroundColor(Color.parseColor("#DDE6F0"));
        // Each cell is cellWidth pixels wide and wraps its height (-2 is WRAP_CONTENT), so a row
        // is 13 × cellWidth wide: 1560 px for cellWidth 120.
        for (String c : row.cells) line.addView(LeagueListAdapter.text(ctx, c, 13, Gravity.CENTER), new LinearLayout.LayoutParams(cellWidth, -2));
        return line;
    }

    @Override public int getCount() { return rows.size(); }
    @Override public Object getItem(int position) { return rows.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a HorizontalScrollView; anything else gets a new
        // scroller that is registered for syncing.
        final HorizontalScrollView h = convertView instanceof HorizontalScrollView ? (HorizontalScrollView) convertView : scroller();
        // The old line is removed first because a HorizontalScrollView may hold only one child.
        h.removeAllViews();
        h.addView(line(rows.get(position)));
        // Only a new scroller is moved to scrollX; a recycled one already follows the shared
        // offset through the sync.
        if (h != convertView) h.scrollTo(scrollX, 0);
        return h;
    }
}
