/*
 * Runnable bound to one HomeActivity whose run calls the static HomeActivity.refreshAfterLogin
 * with it, so that call can go wherever a Runnable is accepted.
 */
package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity;

public final class HomeInitRunnable implements Runnable {
    private final HomeActivity activity;

    private HomeInitRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public static Runnable of(HomeActivity activity) {
        return new HomeInitRunnable(activity);
    }

    @Override
    public void run() {
        HomeActivity.refreshAfterLogin(this.activity);
    }
}
