package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageLoginFragment;

public final class LoginRefreshRunnable implements Runnable {

    private final MessageLoginFragment fragment;

    private LoginRefreshRunnable(MessageLoginFragment messageLoginFragment) {
        this.fragment = messageLoginFragment;
    }

    public static Runnable create(MessageLoginFragment messageLoginFragment) {
        return new LoginRefreshRunnable(messageLoginFragment);
    }

    @Override
    public void run() {
        // Holds the fragment strongly, so a queued refresh keeps it reachable after it is
        // detached.
        MessageLoginFragment.handleRefresh(this.fragment);
    }
}
