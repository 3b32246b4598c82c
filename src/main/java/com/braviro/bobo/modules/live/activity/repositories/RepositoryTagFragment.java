/*
 * One area tab of the repository screen: a four-column grid of entries for the area given by
 * KEY_AREA_TYPE. Tabs whose KEY_SHOW_OTHER_VIEW argument is true load in onRelease; the others
 * load when RepositoryActivity calls showLoading on page selection. Loading reuses the data cached
 * by matchInfoHelper for up to two days, and otherwise fetches the data and caches it again.
 */
package com.braviro.bobo.modules.live.activity.repositories;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBSportType;

import java.util.Date;

import unnamed.Continent;
import unnamed.RepositorySelectAdapter;
import unnamed.ResultSubscriber;
import unnamed.VisibilityCallback;
import unnamed.ToastUtils;
import unnamed.Logger;

public class RepositoryTagFragment extends BaseFragment implements VisibilityCallback {

    /**
     * Two days, in milliseconds.
     */
    private long                  cacheExpiry = DateUtils.DAY_IN_MILLIS * 2;
    private RecyclerView          tagList;
    private RepositorySelectAdapter tagAdapter;
    private int                   areaType    = Continent.Europe.getCode();
    private boolean               showOtherView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_repository_tag;
    }

    @Override
    public void onEnter() {
        tagList = (RecyclerView) getView().findViewById(R.id.live_repository_country_grid);
        tagAdapter = new RepositorySelectAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(tagAdapter);
    }

    @Override
    public void onExit() {

    }

    @Override
    public void onRelease() {
        Bundle bundle = getArguments();
        // Missing arguments fall back to the Europe code and to loading only on selection.
        areaType = bundle.getInt("KEY_AREA_TYPE", Continent.Europe.getCode());
        showOtherView = bundle.getBoolean("KEY_SHOW_OTHER_VIEW", false);
        Logger.logDebug("RepositoryTagFragment:%s,%s", areaType, showOtherView);
        if (showOtherView) {
            loadTags();
        }
    }

    @Override
    public void showLoading() {
        if (!showOtherView) {
            loadTags();
        }
    }

    @Override
    public void onPageShown() {

    }

    // uses the cached area data unless it is older than cacheExpiry or empty
    private void loadTags() {
        boolean requestData = true;
        Date currentTime = new Date();
        // The stored time is a decimal string of epoch milliseconds, as written in onSuccess
        // below.
        long lastGetTime = Long.valueOf(appComponent().matchInfoHelper().getInfoTime());
        // For example, data fetched 3 days ago is 259,200,000 ms old, which exceeds the
        // 172,800,000 ms limit, so a request is made.
        if (currentTime.getTime() - lastGetTime <= cacheExpiry) {
            requestData = false;
        }
        if (appComponent().matchManager().getSportTypeValue() == PBSportType.FOOTBALL_MATCH.getValue()) {
            // The region is set only for football, and before the cache check, so it applies to
            // both the cached and the fetched path.
            appComponent().matchDataStore().setRegion(areaType);
        }
        // An empty cache forces a request even when the timestamp is fresh.
        if (requestData || appComponent().matchInfoHelper().getCachedMatchInfo().size() <= 0) {
            appComponent().leagueRepository().loadLeagues(new ResultSubscriber<String>() {
                @Override
                public void onSuccess(String result) {
                    // The time is saved before the data, and the grid is filled from the received
                    // result, not from the cache.
                    appComponent().matchInfoHelper().saveInfoTime(String.valueOf(new Date().getTime()));
                    appComponent().matchInfoHelper().saveMatchInfo(result);
                    tagAdapter.setItems(appComponent().matchInfoHelper().getMatchInfoList(result));
                }

                @Override
                public void onFailure(String errorMsg) {
                    super.onFailure(errorMsg);
                    ToastUtils.showBottomToast("加载数据失败");
                }
            });
        } else {
            tagAdapter.setItems(appComponent().matchInfoHelper().getCachedMatchInfo());
        }
    }

}
