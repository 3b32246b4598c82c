/*
 * Bridges the group adapter's selection callback to the share activity. It keeps the activity it
 * was made for and passes it, with the chosen group, to the static shareToGroup method.
 */
package unnamed;

import com.braviro.bobo.modules.share.SelectShareGroupActivity;
import com.braviro.bobo.protocol.group.PBGroup;

public final class ShareGroupSelectListener implements GroupExpandableAdapter.OnGroupClickListener {

    private final SelectShareGroupActivity activity;

    private ShareGroupSelectListener(SelectShareGroupActivity activity) {
        this.activity = activity;
    }

    public static GroupExpandableAdapter.OnGroupClickListener of(SelectShareGroupActivity activity) {
        return new ShareGroupSelectListener(activity);
    }

    @Override
    public void onGroupSelected(PBGroup pbGroup) {
        SelectShareGroupActivity.shareToGroup(activity, pbGroup);
    }
}
