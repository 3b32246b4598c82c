package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity$2;

/**
 * Runnable bound to one enclosing callback; running it goes to the main screen through the static
 * bridge.
 */
public final class ThirdBindRunnable implements Runnable {
    private final ThirdBindOrCreateActivity$2 outer;

    private ThirdBindRunnable(ThirdBindOrCreateActivity$2 outer) {
        this.outer = outer;
    }

    public static Runnable create(ThirdBindOrCreateActivity$2 outer) {
        return new ThirdBindRunnable(outer);
    }

    @Override // java.lang.Runnable
    public void run() {
        ThirdBindOrCreateActivity$2.bridgeNavigateToMain(this.outer);
    }
}
