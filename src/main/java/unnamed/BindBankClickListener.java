/*
 * Turns clicks into calls to BindBankActivity.onBankClick for the activity captured at creation,
 * passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

public final class BindBankClickListener implements View.OnClickListener {

    private final BindBankActivity activity;

    private BindBankClickListener(BindBankActivity activity) {

        this.activity = activity;
    }

    /**
     * The private constructor makes this the only way to build one, and each call returns a new
     * instance.
     */
    public static View.OnClickListener create(BindBankActivity activity) {

        return new BindBankClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindBankActivity.onBankClick(activity, v);
    }
}
