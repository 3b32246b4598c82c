/*
 * Lists the current user's own quiz wins, showing a cache first and adding pull-to-refresh and
 * paging in steps of 20. onRelease loads the cached list off the main thread and shows it if it is
 * non-empty. It then always requests the first page from the server. Each server response goes to
 * its own QuizHistoryCallback, which clears the adapter on refresh loads, appends otherwise, and
 * writes refreshed first pages back to the cache. Load-more requests use the adapter's item count
 * as the offset, so the adapter contents serve as the paging cursor.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.view.View;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;
import com.braviro.bobo.view.HeaderSeperator;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.WinQuizAdapter;
import unnamed.OddsFormatter;
import unnamed.HeaderViewHelper;
import unnamed.CollectionUtils;
import unnamed.ViewUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.LoadMoreListener;
import unnamed.RefreshHandler;
import unnamed.ResponseCallback;

public class PersonalQuizDetailFragment extends BaseFragment {
    LoadingView loadingView;
    PtrFrameLayout refreshLayout;
    LoadMoreRecyclerView recyclerView;

    /**
     * Holds cached rows and server rows alike; a refresh response clears it, so cached rows stay
     * only until the first page arrives.
     */
    WinQuizAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.personal_quiz_detail_fragment;
    }

    @Override
    public void onEnter() {
        recyclerView = (LoadMoreRecyclerView) findView(R.id.recycler_view);
        refreshLayout = (PtrFrameLayout) findView(R.id.refresh_layout);
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setExtraView(refreshLayout);

        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = new WinQuizAdapter(getContext());
        recyclerView.setAdapter(adapter);
        HeaderViewHelper.setHeaderView(recyclerView, new HeaderSeperator(getActivity()));
    }

    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(this::onRetryClick);
        // Pull-to-refresh restarts from offset 0 with the refresh flag set, so the callback
        // replaces the list.
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                requestQuizList(true, 0, 20);
            }
        });

        // The 20 given to the recycler equals the limit of every request made here.
        recyclerView.setLoadMoreParams(20, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset is the number of rows already loaded; after two full pages the next
                // request is offset 40, limit 20.
                requestQuizList(false, adapter.getItemCount(), 20);
            }

            @Override
            public void onRetry() {
                // Retrying a failed page repeats the same offset, since that page added no rows.
                requestQuizList(false, adapter.getItemCount(), 20);
            }
        });
    }

    @Override
    public void onRelease() {
        // The cache is read on the IO thread and delivered on the main thread, bound to the
        // fragment's lifecycle. A read error is logged, and then it is handled like an empty
        // cache, so the loading view is shown and a first page is requested.
        RxThreadUtils.fromSupplier(PersonalQuizDetailFragment::fetchCachedQuizList)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::showQuizList, e -> {
                    logError(e);
                    showQuizList(null);
                });
    }

    /**
     * Runs on the IO thread through the chain in onRelease and returns the list loaded through
     * OddsFormatter.
     */
    private static PBWinUserQuizList fetchCachedQuizList() {
        appComponent().oddsFormatter();
        return OddsFormatter.loadWinQuizList();
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }

    /**
     * isRefresh travels with the callback, so the response knows whether to replace or append and
     * whether to write the cache.
     */
    private void requestQuizList(final boolean isRefresh, int offset, int limit) {
        appComponent().groupService().getUserWinQuizHistory(offset, limit, new QuizHistoryCallback(this, isRefresh));
    }

    /**
     * Cached rows are appended and shown at once; with no cache the loading view is shown instead.
     * In both cases the first page is then requested, and its response replaces the cached rows.
     */
    private void showQuizList(PBWinUserQuizList data) {
        if (data != null && CollectionUtils.isNotEmpty(data.winUserQuizs)) {
            adapter.addQuizzes(data.winUserQuizs);
            adapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading();
        }

        requestQuizList(true, 0, 20);
    }

    private void onRetryClick(View view) {
        // Retry from the error view restarts from offset 0 instead of continuing the paging.
        requestQuizList(true, 0, 20);
    }

    /**
     * Static class with an explicit fragment reference; each request gets a new instance, which
     * fixes isRefresh for that request.
     */
    public static class QuizHistoryCallback extends ResponseCallback<PBWinUserQuizList> {
        final PersonalQuizDetailFragment fragment;
        final boolean isRefresh;

        QuizHistoryCallback(PersonalQuizDetailFragment fragment, boolean isRefresh) {
            this.fragment = fragment;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(PBWinUserQuizList pbWinUserQuizList, int resultCode, String resultMessage) {
            Logger.logDebug("getWinQuizList:%s", pbWinUserQuizList);
            // Clearing only on refresh makes the first page a replacement and later pages an
            // append.
            if (isRefresh) {
                fragment.adapter.clear();
            }
            fragment.adapter.addQuizzes(pbWinUserQuizList.winUserQuizs);
            fragment.adapter.notifyDataSetChanged();
            // The error flag is false here, and the row count after merging goes to the loading
            // view.
            fragment.loadingView.handleResult(fragment.adapter.getItemCount(), false);
            // The size of the returned page, not the total row count, is passed to the footer.
            fragment.recyclerView.updateFooterState(CollectionUtils.size(pbWinUserQuizList.winUserQuizs));

            if (isRefresh) {
                // Only refresh responses are written to the cache, and the write runs off the main
                // thread.
                RxThreadUtils.runOnIO(() -> saveQuizList(pbWinUserQuizList));
            }
        }

        private static void saveQuizList(PBWinUserQuizList data) {
            PersonalQuizDetailFragment.appComponent().oddsFormatter();
            OddsFormatter.saveWinQuizList(data);
        }

        @Override
        public void onFailure(PBWinUserQuizList pbWinUserQuizList, int resultCode, String resultMessage) {
            // The error flag is true, and the rows already shown are counted alongside it.
            fragment.loadingView.handleResult(fragment.adapter.getItemCount(), true);
            // isRefresh is passed so the recycler can tell a failed refresh from a failed page
            // load.
            fragment.recyclerView.setLoadResult(isRefresh);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // The pull-to-refresh animation is ended here, not in onSuccess or onFailure.
            fragment.refreshLayout.refreshComplete();
        }
    }
}
