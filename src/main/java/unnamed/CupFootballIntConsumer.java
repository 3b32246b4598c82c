/*
 * RxJava Action1 that casts each emitted value to Integer and hands it, with the captured
 * CupFootballFragment, to the static dispatchGroupSelected. A value of any other type fails with
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;
import rx.functions.Action1;

public final class CupFootballIntConsumer implements Action1 {

    private final CupFootballFragment fragment;

    private CupFootballIntConsumer(CupFootballFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CupFootballFragment fragment) {
        return new CupFootballIntConsumer(fragment);
    }

    @Override
    public void call(Object group) {
        CupFootballFragment.dispatchGroupSelected(this.fragment, (Integer) group);
    }
}
