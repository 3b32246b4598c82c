/*
 * Shows the user's award income as a header filled by getAdGroupAward above a paged list of orders
 * from getAdUserIncomeList, with pull-to-refresh, retry and load-more. The header and the list
 * come from separate requests. loadAward sets the binding's header, while loadPage pages through
 * orders by item-count offset with a page size of 30 and passes each response to OrderCallback.
 * That callback converts orders to AwardItem, then either replaces the list (offset 0) or appends
 * to it. Retry, pull-refresh and releaseResources request both the header and the first page,
 * while load-more requests only list pages.
 */
package com.braviro.bobo.modules.groups.activity.ad.mineaward;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.advertisement.PBAdGroupAwardRsp;
import com.braviro.bobo.protocol.advertisement.PBAdOrder;
import com.braviro.bobo.protocol.advertisement.PBAdOrderList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import unnamed.AdMineAwardActivityBinding;
import unnamed.AwardHeader;
import unnamed.AwardItem;
import unnamed.BooleanCallback;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.DividerDecoration;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.AdMineAwardItemBinding;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.RefreshHandler;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

public class AdMineAwardActivity extends BaseActivity implements BooleanCallback {
    /**
     * Created in setupToolbar and read by every later method, so setupToolbar must run before
     * initAdapter.
     */
    AdMineAwardActivityBinding binding;
    /**
     * Its item count is both the number of rows shown and the offset for the next page request.
     */
    ItemAdapter<AwardItem, AdMineAwardItemBinding> adapter;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.ad_mine_award_activity);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.ad_mine_award_title);

        binding.recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = createAdapter());
        DividerDecoration.attachTo(binding.recyclerView);
        UiUtils.setupPullRefresh(this, binding.refreshLayout);
        // Gives the loading view the refresh layout and a factory for the header. createHeaderView
        // inflates a new view on each call.
        binding.loadingView.setViewCreator(binding.refreshLayout, () -> createHeaderView());
    }

    private View createHeaderView() {
        // Inflates with a null parent, so the view is not attached to anything yet.
        return View.inflate(getActivity(), R.layout.ad_mine_award_header, null);
    }

    private ItemAdapter<AwardItem, AdMineAwardItemBinding> createAdapter() {
        return new ItemAdapter<>(this, new ItemDelegate<AwardItem, AdMineAwardItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.ad_mine_award_item;
            }
        });
    }

    @Override
    public void loadData() {
        binding.loadingView.setOnRetryClickListener(view -> onRetryClick(view));
        binding.refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        // Load-more and footer retry both continue from the current count. For example, after one
        // full page of 30 they request index 30 as a later page.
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

    /**
     * The view argument is ignored. Unlike the pull handler, this retry reloads at once, fetching
     * both the header and the first page.
     */
    private void onRetryClick(View view) {
        loadAward();
        loadPage(0);
    }

    @Override
    public void onCheckedChanged(boolean isEnabled) {
        Logger.logDebug("call setEnabledPtrFrameLayout(): isEnabled = [%s]", isEnabled);
        binding.refreshLayout.setEnabled(isEnabled);
    }

    /**
     * Same full reload as a retry: header first, then the list from offset 0.
     */
    @Override
    public void releaseResources() {
        loadAward();
        loadPage(0);
    }

    /**
     * Package-private so that PullRefreshHandler can call it. On success a new AwardHeader is
     * built from the response and set on the binding. On failure the header keeps its previous
     * value and only a debug line is logged after the base handling.
     */
    final void loadAward() {
        String token = AppContext.component().userSession().getUserId();
        AppContext.component().groupService().getAdGroupAward(token, new ResponseCallback<PBAdGroupAwardRsp>() {
            @Override
            public void onSuccess(PBAdGroupAwardRsp pbAdGroupAwardRsp, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): pbAdGroupAwardRsp = [%s], resultCode = [%s], resultMessage = [%s]", pbAdGroupAwardRsp, resultCode, resultMessage);
                binding.setHeader(new AwardHeader(pbAdGroupAwardRsp));
            }

            @Override
            public void onError(PBAdGroupAwardRsp pbAdGroupAwardRsp, int resultCode, String resultMessage) {
                super.onError(pbAdGroupAwardRsp, resultCode, resultMessage);
                Logger.logDebug("call onFailure(): pbAdGroupAwardRsp = [%s], resultCode = [%s], resultMessage = [%s]", pbAdGroupAwardRsp, resultCode, resultMessage);
            }
        });
    }

    private void loadPage(final int index) {
        // The spinner shows only while the list is empty, so existing rows stay visible during a
        // refresh or load-more.
        if (adapter.getItemCount() <= 0) binding.loadingView.showLoading();
        String token = AppContext.component().userSession().getUserId();
        // Only offset 0 marks the first page, whose result replaces the list instead of appending
        // to it.
        boolean firstPage = (index == 0);
        // Sends the session's user id as the token argument, with the same page size of 30 that
        // load-more uses.
        AppContext.component().groupService().getAdUserIncomeList(token, index, 30, new OrderCallback(this, firstPage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiUtils.prepareRefresh(binding.refreshLayout);
    }

    /**
     * A static nested class that holds an explicit activity reference. A pull waits 50 ms on a
     * delay tied to bindLifecycle() before reloading.
     */
    static class PullRefreshHandler extends RefreshHandler {
        final AdMineAwardActivity activity;

        PullRefreshHandler(AdMineAwardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(PtrFrameLayout frame) {
            RxThreadUtils.postDelay(() -> loadFirstPage(), 50L, activity.bindLifecycle());
        }

        /**
         * The header and first-page requests are sent back to back. Neither waits for the other,
         * so their responses can arrive in either order.
         */
        private void loadFirstPage() {
            activity.loadAward();
            activity.loadPage(0);
        }
    }

    /**
     * Shows one page of award orders; the first page replaces the current items.
     */
    static class OrderCallback extends ResponseCallback<PBAdOrderList> {
        final AdMineAwardActivity activity;
        /**
         * Set per request, so a late response from a load-more still appends rather than
         * replacing.
         */
        final boolean firstPage;

        OrderCallback(AdMineAwardActivity activity, boolean firstPage) {
            this.activity = activity;
            this.firstPage = firstPage;
        }

        @Override
        public void onSuccess(PBAdOrderList pbAdOrderList, int resultCode, String resultMessage) {
            Logger.logDebug("call onSuccess(): pbAdOrderList = [%s], resultCode = [%s], resultMessage = [%s]", pbAdOrderList, resultCode, resultMessage);
            // Each order becomes one AwardItem. The items are moved to the main thread, tied to
            // bindLifecycle(), and collected by toList into one list.
            Observable.from(pbAdOrderList.items).map(pbAdOrder -> convert(pbAdOrder))
                    .compose(RxThreadUtils.ioToMainThread()).compose(activity.bindLifecycle()).toList().subscribe(new Subscriber<List<AwardItem>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a conversion or delivery failure, the loading view gets the
                            // current count with the error flag set, and the footer shows its
                            // error state so the user can retry.
                            Logger.logError(e, "execution occurs error:" + e);
                            activity.binding.loadingView.handleResult(activity.adapter.getItemCount(), true);
                            activity.binding.recyclerView.setError();
                        }

                        @Override
                        public void onNext(List<AwardItem> items) {
                            handleItems(items);
                        }

                        private void handleItems(List<AwardItem> items) {
                            if (firstPage) {
                                // The first page clears the list even when it is empty, so an
                                // empty response leaves no rows.
                                activity.adapter.clear();
                                activity.adapter.addAll(items);
                                activity.adapter.notifyDataSetChanged();
                            } else if (CollectionUtils.isNotEmpty(items)) {
                                // The old count is the first new position. For example, 60 rows
                                // plus a page of 5 notifies positions 60 to 64.
                                int position = activity.adapter.getItemCount();
                                activity.adapter.addAll(items);
                                activity.adapter.notifyItemRangeInserted(position, items.size());
                            }
                            // The loading view gets the new total without the error flag. The
                            // footer gets only the size of this page.
                            activity.binding.loadingView.handleResult(activity.adapter.getItemCount(), false);
                            activity.binding.recyclerView.updateFooterState(CollectionUtils.size(items));
                        }
                    });
        }

        @Override
        public void onError(PBAdOrderList pbAdOrderList, int resultCode, String resultMessage) {
            // A failure reported by the server is handled like a stream error: error flag on the
            // loading view and the footer set to error.
            super.onError(pbAdOrderList, resultCode, resultMessage);
            Logger.logDebug("call onFailure(): pbAdOrderList = [%s], resultCode = [%s], resultMessage = [%s]", pbAdOrderList, resultCode, resultMessage);
            activity.binding.loadingView.handleResult(activity.adapter.getItemCount(), true);
            activity.binding.recyclerView.setError();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Ends the pull-to-refresh indicator for list requests. The separate award request in
            // loadAward does not call this.
            activity.binding.refreshLayout.refreshComplete();
        }

        /**
         * Wraps each order one to one with no filtering, so a page has as many rows as orders.
         */
        public static AwardItem convert(PBAdOrder pbAdOrder) {
            return createItem(pbAdOrder);
        }

        private static AwardItem createItem(PBAdOrder pbAdOrder) {
            return new AwardItem(pbAdOrder);
        }
    }
}
