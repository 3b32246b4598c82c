/*
 * Runnable that calls LiveGroupsFragment.saveGroups for the fragment given to create. Each create
 * call makes a new wrapper, so each one holds its own fragment reference.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.group.LiveGroupsFragment;

public final class LiveGroupsRefreshRunnable implements Runnable {
    private final LiveGroupsFragment fragment;

    private LiveGroupsRefreshRunnable(LiveGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LiveGroupsFragment.saveGroups(fragment);
    }

    public static Runnable create(LiveGroupsFragment fragment) {
        return new LiveGroupsRefreshRunnable(fragment);
    }
}
