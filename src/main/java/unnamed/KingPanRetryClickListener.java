package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;

/**
 * The retry button of the KingPan quiz page's loading view: passes the fragment and the clicked view to
 * KingPanFragment.onRetryClick.
 */
public final class KingPanRetryClickListener implements View.OnClickListener {
    private final KingPanFragment fragment;

    private KingPanRetryClickListener(KingPanFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KingPanFragment fragment) {
        return new KingPanRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        KingPanFragment.onRetryClick(fragment, view);
    }
}
