/*
 * RxJava Action1 that casts each emitted value to Integer and passes it, with the captured
 * CupIntegralActivity, to the static dispatchGroupSelected. A value of any other type fails with
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupIntegralActivity;
import rx.functions.Action1;

public final class CupIntegralIntConsumer implements Action1 {

    private final CupIntegralActivity activity;

    private CupIntegralIntConsumer(CupIntegralActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CupIntegralActivity activity) {
        return new CupIntegralIntConsumer(activity);
    }

    @Override
    public void call(Object group) {
        CupIntegralActivity.dispatchGroupSelected(this.activity, (Integer) group);
    }
}
