/*
 * Shows a paged list of quizzes from users the current user follows, 20 per request, with
 * pull-to-refresh, load-more and a retry button. onEnter binds the views and adapter, onExit
 * attaches the listeners that use them, and onRelease first shows the locally cached list and then
 * asks the server for page one. requestQuizPage is the only path to the server: a refresh replaces
 * the adapter contents and caches the new first page on an IO thread, while a load-more appends.
 * Load-more and retry take their offset from the adapter's current item count, so the adapter is
 * the state these paths share.
 */
package com.braviro.bobo.modules.kingpan.activity.attention;

import android.content.Context;
import android.view.View;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.bobo.view.HeaderSeperator;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AbstractResponseListener;
import unnamed.ChatReadEvent;
import unnamed.HeaderViewHelper;
import unnamed.LoadMoreListener;
import unnamed.OddsFormatter;
import unnamed.PwQuizAdapter;
import unnamed.RefreshHandler;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CollectionUtils;
import unnamed.ViewUtils;

public class AttentionNewQuizFragment extends BaseFragment {


    LoadMoreRecyclerView recyclerView;

    LoadingView loadingView;

    PtrFrameLayout refreshLayout;

    PwQuizAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_quiz;
    }

    /**
     * Assigns the fields that onExit, onRelease and every response callback use, so it must run
     * before them.
     */
    @Override
    public void onEnter() {
        recyclerView = (LoadMoreRecyclerView) getView().findViewById(R.id.recycler_view);
        refreshLayout = (PtrFrameLayout) getView().findViewById(R.id.refresh_layout);
        UiUtils.setupPullRefresh(getContext(), refreshLayout);
        loadingView = (LoadingView) getView().findViewById(R.id.loading_view);
        loadingView.setExtraView(recyclerView);

        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager((Context) getActivity()));
        adapter = new PwQuizAdapter(getContext());
        recyclerView.setAdapter(adapter);
        HeaderViewHelper.setHeaderView(recyclerView, new HeaderSeperator(getActivity()));
    }


    /**
     * The View argument is ignored; it exists only so the method fits the retry click listener.
     */
    private void loadFirstPage(View view) {
        requestQuizPage(true, 0, 20);
    }


    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(this::loadFirstPage);

        // Load-more and retry continue from the current item count: with 40 quizzes shown the
        // request asks for offset 40, limit 20.
        recyclerView.setLoadMoreParams(20, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestQuizPage(false, adapter.getItemCount(), 20);
            }

            @Override
            public void onRetry() {
                requestQuizPage(false, adapter.getItemCount(), 20);
            }
        });
        // A pull restarts at offset 0, so the response replaces the list instead of appending to
        // it.
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                requestQuizPage(true, 0, 20);
            }
        });
    }


    /**
     * Reads the locally stored quiz list shown before the first request returns.
     */
    private static PBPwUserQuizList fetchQuizList() {
        // The formatter returned here is discarded; the list comes from OddsFormatter's static
        // getter.
        appComponent().oddsFormatter();
        return OddsFormatter.getUserQuizList();
    }


    @Override
    public void onRelease() {
        // If reading the cache throws, the error is only logged and showQuizList never runs, so no
        // network request is made from this path.
        RxThreadUtils.fromSupplier(AttentionNewQuizFragment::fetchQuizList)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(this.<PBPwUserQuizList>bindLifecycle())
                .subscribe(this::showQuizList, AttentionNewQuizFragment::logError);
    }


    private void showQuizList(PBPwUserQuizList model) {
        // Cached quizzes appear at once; with no cache the loading state shows until the server
        // answers.
        if (model != null && CollectionUtils.isNotEmpty(model.userQuizes)) {
            adapter.addQuizzes(model.userQuizes);
            adapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading();
        }
        // Runs even when cached items are shown; as a refresh it clears them once the fresh page
        // arrives.
        requestQuizPage(true, 0, 20);
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }


    private void requestQuizPage(final boolean isRefresh, final int offset, int limit) {
        appComponent().pwQuizApi().getFollowUserQuizList(offset, limit, new AbstractResponseListener<PBPwUserQuizList>() {
            @Override
            public void onSuccessResponse(PBPwUserQuizList data, int code, String msg) {
                onQuizListLoaded(data, code, msg);
            }

            @Override
            public void onError(PBPwUserQuizList data, int code, String msg) {
                onQuizListError(data, code, msg);
            }

            public void onQuizListLoaded(PBPwUserQuizList data,
                                         int code,
                                         String msg) {
                Logger.logDebug("getTopUserList:%s", data);
                // A null body shows the empty state and leaves any items already in the adapter in
                // place.
                if (data == null) {
                    loadingView.showEmpty();
                } else {
                    if (isRefresh) {
                        // Clearing before appending keeps cached or older pages from being
                        // duplicated by the fresh first page.
                        adapter.clearQuizzes();
                        // keep the first page for the next start
                        RxThreadUtils.runOnIO(() -> cacheQuizList(data));
                    }

                    adapter.addQuizzes(data.userQuizes);
                    adapter.notifyDataSetChanged();
                    loadingView.handleResult(adapter.getItemCount(), false);
                    // The footer gets only this page's item count, not the total.
                    recyclerView.updateFooterState(CollectionUtils.size(data.userQuizes));
                }
            }

            private void cacheQuizList(PBPwUserQuizList quizList) {
                appComponent().oddsFormatter();
                OddsFormatter.cacheQuizList(quizList);
            }

            public void onQuizListError(PBPwUserQuizList data,
                                        int code, String msg) {
                // Errors pass true to handleResult with the current count, so items already shown
                // stay; setLoadResult learns whether the failed call was a refresh.
                loadingView.handleResult(adapter.getItemCount(), true);
                recyclerView.setLoadResult(isRefresh);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Resets the pull-to-refresh indicator once the request finishes, whichever path
                // started it.
                refreshLayout.refreshComplete();
            }
        });
    }

    @Subscribe
    public void onAttentionActionEvent(ChatReadEvent actionEvent) {
        requestQuizPage(true, 0, 20);
    }


}
