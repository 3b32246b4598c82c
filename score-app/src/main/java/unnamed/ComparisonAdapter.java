/*
 * Grouped table of basketball player statistics. It only hands the nine column titles to
 * RowGroupAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** Basketball player statistics by team. */
public class ComparisonAdapter extends RowGroupAdapter {
    public ComparisonAdapter(List<SectionGroup> groups, Context ctx) {
        super(groups, ctx, new String[] {"球员", "场次", "时间", "得分", "篮板", "助攻", "抢断", "盖帽", "失误"});
    }
}
