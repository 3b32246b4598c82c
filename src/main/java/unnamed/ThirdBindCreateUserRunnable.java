/*
 * Holds a CreateAccountCallback and the PBWinUser given at creation. run passes both to
 * CreateAccountCallback.bridgeSaveRegisteredUser, so the user handed on is the one captured, not
 * any later value.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity.CreateAccountCallback;
import com.braviro.bobo.protocol.user.PBWinUser;

public final class ThirdBindCreateUserRunnable implements Runnable {
    private final CreateAccountCallback outer;
    private final PBWinUser user;

    private ThirdBindCreateUserRunnable(CreateAccountCallback outer, PBWinUser user) {
        this.outer = outer;
        this.user = user;
    }

    public static Runnable create(CreateAccountCallback outer, PBWinUser user) {
        return new ThirdBindCreateUserRunnable(outer, user);
    }

    @Override // java.lang.Runnable
    public void run() {
        CreateAccountCallback.bridgeSaveRegisteredUser(this.outer, this.user);
    }
}
