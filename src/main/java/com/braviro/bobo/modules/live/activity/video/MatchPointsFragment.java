/*
 * Fragment that only supplies its match points layout to BaseFragment and does no work in its
 * enter, exit or release hooks.
 */
package com.braviro.bobo.modules.live.activity.video;

import com.braviro.bobo.core.base.BaseFragment;
import com.qiniu.R;

public class MatchPointsFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_match_points;
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onRelease() {

    }
}
