/*
 * RxJava Action1 that binds a ThirdLoginCallback with a string and an int. On each call it passes
 * them, along with the emitted value, to ThirdLoginCallback.onRespResult.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.LoginActivity.ThirdLoginCallback;
import rx.functions.Action1;

public final class LoginCallback implements Action1 {
    private final ThirdLoginCallback outer;
    private final String text;
    private final int code;

    private LoginCallback(ThirdLoginCallback outer, String str, int i) {
        this.outer = outer;
        this.text = str;
        this.code = i;
    }

    public static Action1 create(ThirdLoginCallback outer, String str, int i) {
        return new LoginCallback(outer, str, i);
    }

    @Override
    public void call(Object obj) {
        // The emitted object is cast to Integer, so any other type throws ClassCastException here.
        ThirdLoginCallback.onRespResult(this.outer, this.text, this.code, (Integer) obj);
    }
}
