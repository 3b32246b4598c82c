/*
 * Click listener that sends every click to CupFootballFragment.dispatchGroupClick, passing the
 * fragment captured by create along with the clicked View. The listener keeps no state beyond that
 * fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

public final class CupFootballGroupClickListener implements View.OnClickListener {

    private final CupFootballFragment fragment;

    private CupFootballGroupClickListener(CupFootballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CupFootballFragment fragment) {
        return new CupFootballGroupClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CupFootballFragment.dispatchGroupClick(this.fragment, view);
    }
}
