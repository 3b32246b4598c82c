/*
 * Runnable bound to one HomeActivity; running it calls the static HomeActivity.refreshGroups on
 * that activity, so the refresh can go wherever a Runnable is accepted.
 */
package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity;

public final class HomeRefreshRunnable implements Runnable {
    private final HomeActivity activity;

    private HomeRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public static Runnable of(HomeActivity activity) {
        return new HomeRefreshRunnable(activity);
    }

    @Override
    public void run() {
        HomeActivity.refreshGroups(this.activity);
    }
}
