/*
 * Click adapter that forwards a View click on the password-reset screen to a static handler of
 * ForgetPwdActivity.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

/**
 * Passes each click, with the activity captured at creation, to ForgetPwdActivity.onSubmitClick.
 */
public final class ForgetPwdSubmitClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdSubmitClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPwdActivity activity) {
        return new ForgetPwdSubmitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Uses the activity bound at create, not one looked up from the clicked view's context.
        ForgetPwdActivity.onSubmitClick(activity, view);
    }
}
