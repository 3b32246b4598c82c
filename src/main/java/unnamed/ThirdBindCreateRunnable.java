package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity$3;

/**
 * Runnable bound to one enclosing callback; running it calls the after-registration navigation
 * bridge on that callback.
 */
public final class ThirdBindCreateRunnable implements Runnable {
    private final ThirdBindOrCreateActivity$3 outer;

    private ThirdBindCreateRunnable(ThirdBindOrCreateActivity$3 outer) {
        this.outer = outer;
    }

    public static Runnable create(ThirdBindOrCreateActivity$3 outer) {
        return new ThirdBindCreateRunnable(outer);
    }

    @Override // java.lang.Runnable
    public void run() {
        ThirdBindOrCreateActivity$3.bridgeNavigateAfterRegister(this.outer);
    }
}
