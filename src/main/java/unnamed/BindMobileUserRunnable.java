package unnamed;

import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity$3;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Runnable that binds the captured PBWinUser through BindMobileActivity$3.onBound; the user is
 * fixed when the task is created.
 */
public final class BindMobileUserRunnable implements Runnable {

    private final BindMobileActivity$3 holder;

    private final PBWinUser user;

    private BindMobileUserRunnable(BindMobileActivity$3 holder, PBWinUser user) {

        this.holder = holder;

        this.user = user;
    }

    public static Runnable create(BindMobileActivity$3 holder, PBWinUser user) {

        return new BindMobileUserRunnable(holder, user);
    }

    @Override
    public void run() {

        BindMobileActivity$3.onBound(holder, user);
    }
}
