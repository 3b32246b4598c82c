/*
 * Shows one group's World Cup points table, picked by pointType, in a data-bound view. It renders
 * when it first becomes visible, provided nothing is bound yet and the match manager's load flag
 * is true, and again on each data-complete event while the user can see it. When the flag is
 * false, or the group has no points, the root view is hidden. A null flag leaves the view
 * untouched.
 */
package com.braviro.bobo.modules.live.activity.home;

import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseLazyStateBDFragment;
import com.braviro.common.autoannotation.Extra;
import com.braviro.common.autoannotation.Layout;

import java.util.List;

import unnamed.LiveWorldCupHeaderFragmentBinding;
import unnamed.WorldCupGetDateCompleteEvent;
import unnamed.MatchPointViewModel;
import unnamed.CollectionUtils;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 世界杯积分排名
 */
@Layout(R.layout.fragment_world_cup_header)
public class LiveWorldCupHeaderDataFragment extends BaseLazyStateBDFragment<LiveWorldCupHeaderFragmentBinding> {

    /**
     * Filled from the fragment arguments by the generated finder.
     */
    @Extra String pointType; // 积分排名类型

    @Override
    public void showLoading() {

    }

    @Subscribe
    public void onWorldCupGetDateCompleteEvent(final WorldCupGetDateCompleteEvent event) {
        // Events are dropped while the page is not visible to the user, so a hidden page shows its
        // old data until its next lazy load.
        Logger.logDebug("%s", event);
        // 只让显示的页面接收
        if (isUserVisible()) {
            render();
        }
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void lazyLoad(boolean isFirstVisible) {
        Logger.logDebug("call onVisible(): b = [%s]", isFirstVisible);
        // 已有数据时不重复渲染
        if (!CollectionUtils.isNotEmpty(getBinding().getDataList())) {
            // A null flag means no load has been recorded, so the view is left as it is; false
            // hides it; true renders.
            if (appComponent().matchManager().getHasLoaded() != null) {
                if (appComponent().matchManager().getHasLoaded()) {
                    render();
                } else {
                    getBinding().getRoot().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onInvisible(boolean isFirstInvisible) {
        Logger.logDebug("call onInvisible(): b = [%s]", isFirstInvisible);
    }

    @Override
    public void onExit() {

    }

    @Override
    public void onRelease() {

    }

    // 渲染页面
    private void render() {
        Logger.logDebug("call render():");
        // The points list is looked up by group on each render, so it always reflects the
        // manager's current data.
        List<MatchPointViewModel> dataList = appComponent().matchManager().getPointsByGroup(pointType);
        if (CollectionUtils.isNotEmpty(dataList)) {
            getBinding().getRoot().setVisibility(View.VISIBLE);
            getBinding().setDataList(dataList);
        } else {
            getBinding().getRoot().setVisibility(View.GONE);
        }
    }
}
