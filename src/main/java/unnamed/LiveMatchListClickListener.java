/*
 * Click listener that forwards each click, with its view, to AbsLiveMatchListFragment.onRetryClick
 * for the fragment captured at creation. The constructor is private, so create is the only way to
 * build one.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.home.AbsLiveMatchListFragment;

public final class LiveMatchListClickListener implements View.OnClickListener {
    private final AbsLiveMatchListFragment fragment;

    private LiveMatchListClickListener(AbsLiveMatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AbsLiveMatchListFragment.onRetryClick(fragment, view);
    }

    public static View.OnClickListener create(AbsLiveMatchListFragment fragment) {
        return new LiveMatchListClickListener(fragment);
    }
}
