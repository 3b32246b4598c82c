package unnamed;

import android.content.Context;

import java.util.List;

/** Basketball cup group standings by group. (The main app's GroupListAdapter is another class.) */
public class GroupListAdapter extends RowGroupAdapter {
    public GroupListAdapter(List<SectionGroup> groups, Context ctx) {
        super(groups, ctx, new String[] {"排名", "球队", "胜", "负", "胜率", "得分", "失分", "净胜", "积分"});
    }
}
