/*
 * Stateless Rx action, shared as one instance, that hands each emitted error to
 * LookRecordActivity.reportError.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity;

public final class LookRecordErrorCallback implements Action1 {
    private static final LookRecordErrorCallback INSTANCE = new LookRecordErrorCallback();

    private LookRecordErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        LookRecordActivity.reportError((Throwable) throwable);
    }
}
