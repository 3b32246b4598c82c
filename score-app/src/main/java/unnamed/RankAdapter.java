package unnamed;

import android.content.Context;

import java.util.List;

/** A basketball comparison table (the header row gives the titles). */
public class RankAdapter extends RowAdapter {
    public RankAdapter(List<RankRow> items, Context ctx) { super(items, ctx, null); }
}
