/*
 * Wraps one BindMobileActivity in a View.OnClickListener built only through create; while a view
 * holds the listener, the listener keeps that activity reachable.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity;

/**
 * Click listener bound to BindMobileActivity.sendCode; the submit action is wired through
 * BindMobileSubmitClickListener instead.
 */
public final class BindMobileClickListener implements View.OnClickListener {

    /**
     * Final and set once, so every click on this listener targets the same activity.
     */
    private final BindMobileActivity activity;

    private BindMobileClickListener(BindMobileActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(BindMobileActivity activity) {

        return new BindMobileClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindMobileActivity.sendCode(activity, v);
    }
}
