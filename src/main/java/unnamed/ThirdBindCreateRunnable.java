/*
 * Runnable that keeps a CreateAccountCallback and, when run, calls
 * CreateAccountCallback.bridgeNavigateAfterRegister with it; create returns a new instance per
 * call.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity.CreateAccountCallback;

public final class ThirdBindCreateRunnable implements Runnable {
    private final CreateAccountCallback outer;

    private ThirdBindCreateRunnable(CreateAccountCallback outer) {
        this.outer = outer;
    }

    public static Runnable create(CreateAccountCallback outer) {
        return new ThirdBindCreateRunnable(outer);
    }

    @Override // java.lang.Runnable
    public void run() {
        CreateAccountCallback.bridgeNavigateAfterRegister(this.outer);
    }
}
