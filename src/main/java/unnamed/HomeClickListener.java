/*
 * Click listener bound to one KingPanHomeFragment that sends every click, with its view, to the
 * static KingPanHomeFragment.dispatchRetryClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.home.KingPanHomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    private final KingPanHomeFragment fragment;

    private HomeClickListener(KingPanHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(KingPanHomeFragment fragment) {
        return new HomeClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        KingPanHomeFragment.dispatchRetryClick(this.fragment, view);
    }
}
