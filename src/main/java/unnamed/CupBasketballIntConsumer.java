/*
 * RxJava Action1 that casts each emitted value to Integer and hands it, with the captured
 * CupBasketballFragment, to the static dispatchGroupSelected. A value of any other type fails with
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupBasketballFragment;
import rx.functions.Action1;

public final class CupBasketballIntConsumer implements Action1 {

    private final CupBasketballFragment fragment;

    private CupBasketballIntConsumer(CupBasketballFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CupBasketballFragment fragment) {
        return new CupBasketballIntConsumer(fragment);
    }

    @Override
    public void call(Object group) {
        CupBasketballFragment.dispatchGroupSelected(this.fragment, (Integer) group);
    }
}
