/*
 * Click listener that forwards every click, with the clicked view, to the static
 * LiveGroupsFragment.onFollowClick for the fragment captured at creation. The constructor is
 * private, so create is the only way to build one.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.group.LiveGroupsFragment;

public final class LiveGroupsClickListener implements View.OnClickListener {
    private final LiveGroupsFragment fragment;

    private LiveGroupsClickListener(LiveGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LiveGroupsFragment.onFollowClick(fragment, view);
    }

    public static View.OnClickListener create(LiveGroupsFragment fragment) {
        return new LiveGroupsClickListener(fragment);
    }
}
