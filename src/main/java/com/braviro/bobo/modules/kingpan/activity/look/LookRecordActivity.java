/*
 * Shows a paged list of the signed-in user's quiz view history, first from a local cache and then
 * from the server. releaseResources reads KingPanCache off the main thread, and showRecords puts
 * any cached quizzes in the adapter before it starts a fresh request through loadRecords(0). Later
 * pages load through the recycler's load-more listener, 30 records at a time, with an offset equal
 * to the adapter's item count. Each request's CallWrapper is kept in subscription and, once
 * replaced, moves to earlierCalls so onDestroy can cancel it.
 */
package com.braviro.bobo.modules.kingpan.activity.look;

import android.content.Context;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.CallWrapper;
import unnamed.CollectionUtils;
import unnamed.KingPanCache;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.PwQuizAdapter;
import unnamed.StatusBarUtils;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;

public class LookRecordActivity extends BaseActivity {

	/**
	 * Built with setShowResult(true). Its item count is the offset for the next page and also
	 * decides whether the full loading view is shown.
	 */
	PwQuizAdapter adapter;

	LoadMoreRecyclerView recyclerView;
	LoadingView loadingView;

	private CallWrapper subscription;

	private final List<CallWrapper> earlierCalls = new ArrayList<>();

	@Override
	public void setupToolbar() {
		setContentView(R.layout.activity_look_record);
	}


	@Override
	public void initAdapter() {
		StatusBarUtils.hideStatusBar(this);
		topBarHandler.setTitle(R.string.title_look_record);
		recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);
		loadingView = (LoadingView) findViewById(R.id.loading_view);
		// The recycler is given to the loading view as its extra view, and handleResult below
		// reports item counts to it.
		loadingView.setExtraView(recyclerView);
		recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager((Context) this));
		adapter = new PwQuizAdapter(this);
		adapter.setShowResult(true);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void loadData() {
		loadingView.setOnRetryClickListener(this::onRetryClick);
		// Page size 30 matches the limit passed to listUserViewHistory. Load-more and retry both
		// continue from the current item count, so after 30 rows they ask for offset 30.
		recyclerView.setLoadMoreParams(30, new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadRecords(adapter.getItemCount());
			}

			@Override
			public void onRetry() {
				loadRecords(adapter.getItemCount());
			}
		});
	}

	/**
	 * The full-screen retry restarts at offset 0, so a successful response replaces the list.
	 */
	private void onRetryClick(View view) {
		loadRecords(0);
	}

	// 从缓存中获取列表
	private static List getCachedRecords() {
		return KingPanCache.cachedQuizzes();
	}

	@Override
	public void releaseResources() {
		RxThreadUtils.fromSupplier(LookRecordActivity::getCachedRecords)
				.compose(RxThreadUtils.ioToMainThread())
				.compose(bindLifecycle())
				.subscribe(this::showRecords, LookRecordActivity::logError);
	}

	/**
	 * An empty cache leaves the adapter as it is, and the network load runs in either case.
	 */
	private void showRecords(List records) {
		if (CollectionUtils.isNotEmpty(records)) {
			adapter.clearQuizzes();
			adapter.addQuizzes(records);
			adapter.notifyDataSetChanged();
		}
		loadRecords(0);
	}

	private static void logError(Throwable throwable) {
		Logger.logError(throwable, "execution occurs error:" + throwable);
	}


	private void loadRecords(final int offset) {
		// An offset of 0 or below marks a reset: the response replaces the adapter's contents and
		// is written back to the cache.
		final boolean isReset = offset <= 0;
		if (adapter.getItemCount() <= 0) {
			loadingView.showLoading();
		}
		// The replaced call is not cancelled here, only kept for onDestroy.
		if (subscription != null) earlierCalls.add(subscription);
		subscription = appComponent().pwQuizApi()
				.listUserViewHistory(AppContext.component().userSession().getUserId(), offset, 30,
						new AbstractResponseListener<PBPwUserQuizList>() {

					@Override
					public void onSuccessResponse(PBPwUserQuizList msg, int allPageNum, String extraData) {
						Logger.logDebug(msg);
						if (msg == null) {
							// A null body becomes an empty page, so the adapter and footer steps
							// below run unchanged.
							msg = new PBPwUserQuizList.Builder().userQuizes(new ArrayList<>()).build();
						}
						if (isReset) adapter.clearQuizzes();
						adapter.addQuizzes(msg.userQuizes);
						adapter.notifyDataSetChanged();
						loadingView.handleResult(adapter.getItemCount(), false);
						// The footer gets the number of records in this response, not the total.
						recyclerView.updateFooterState(CollectionUtils.size(msg.userQuizes));
						if (isReset) {
							final PBPwUserQuizList quizList = msg;
							// Only the first page is cached, and it is written on the IO thread.
							RxThreadUtils.runOnIO(() -> KingPanCache.cacheQuizzes(quizList));
						}
					}

					@Override
					public void onError(PBPwUserQuizList data, int code, String msg) {
						loadingView.handleResult(adapter.getItemCount(), true);
						// isReset tells the recycler whether the failed load was the first page.
						recyclerView.setLoadResult(isReset);
					}
				});
	}

	@Override
	protected void onDestroy() {
		// The most recent request is held in subscription and earlier ones in earlierCalls; all
		// are cancelled before teardown.
		for (CallWrapper call : earlierCalls) CallWrapper.cancelAndClear(call);
		earlierCalls.clear();
		CallWrapper.cancelAndClear(subscription);
		super.onDestroy();
	}
}
