package unnamed;

import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity.BindMobileCallback;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Runnable that binds the captured PBWinUser through BindMobileCallback.onBound; the user is
 * fixed when the task is created.
 */
public final class BindMobileUserRunnable implements Runnable {

    private final BindMobileCallback holder;

    private final PBWinUser user;

    private BindMobileUserRunnable(BindMobileCallback holder, PBWinUser user) {

        this.holder = holder;

        this.user = user;
    }

    public static Runnable create(BindMobileCallback holder, PBWinUser user) {

        return new BindMobileUserRunnable(holder, user);
    }

    @Override
    public void run() {

        BindMobileCallback.onBound(holder, user);
    }
}
