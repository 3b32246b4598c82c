package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

/**
 * Passes each click, with the activity captured at creation, to ForgetPwdActivity.onSubmitClick.
 */
public final class ForgetPwdClickListenerA implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdClickListenerA(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPwdActivity activity) {
        return new ForgetPwdClickListenerA(activity);
    }

    @Override
    public void onClick(View view) {
        ForgetPwdActivity.onSubmitClick(activity, view);
    }
}
