/*
 * Adapts ForgetPwdActivity$2.onAreaSelected to an RxJava Action1, casting each emitted value to
 * Integer and passing it with the owner captured at creation.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity$2;
import rx.functions.Action1;

public final class ForgetPwdCountCallback implements Action1 {
    private final ForgetPwdActivity$2 owner;

    private ForgetPwdCountCallback(ForgetPwdActivity$2 owner) {
        this.owner = owner;
    }

    public static Action1 create(ForgetPwdActivity$2 owner) {
        return new ForgetPwdCountCallback(owner);
    }

    @Override
    public void call(Object obj) {
        // A non-Integer value fails the cast with ClassCastException.
        ForgetPwdActivity$2.onAreaSelected(owner, (Integer) obj);
    }
}
