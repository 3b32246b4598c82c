package unnamed;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

/**
 * Runnable that calls BindBankActivity.loadProvinces on the captured activity each time it is run.
 */
public final class BindBankRunnable implements Runnable {

    private final BindBankActivity activity;

    private BindBankRunnable(BindBankActivity activity) {

        this.activity = activity;
    }

    public static Runnable create(BindBankActivity activity) {

        return new BindBankRunnable(activity);
    }

    @Override
    public void run() {

        BindBankActivity.loadProvinces(activity);
    }
}
