package unnamed;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes each result, with the activity captured at creation, to ForgetPwdActivity.onResetSuccess.
 */
public final class ForgetPwdResultCallback implements ErrorCallback2 {
    private final ForgetPwdActivity activity;

    private ForgetPwdResultCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    public static ErrorCallback2 create(ForgetPwdActivity activity) {
        return new ForgetPwdResultCallback(activity);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object obj, Object obj2) {
        // The first argument must be an Integer and the second a String, or the casts throw
        // ClassCastException.
        ForgetPwdActivity.onResetSuccess(activity, (Integer) obj, (String) obj2);
    }
}
