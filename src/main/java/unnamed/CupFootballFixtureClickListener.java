/*
 * Click listener that sends every click to CupFootballFragment.dispatchFixtureClick, passing the
 * fragment captured by create along with the clicked View. The listener keeps no state beyond that
 * fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

public final class CupFootballFixtureClickListener implements View.OnClickListener {

    private final CupFootballFragment fragment;

    private CupFootballFixtureClickListener(CupFootballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CupFootballFragment fragment) {
        return new CupFootballFixtureClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CupFootballFragment.dispatchFixtureClick(this.fragment, view);
    }
}
