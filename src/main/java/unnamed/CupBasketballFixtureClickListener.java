/*
 * Click listener that routes every click to CupBasketballFragment.dispatchFixtureClick, passing
 * the fragment captured by create together with the clicked View. The listener itself keeps no
 * logic or state beyond that fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.CupBasketballFragment;

public final class CupBasketballFixtureClickListener implements View.OnClickListener {

    private final CupBasketballFragment fragment;

    private CupBasketballFixtureClickListener(CupBasketballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CupBasketballFragment fragment) {
        return new CupBasketballFixtureClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CupBasketballFragment.dispatchFixtureClick(this.fragment, view);
    }
}
