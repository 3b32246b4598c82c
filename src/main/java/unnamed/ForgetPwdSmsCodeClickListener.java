/*
 * Click adapter that turns a View click on the password-reset screen into a static call on
 * ForgetPwdActivity.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

/**
 * Passes each click, with the activity captured at creation, to ForgetPwdActivity.sendSmsCode.
 */
public final class ForgetPwdSmsCodeClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdSmsCodeClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Only way to build one; the listener keeps a strong reference to the activity for as long as
     * a view holds the listener.
     */
    public static View.OnClickListener create(ForgetPwdActivity activity) {
        return new ForgetPwdSmsCodeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ForgetPwdActivity.sendSmsCode(activity, view);
    }
}
