/*
 * Runnable bound to a UserMainFragment; run calls UserMainFragment.forwardLoadLocalGroups with
 * that fragment. create builds a new instance on every call.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.main.UserMainFragment;

public final class UserMainRunnable implements Runnable {
    private final UserMainFragment fragment;

    private UserMainRunnable(UserMainFragment userMainFragment) {
        this.fragment = userMainFragment;
    }

    public static Runnable create(UserMainFragment userMainFragment) {
        return new UserMainRunnable(userMainFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        UserMainFragment.forwardLoadLocalGroups(this.fragment);
    }
}
