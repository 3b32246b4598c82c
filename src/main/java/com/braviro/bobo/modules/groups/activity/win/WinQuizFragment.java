/*
 * Shows one day's reward history in a pull-to-refresh RecyclerView and reports the height that
 * list needs to its host through EventBus. The arguments supply the area-type string sent with the
 * request, a page index, and whether to load at once. Without that last flag, loading waits until
 * the host calls showLoading. onEnter binds the views and the adapter that loadRewardHistory uses,
 * so it has to run before any load. Each load replaces the adapter contents and ends by posting a
 * RetryConfig event with a pixel height.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.quiz.PBWinRewardHistoryList;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ResponseCallback;
import unnamed.EventBus;
import unnamed.FormatUtils;
import unnamed.Logger;
import unnamed.RefreshHandler;
import unnamed.RequestCanceller;
import unnamed.RetryConfig;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;
import unnamed.VisibilityCallback;
import unnamed.WinRewardAdapter;

/**
 * Description: 赢球蛋-每日获奖记录
 */
public class WinQuizFragment extends BaseFragment implements VisibilityCallback {

    private WinRewardAdapter adapter;
    private String areaType = "";
    /**
     * Page index read from the arguments; it is only forwarded in every RetryConfig event this
     * page posts.
     */
    private int kingPanRankingType = 0;

    /**
     * Each daily reward request is passed through this tracker under one fixed tag.
     */
    private RequestCanceller rewardListRequest = new RequestCanceller("WIN_QUIZ_LIST_DAILY_REWARD");
    /**
     * When true, the list loads as soon as the arguments are read, and an empty result posts its
     * RetryConfig with the flag set.
     */
    private boolean showOtherView;

    private RecyclerView recyclerView;
    private PtrFrameLayout ptrLayout;
    private LoadingView loadingView;

    private void onRetryClick(View view) {
        loadRewardHistory();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.group_win_quiz2;
    }

    @Override
    public void onEnter() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        ptrLayout = (PtrFrameLayout) getView().findViewById(R.id.refresh_layout);
        loadingView = (LoadingView) getView().findViewById(R.id.loading_view);
        loadingView.setExtraView(ptrLayout);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = new WinRewardAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(this::onRetryClick);
        ptrLayout.setPtrHandler(new RefreshHandler() {
            @Override public void onRefresh(PtrFrameLayout frame) {
                // The reload runs 50 ms after the pull and is bound to the fragment lifecycle
                // through bindLifecycle().
                RxThreadUtils.postDelay(() -> loadRewardHistory(), 50, bindLifecycle());
            }
        });
    }

    @Override public void onRelease() {
        Bundle bundle = getArguments();
        areaType = bundle.getString("KEY_AREA_TYPE", "");
        kingPanRankingType = bundle.getInt("KEY_KING_PAN_RANKING_TYPE");
        showOtherView = bundle.getBoolean("KEY_SHOW_OTHER_VIEW", false);
        Logger.logDebug("isNotLazy:%s;mCurrentDay:%s",showOtherView,areaType);
        if(showOtherView){
            loadRewardHistory();
        }
    }
    /**
     * Called by the host when this page is selected; every selection reloads, even when data is
     * already shown.
     */
    @Override public void showLoading() {
        Logger.logDebug("isNotLazy1:%s;mCurrentDay:%s",showOtherView,areaType);
        loadRewardHistory();
    }

    @Override public void onPageShown() {

    }


    /**
     * 请求赢球蛋 数据
     */
    final void loadRewardHistory() {
        loadingView.showLoading();
        rewardListRequest.track(appComponent().groupService().listDailyReward(areaType, new ResponseCallback<PBWinRewardHistoryList>() {
            @Override public void onSuccess(PBWinRewardHistoryList pbWinRewardHistoryList, int resultCode, String resultMessage) {
                Logger.logDebug("getRewardHistoryList:%s;%s", areaType, pbWinRewardHistoryList);
                // The list is rebuilt from scratch on each success, so repeated loads never append
                // duplicates.
                adapter.clear();
                adapter.addRewards(pbWinRewardHistoryList.winRewardHistory);
                adapter.notifyDataSetChanged();
                // The refilled item count and an empty-list tip go to the loading view, which
                // shows either the list or the tip.
                loadingView.handleResultWithTips(adapter.getItemCount(), false,"暂无用户盈利");
                // The flag is true only for an empty list on a page that loaded immediately; every
                // other success posts false.
                if(adapter.getItemCount()==0&&showOtherView){
                    showHistoryHeight(true);
                }else{
                    showHistoryHeight(false);
                }
            }
            @Override public void onFailure(PBWinRewardHistoryList pbWinRewardHistoryList, int resultCode, String resultMessage) {
                Logger.logDebug("getRewardHistoryList error:%s", pbWinRewardHistoryList);
                loadingView.showError();
                // On failure the reported height falls back to a fixed 109 dp instead of one
                // derived from the item count.
                EventBus.post(new RetryConfig(FormatUtils.dpToPx(getActivity(), 109),kingPanRankingType,false));//默认109dp
            }
        }));
    }
    /**
     * Derives the list height as 54.5 dp per row plus 24 dp and posts it converted to pixels; for
     * example, 3 rows give 54.5*3+24 = 187.5, truncated to 187 dp.
     */
    private void showHistoryHeight(boolean showLoading){
        int height = (int) (54.5 * adapter.getItemCount()+24);
        // An empty list still reserves one row: 54.5+24 = 78.5, truncated to 78 dp.
        if(adapter.getItemCount()==0){
            height = (int) (54.5+24);
        }
        Logger.logDebug("getRewardHistoryList height:%s;%s", areaType,height);
        EventBus.post(new RetryConfig(FormatUtils.dpToPx(getActivity(), height),kingPanRankingType,showLoading));
    }

}
