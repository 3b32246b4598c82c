package unnamed;

import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity;

/**
 * Runnable that calls BindMobileActivity.hideKeyboard on the captured activity every time it
 * runs.
 */
public final class BindMobileRunnable implements Runnable {

    private final BindMobileActivity activity;

    private BindMobileRunnable(BindMobileActivity activity) {

        this.activity = activity;
    }

    public static Runnable create(BindMobileActivity activity) {

        return new BindMobileRunnable(activity);
    }

    @Override
    public void run() {

        BindMobileActivity.hideKeyboard(activity);
    }
}
