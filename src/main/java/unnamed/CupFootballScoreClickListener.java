/*
 * Click listener that sends every click to CupFootballFragment.dispatchScoreClick, passing the
 * fragment captured by create along with the clicked View. The listener keeps no state beyond that
 * fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.CupFootballFragment;

public final class CupFootballScoreClickListener implements View.OnClickListener {

    private final CupFootballFragment fragment;

    private CupFootballScoreClickListener(CupFootballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CupFootballFragment fragment) {
        return new CupFootballScoreClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CupFootballFragment.dispatchScoreClick(this.fragment, view);
    }
}
