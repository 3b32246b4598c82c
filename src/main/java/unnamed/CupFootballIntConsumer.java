package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

/**
 * Sends each selected group index to the football fragment. The input must be an Integer.
 */
public final class CupFootballIntConsumer implements dgq {

    private final CupFootballFragment fragment;

    private CupFootballIntConsumer(CupFootballFragment fragment) {
        this.fragment = fragment;
    }

    public static dgq create(CupFootballFragment fragment) {
        return new CupFootballIntConsumer(fragment);
    }

    @Override
    public void call(Object group) {
        CupFootballFragment.dispatchGroupSelected(this.fragment, (Integer) group);
    }
}
