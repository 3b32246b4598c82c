/*
 * Keeps the activity it was created for, so a click reaches the handler with that activity rather
 * than with whatever the view's context is.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity;

/**
 * Click listener bound to BindMobileActivity.onSubmitClick, separate from the sendCode handler
 * wired by BindMobileClickListener.
 */
public final class BindMobileSubmitClickListener implements View.OnClickListener {

    private final BindMobileActivity activity;

    /**
     * Private; instances are built through create.
     */
    private BindMobileSubmitClickListener(BindMobileActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(BindMobileActivity activity) {

        return new BindMobileSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindMobileActivity.onSubmitClick(activity, v);
    }
}
