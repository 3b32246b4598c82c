/*
 * Shows the paged list of ad orders for the group passed in the intent under "param_group", with
 * pull-to-refresh, a retry button on the loading view and load-more at the end of the list. Every
 * load goes through loadPage, which uses the current item count as the offset and a page size of
 * 30, then hands the response to an OrderCallback. That callback converts each order to an
 * AdGroupDetailItem and either replaces the list (offset 0) or appends to it. The binding, adapter
 * and group fields are shared by the activity, its pull handler and the callback. So setupToolbar
 * must run before initAdapter, and initAdapter before any load.
 */
package com.braviro.bobo.modules.groups.activity.ad.groupdetail;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.advertisement.PBAdOrder;
import com.braviro.bobo.protocol.advertisement.PBAdOrderList;
import com.braviro.bobo.protocol.group.PBGroup;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import unnamed.AdGroupDetailActivityBinding;
import unnamed.AdGroupDetailItem;
import unnamed.AdGroupDetailItemBinding;
import unnamed.BooleanCallback;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.DividerDecoration;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.RefreshHandler;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

/**
 * Implements BooleanCallback so that a caller can switch pull-to-refresh on or off through
 * onCheckedChanged.
 */
public class AdGroupDetailActivity extends BaseActivity implements BooleanCallback {
    /**
     * Created in setupToolbar; every later method reads its views through it, so it is null before
     * that call.
     */
    AdGroupDetailActivityBinding binding;
    /**
     * Holds the rows shown; its item count also serves as the offset for the next page request.
     */
    ItemAdapter<AdGroupDetailItem, AdGroupDetailItemBinding> adapter;
    /**
     * Read from the intent in initAdapter; when it is null the activity finishes without creating
     * the adapter.
     */
    private PBGroup group;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.ad_group_detail_activity);
    }

    @Override
    public void initAdapter() {
        // Without the group there is nothing to request, so the method returns before the adapter
        // exists and leaves adapter null.
        group = ((PBGroup) getIntent().getSerializableExtra("param_group"));
        if (group == null) {
            finish();
            return;
        }
        topBarHandler.setTitle(group.name);

        binding.recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = createAdapter());
        DividerDecoration.attachTo(binding.recyclerView);
        UiUtils.setupPullRefresh(this, binding.refreshLayout);
        binding.loadingView.setExtraView(binding.headerLayout);
    }

    private ItemAdapter<AdGroupDetailItem, AdGroupDetailItemBinding> createAdapter() {
        return new ItemAdapter<>(this, new ItemDelegate<AdGroupDetailItem, AdGroupDetailItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.ad_group_detail_item;
            }
        });
    }

    /**
     * The view argument is ignored. The first page is requested 50 ms later through a delay tied
     * to bindLifecycle().
     */
    private void refreshDelayed(View view) {
        RxThreadUtils.postDelay(() -> loadFirstPage(), 50L, bindLifecycle());
    }

    private void loadFirstPage() {
        loadPage(0);
    }

    @Override
    public void loadData() {
        // The loading view's retry always restarts from offset 0, while the list footer's retry
        // below resumes at the current count.
        binding.loadingView.setOnRetryClickListener(view -> refreshDelayed(view));
        binding.refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        // Pages hold 30 items and the offset is the number of rows already shown. For example,
        // after two full pages the count is 60, so the next request starts at index 60 and is
        // treated as a later page.
        binding.recyclerView.setLoadMoreParams(30, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                loadPage(adapter.getItemCount());
            }
        });
    }

    @Override
    public void onCheckedChanged(boolean isEnabled) {
        Logger.logDebug("call setEnabledPtrFrameLayout(): isEnabled = [%s]", isEnabled);
        binding.refreshLayout.setEnabled(isEnabled);
    }

    @Override
    public void releaseResources() {
        // A null group means initAdapter finished the activity before creating the adapter, and
        // loadPage would dereference both.
        if (group == null) {
            return;
        }
        loadPage(0);
    }

    private void loadPage(final int index) {
        // The spinner shows only while the list is empty, so existing rows stay visible during a
        // refresh or load-more.
        if (adapter.getItemCount() <= 0) binding.loadingView.showLoading();
        String token = AppContext.component().userSession().getUserId();
        boolean firstPage = (index == 0);
        // Sends the session's user id as the token argument, with the same page size of 30 that
        // load-more uses.
        AppContext.component().groupService().getAdAdvertiserGroupOutcomeList(token, group.groupId, index, 30, new OrderCallback(this, firstPage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiUtils.prepareRefresh(binding.refreshLayout);
    }

    /**
     * A static nested class that holds an explicit activity reference. A pull waits 50 ms and then
     * reloads from offset 0.
     */
    static class PullRefreshHandler extends RefreshHandler {
        final AdGroupDetailActivity activity;

        PullRefreshHandler(AdGroupDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(PtrFrameLayout frame) {
            RxThreadUtils.postDelay(() -> loadFirstPage(), 50L, activity.bindLifecycle());
        }

        private void loadFirstPage() {
            activity.loadPage(0);
        }
    }

    /**
     * Shows one page of ad orders; the first page replaces the current items.
     */
    static class OrderCallback extends ResponseCallback<PBAdOrderList> {
        final AdGroupDetailActivity activity;
        /**
         * Fixed when the callback is created, so each request gets its own callback that knows
         * whether to replace or append.
         */
        final boolean firstPage;

        OrderCallback(AdGroupDetailActivity activity, boolean firstPage) {
            this.activity = activity;
            this.firstPage = firstPage;
        }

        @Override
        public void onSuccess(PBAdOrderList pbAdOrderList, int resultCode, String resultMessage) {
            Logger.logDebug("call onSuccess(): pbAdOrderList = [%s], resultCode = [%s], resultMessage = [%s]", pbAdOrderList, resultCode, resultMessage);
            // Orders are wrapped as AdGroupDetailItem on RxThreadUtils.ioToMainThread(), and
            // the work is bound to the activity lifecycle.
            Observable.from(pbAdOrderList.items).map(pbAdOrder -> convert(pbAdOrder))
                    .compose(RxThreadUtils.ioToMainThread()).compose(activity.bindLifecycle()).toList().subscribe(new Subscriber<List<AdGroupDetailItem>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when converting or delivering the page fails. The loading
                            // view gets the current count with the error flag set, and the list
                            // footer switches to its error state.
                            Logger.logError(e, "execution occurs error:" + e);
                            activity.binding.loadingView.handleResult(activity.adapter.getItemCount(), true);
                            activity.binding.recyclerView.setError();
                        }

                        // Because of toList, the whole converted page arrives here as one list, so
                        // handleItems runs once per response.
                        @Override
                        public void onNext(List<AdGroupDetailItem> items) {
                            handleItems(items);
                        }

                        private void handleItems(List<AdGroupDetailItem> items) {
                            // The first page clears the list even when it is empty, so an empty
                            // response leaves an empty list.
                            if (firstPage) {
                                activity.adapter.clear();
                                activity.adapter.addAll(items);
                                activity.adapter.notifyDataSetChanged();
                            } else if (CollectionUtils.isNotEmpty(items)) {
                                // Inserts at the old end of the list. For example, 30 rows plus a
                                // page of 12 notifies positions 30 to 41.
                                int position = activity.adapter.getItemCount();
                                activity.adapter.addAll(items);
                                activity.adapter.notifyItemRangeInserted(position, items.size());
                            }
                            activity.binding.loadingView.handleResult(activity.adapter.getItemCount(), false);
                            // The footer gets the size of this page alone, not the running total.
                            activity.binding.recyclerView.updateFooterState(CollectionUtils.size(items));
                        }
                    });
        }

        @Override
        public void onError(PBAdOrderList pbAdOrderList, int resultCode, String resultMessage) {
            // A failure reported by the server updates the views in the same way as a failure in
            // the conversion stream.
            super.onError(pbAdOrderList, resultCode, resultMessage);
            Logger.logDebug("call onFailure(): pbAdOrderList = [%s], resultCode = [%s], resultMessage = [%s]", pbAdOrderList, resultCode, resultMessage);
            activity.binding.loadingView.handleResult(activity.adapter.getItemCount(), true);
            activity.binding.recyclerView.setError();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Ends the pull-to-refresh indicator. Pull, retry and load-more requests all use this
            // callback, so it runs for each of them.
            activity.binding.refreshLayout.refreshComplete();
        }

        /**
         * Wraps each order one to one with no filtering, so a page has as many rows as orders.
         */
        public static AdGroupDetailItem convert(PBAdOrder pbAdOrder) {
            return createItem(pbAdOrder);
        }

        private static AdGroupDetailItem createItem(PBAdOrder pbAdOrder) {
            return new AdGroupDetailItem(pbAdOrder);
        }
    }
}
