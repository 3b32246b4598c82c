/*
 * Adapts ForgetPwdActivity.cacheUsernameResult to an RxJava Action2. It fixes the activity and a
 * string when it is created, then adds the Integer and String values received on each call.
 */
package unnamed;

import rx.functions.Action2;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

public final class ForgetPwdStringResultCallback implements Action2 {
    private final ForgetPwdActivity activity;
    /**
     * Captured once at creation and passed unchanged on every call, so a single instance always
     * reports the same username.
     */
    private final String username;

    private ForgetPwdStringResultCallback(ForgetPwdActivity forgetPwdActivity, String str) {
        activity = forgetPwdActivity;
        username = str;
    }

    public static Action2 create(ForgetPwdActivity forgetPwdActivity, String str) {
        return new ForgetPwdStringResultCallback(forgetPwdActivity, str);
    }

    @Override
    public void call(Object obj, Object obj2) {
        ForgetPwdActivity.cacheUsernameResult(activity, username, (Integer) obj, (String) obj2);
    }
}
