/*
 * Click listener that routes every click to CupBasketballFragment.dispatchGroupClick, passing the
 * fragment captured by create together with the clicked View. The listener itself keeps no logic
 * or state beyond that fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.CupBasketballFragment;

public final class CupBasketballGroupClickListener implements View.OnClickListener {

    private final CupBasketballFragment fragment;

    private CupBasketballGroupClickListener(CupBasketballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CupBasketballFragment fragment) {
        return new CupBasketballGroupClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CupBasketballFragment.dispatchGroupClick(this.fragment, view);
    }
}
