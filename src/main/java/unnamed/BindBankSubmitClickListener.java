/*
 * Turns a static handler into a View listener: create captures the activity, and each click calls
 * the handler with it.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

/**
 * Click listener bound to BindBankActivity.onSubmitClick; the clicked view is passed through
 * unchanged.
 */
public final class BindBankSubmitClickListener implements View.OnClickListener {

    private final BindBankActivity activity;

    /**
     * Private, so instances come only from create.
     */
    private BindBankSubmitClickListener(BindBankActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(BindBankActivity activity) {

        return new BindBankSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindBankActivity.onSubmitClick(activity, v);
    }
}
