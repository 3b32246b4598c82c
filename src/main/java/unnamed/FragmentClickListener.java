/*
 * Click listener bound to one KingPanFragment that hands every click, with its view, to the static
 * KingPanFragment.retryFromView.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;

public final class FragmentClickListener implements View.OnClickListener {
    private final KingPanFragment fragment;

    private FragmentClickListener(KingPanFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(KingPanFragment fragment) {
        return new FragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        KingPanFragment.retryFromView(this.fragment, view);
    }
}
