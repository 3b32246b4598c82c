package unnamed;

import android.content.Context;

import java.util.List;

/** The league table (rank, team, played, W, D, L, for, against, points). */
public class PointsAdapter extends RowAdapter {
    public PointsAdapter(List<PointsItem> items, Context ctx) { super(items, ctx, null, 0, 1, 2, 3, 4, 5, 6, 7, 9); }
}
