/*
 * Shows one day's quiz winnings for one group as a flat list. onEnter binds the recycler, the
 * pull-to-refresh frame, the loading view and the adapter. onExit wires the retry and
 * pull-to-refresh actions, and onRelease reads the day and group from the arguments before the
 * first load. Every load path ends in loadQuizHistory: first load, retry, pull, and showLoading.
 * It needs the views from onEnter and the fields from onRelease to be set first, and it replaces
 * the adapter contents with the server response.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.quiz.PBWinListGroupUserData;
import com.braviro.bobo.protocol.quiz.PBWinListGroupWinQuizHistoryRsp;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.view.HeaderSeperator;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.WinQuizDetailAdapter;
import unnamed.WinEntry;
import unnamed.RequestCanceller;
import unnamed.RefreshHandler;
import unnamed.ResponseCallback;
import unnamed.HeaderViewHelper;
import unnamed.VisibilityCallback;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;

public class GroupQuizDetailDateFragment extends BaseFragment implements VisibilityCallback {
    private LoadMoreRecyclerView recyclerView;
    private PtrFrameLayout refreshLayout;

    private WinQuizDetailAdapter adapter;

    /**
     * One canceller object, tagged with a fixed key, receives every history call issued by
     * loadQuizHistory.
     */
    private RequestCanceller historyRequest = new RequestCanceller("WIN_QUIZ_LIST_GROUP_QUIZ_HISTORY");

    private LoadingView loadingView;

    /**
     * Day string sent with the history request; it comes from KEY_CURRENT_DAY and falls back to an
     * empty string when that key is absent.
     */
    private String currentDay;

    private String groupId;

    @Override
    public int getLayoutResId() {
        return R.layout.group_quiz_detail_date_fragment;
    }

    @Override
    public void onEnter() {
        recyclerView = (LoadMoreRecyclerView) findView(R.id.recycler_view);
        refreshLayout = (PtrFrameLayout) findView(R.id.refresh_layout);
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setExtraView(refreshLayout);

        adapter = new WinQuizDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        // The separator is added as a header view of the recycler, apart from the adapter's
        // entries.
        HeaderViewHelper.setHeaderView(recyclerView, new HeaderSeperator(getActivity()));
    }

    private void onRetryClick(View view) {
        loadQuizHistory();
    }

    @Override
    public void onExit() {
        // The retry action on the error state reruns the same full load as the first one.
        loadingView.setOnRetryClickListener(this::onRetryClick);
        refreshLayout.setPtrHandler(new HistoryRefreshHandler(this));
    }

    @Override
    public void onRelease() {
        Bundle bundle = getArguments();
        currentDay = bundle.getString("KEY_CURRENT_DAY", "");
        groupId = bundle.getString("KEY_GROUP_ID");

        loadQuizHistory();
    }

    @Override
    public void showLoading() {
        // Each call of this callback issues a fresh request for the day's history.
        loadQuizHistory();
    }

    @Override
    public void onPageShown() {

    }

    final void loadQuizHistory() {
        // The request carries the group id, the current user's id and the day string.
        final String userId = appComponent().userSession().getUserId();
        loadingView.showLoading();
        historyRequest.track(appComponent().groupService().listGroupWinQuizHistory(groupId, userId, currentDay, new ResponseCallback<PBWinListGroupWinQuizHistoryRsp>() {
            @Override
            public void onSuccess(PBWinListGroupWinQuizHistoryRsp pbWinListGroupWinQuizHistoryRsp, int resultCode, String resultMessage) {
                // A null body on success is routed through onFailure, so the error state is shown
                // and the pull indicator is released just as for a failed call.
                if (pbWinListGroupWinQuizHistoryRsp == null) {
                    onFailure(pbWinListGroupWinQuizHistoryRsp, resultCode, resultMessage);
                } else {
                    // Clearing first makes each load a full replacement rather than an append,
                    // which is why refresh, retry and showLoading can all share this method.
                    adapter.clear();
                    // Flattens the response: each user gives one summary entry (user plus total
                    // amount) followed by one entry per quiz. For example, two users with three
                    // and one quizzes give 2 + 3 + 1 = 6 rows.
                    for (PBWinListGroupUserData pbWinListGroupUserData : pbWinListGroupWinQuizHistoryRsp.winUserData) {
                        adapter.addItem(new WinEntry(pbWinListGroupUserData.user, pbWinListGroupUserData.quizTotalAmount));
                        for (PBWinUserQuiz pbWinUserQuiz : pbWinListGroupUserData.winUserQuizs) {
                            adapter.addItem(new WinEntry(pbWinUserQuiz));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The final row count and the no-quiz-data tip text go to the loading view,
                    // with the error flag set to false.
                    loadingView.handleResultWithTips(adapter.getItemCount(), false, "暂无竞猜数据");
                    // Ends the pull animation even for loads started by retry or showLoading,
                    // since they run through this same callback.
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(PBWinListGroupWinQuizHistoryRsp pbWinListGroupWinQuizHistoryRsp, int resultCode, String resultMessage) {
                super.onFailure(pbWinListGroupWinQuizHistoryRsp, resultCode, resultMessage);
                loadingView.showError();
                refreshLayout.refreshComplete();
            }
        }));
    }

    /**
     * Pull-to-refresh handler holding a direct reference to the fragment; it reloads through the
     * fragment and keeps no state of its own.
     */
    public static class HistoryRefreshHandler extends RefreshHandler {
        final GroupQuizDetailDateFragment fragment;

        HistoryRefreshHandler(GroupQuizDetailDateFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(PtrFrameLayout ptrFrameLayout) {
            // Waits 50 ms before reloading and passes the fragment's lifecycle binding along with
            // the delayed call.
            RxThreadUtils.postDelay(this::reloadData, 50L, this.fragment.bindLifecycle());
        }

        private void reloadData() {
            this.fragment.loadQuizHistory();
        }
    }
}
