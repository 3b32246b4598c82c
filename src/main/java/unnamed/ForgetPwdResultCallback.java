/*
 * Adapts ForgetPwdActivity.onResetSuccess to an RxJava Action2: the first argument is cast to
 * Integer and the second to String, then both are passed with the bound activity.
 */
package unnamed;

import rx.functions.Action2;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

public final class ForgetPwdResultCallback implements Action2 {
    private final ForgetPwdActivity activity;

    private ForgetPwdResultCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    public static Action2 create(ForgetPwdActivity activity) {
        return new ForgetPwdResultCallback(activity);
    }

    @Override
    public void call(Object obj, Object obj2) {
        // Arguments of other types throw ClassCastException at these casts.
        ForgetPwdActivity.onResetSuccess(activity, (Integer) obj, (String) obj2);
    }
}
