package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageLoginFragment;
import com.braviro.bobo.protocol.user.PBWinUser;

public final class LoginUserRunnable implements Runnable {

    private final MessageLoginFragment fragment;
    /**
     * Fixed at creation; a later run still uses this object even if a newer user has arrived.
     */
    private final PBWinUser user;

    private LoginUserRunnable(MessageLoginFragment messageLoginFragment, PBWinUser pBWinUser) {
        this.fragment = messageLoginFragment;
        this.user = pBWinUser;
    }

    public static Runnable create(MessageLoginFragment messageLoginFragment, PBWinUser pBWinUser) {
        return new LoginUserRunnable(messageLoginFragment, pBWinUser);
    }

    @Override
    public void run() {
        MessageLoginFragment.handleUser(this.fragment, this.user);
    }
}
