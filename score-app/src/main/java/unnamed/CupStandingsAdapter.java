/*
 * Cup group standings table. It passes ten column titles and cells 0 to 9 of each standings row to
 * RowGroupAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** A cup's group standings. */
public class CupStandingsAdapter extends RowGroupAdapter {
    public CupStandingsAdapter(List<CupGroupItem> groups, Context ctx) {
        super(groups, ctx, new String[] {"排名", "球队", "赛", "胜", "平", "负", "得", "失", "净", "积分"}, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
    }
}
