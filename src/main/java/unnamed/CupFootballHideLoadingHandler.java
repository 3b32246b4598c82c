/*
 * Shared, stateless StringConsumer. getInstance always returns the one instance, and each accepted
 * message goes straight to the static CupFootballFragment.dispatchHideLoadingMessage without any
 * fragment reference.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

public final class CupFootballHideLoadingHandler implements StringConsumer {

    private static final CupFootballHideLoadingHandler INSTANCE = new CupFootballHideLoadingHandler();

    private CupFootballHideLoadingHandler() {
    }

    public static StringConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(String message) {
        CupFootballFragment.dispatchHideLoadingMessage(message);
    }
}
