/*
 * Runnable bound to a BindAccountCallback whose run calls BindAccountCallback.bridgeNavigateToMain
 * with it. Each create call makes a new instance.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity.BindAccountCallback;

public final class ThirdBindRunnable implements Runnable {
    private final BindAccountCallback outer;

    private ThirdBindRunnable(BindAccountCallback outer) {
        this.outer = outer;
    }

    public static Runnable create(BindAccountCallback outer) {
        return new ThirdBindRunnable(outer);
    }

    @Override // java.lang.Runnable
    public void run() {
        BindAccountCallback.bridgeNavigateToMain(this.outer);
    }
}
