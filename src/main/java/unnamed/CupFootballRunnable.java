/*
 * Single shared Runnable whose run calls the static CupFootballFragment.showLoading. It captures
 * no fragment, so every caller of getInstance gets the same object.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

public final class CupFootballRunnable implements Runnable {

    private static final CupFootballRunnable INSTANCE = new CupFootballRunnable();

    private CupFootballRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        CupFootballFragment.showLoading();
    }
}
