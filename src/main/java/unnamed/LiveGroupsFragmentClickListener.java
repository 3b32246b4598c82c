/*
 * Click listener that routes each click to LiveGroupsFragment.onRetryClick, along with the
 * fragment captured at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.group.LiveGroupsFragment;

public final class LiveGroupsFragmentClickListener implements View.OnClickListener {
    private final LiveGroupsFragment fragment;

    private LiveGroupsFragmentClickListener(final LiveGroupsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveGroupsFragment fragment) {
        return new LiveGroupsFragmentClickListener(fragment);
    }

    @Override
    public void onClick(final View v) {
        // The fragment and view are forwarded unchanged, and this class does no other work on the
        // click.
        LiveGroupsFragment.onRetryClick(fragment, v);
    }
}
