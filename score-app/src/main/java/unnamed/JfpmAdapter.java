/*
 * Sets up a row-group adapter with nine column headings for basketball standings.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** Basketball standings by conference. */
public class JfpmAdapter extends RowGroupAdapter {
    public JfpmAdapter(List<SectionGroup> groups, Context ctx) {
        super(groups, ctx, new String[] {"排名", "球队", "胜", "负", "胜率", "胜差", "主场", "客场", "近况"});
    }
}
