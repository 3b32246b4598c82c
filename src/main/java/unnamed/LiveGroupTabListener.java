/*
 * Tab selection listener that reports each selected tab position to LiveGroupActivity.trackTabFrom
 * for the captured activity.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.commonui.view.tab.SmartTabLayout;

public final class LiveGroupTabListener implements SmartTabLayout.OnTabSelectListener {
    private final LiveGroupActivity activity;

    private LiveGroupTabListener(final LiveGroupActivity activity) {
        this.activity = activity;
    }

    public static SmartTabLayout.OnTabSelectListener create(final LiveGroupActivity activity) {
        return new LiveGroupTabListener(activity);
    }

    @Override
    public void onTabSelected(final int position) {
        // The position comes straight from SmartTabLayout and is forwarded unchanged, so its
        // meaning depends on the order of tabs in that layout.
        LiveGroupActivity.trackTabFrom(activity, position);
    }
}
