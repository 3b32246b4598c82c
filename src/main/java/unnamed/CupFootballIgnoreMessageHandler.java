/*
 * Shared, stateless StringConsumer. getInstance always returns the one instance, and each accepted
 * message goes straight to the static CupFootballFragment.dispatchIgnoreMessage without any
 * fragment reference.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

public final class CupFootballIgnoreMessageHandler implements StringConsumer {

    private static final CupFootballIgnoreMessageHandler INSTANCE = new CupFootballIgnoreMessageHandler();

    private CupFootballIgnoreMessageHandler() {
    }

    public static StringConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(String message) {
        CupFootballFragment.dispatchIgnoreMessage(message);
    }
}
