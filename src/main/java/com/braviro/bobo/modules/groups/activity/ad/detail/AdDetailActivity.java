/*
 * Shows the current user's advertiser orders: a header that summarises the advertiser group-list
 * response, then one row per group order. setupToolbar inflates the content binding, and
 * initAdapter wraps the row adapter in a HeaderRecyclerAdapter that carries the header view.
 * releaseResources and the retry button both run loadAdvertiserGroups, which asks the group
 * service for the list by user id. On success the header is rebound and each order becomes an
 * AdDetailItem, built off the main thread and applied on it. Failures show the loading view's
 * error state. Tapping a row opens AdGroupDetailActivity with that order's group.
 */
package com.braviro.bobo.modules.groups.activity.ad.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.groups.activity.ad.groupdetail.AdGroupDetailActivity;
import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupListRsp;
import com.braviro.bobo.protocol.advertisement.PBAdGroupOrderDetail;
import com.squareup.wire.Message;

import java.util.List;

import unnamed.AdDetailActivityBinding;
import unnamed.AdDetailHeaderBinding;
import unnamed.AdDetailHeaderItem;
import unnamed.AdDetailItem;
import unnamed.AdDetailItemBinding;
import unnamed.DeviceUtils;
import unnamed.DividerDecoration;
import unnamed.HeaderRecyclerAdapter;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

/**
 * class: 明细广告管理界面
 */
public class AdDetailActivity extends BaseActivity {
    /**
     * Set in setupToolbar; every later step uses it, so setupToolbar has to run before initAdapter
     * and any load.
     */
    AdDetailActivityBinding binding;
    /**
     * Wraps dataAdapter with the header; this is the adapter attached to the recycler view.
     */
    HeaderRecyclerAdapter adapter;
    /**
     * Holds only the order rows; its count decides whether a load shows the loading spinner.
     */
    ItemAdapter<AdDetailItem, AdDetailItemBinding> dataAdapter;
    /**
     * Rebound with a new AdDetailHeaderItem on each successful load.
     */
    AdDetailHeaderBinding headerBinding;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        // The content view is inflated here through data binding, not from a layout annotation.
        binding = DataBindingUtil.setContentView(AdDetailActivity.this, R.layout.ad_detail_activity);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_ad_detail);
        // The assignment inside the call keeps a direct reference to the row adapter for later
        // clear and add calls.
        adapter = new HeaderRecyclerAdapter(dataAdapter = createDataAdapter());
        adapter.addHeaderView(createHeaderView());
        binding.recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        DividerDecoration.attachTo(binding.recyclerView);
        binding.loadingView.setExtraView(binding.recyclerView);
    }


    private View createHeaderView() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ad_detail_header, null, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. They are needed because the header is
        // inflated with no parent, so the root's layout params from the XML are not applied.
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return headerBinding.getRoot();
    }

    private ItemAdapter<AdDetailItem, AdDetailItemBinding> createDataAdapter() {
        return new ItemAdapter<>(this, new ItemDelegate<AdDetailItem, AdDetailItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.ad_detail_item;
            }

            @Override
            public void bindItem(ItemViewHolder<AdDetailItem> item, int position, AdDetailItem model, AdDetailItemBinding binding) {
                super.bindItem(item, position, model, binding);
                binding.rootLayout.setOnClickListener(v -> onItemClick(item, v));
            }

            private void onItemClick(ItemViewHolder<AdDetailItem> item, View v) {
                Bundle bundle = new Bundle();
                // Passes the order's group as a Serializable under "param_group".
                bundle.putSerializable("param_group", item.getItem().orderDetail.group);
                Navigator.startActivityWithBundle(AdDetailActivity.this, AdGroupDetailActivity.class, bundle);
            }
        });
    }

    private void onRetryClick(View v) {
        // Reloads after a 50 ms delay, with the delay bound to this activity's lifecycle.
        RxThreadUtils.postDelay(() -> refreshFromParent(), 50, bindLifecycle());
    }

    private void refreshFromParent() {
        loadAdvertiserGroups();
    }

    @Override
    public void loadData() {
        // Only wires retry; the first load comes from releaseResources.
        binding.loadingView.setOnRetryClickListener(this::onRetryClick);
    }

    @Override
    public void releaseResources() {
        // Starts the first load of the advertiser's orders.
        loadAdvertiserGroups();
    }


    private void loadAdvertiserGroups() {
        // Shows the spinner only when no rows are shown, so a reload keeps existing rows visible
        // until the result arrives.
        if (dataAdapter.getItemCount() <= 0) {
            binding.loadingView.showLoading();
        }
        String userId = AppContext.component().userSession().getUserId();
        // The callback receives a generic Message and casts it to PBAdAdvertiserGroupListRsp
        // before handling it.
        AppContext.component().groupService().getAdAdvertiserGroupList(userId, new ResponseCallback() {

            @Override
            public void onFailure(Message message, int resultCode, String resultMessage) {
                handleFailure((PBAdAdvertiserGroupListRsp) message, resultCode, resultMessage);
            }

            @Override
            public void onSuccess(Message message, int resultCode, String resultMessage) {
                handleSuccess((PBAdAdvertiserGroupListRsp) message, resultCode, resultMessage);
            }

            public void handleSuccess(PBAdAdvertiserGroupListRsp pbAdAdvertiserGroupListRsp, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): pbAdAdvertiserGroupListRsp = [%s], resultCode = [%s], resultMessage = [%s]", pbAdAdvertiserGroupListRsp, resultCode, resultMessage);
                // The header is updated from the response before the rows are mapped.
                headerBinding.setItem(new AdDetailHeaderItem(pbAdAdvertiserGroupListRsp));

                // Each group order maps to exactly one row, with no filtering, and toList delivers
                // them all in one onNext.
                Observable.from(pbAdAdvertiserGroupListRsp.groupOrders)
                        .map(this::toOrderItem)
                        .compose(RxThreadUtils.ioToMainThread())
                        .compose(bindLifecycle())
                        .toList()
                        .subscribe(new Subscriber() {

                            @Override
                            public void onNext(Object o) {
                                applyOrders((List<AdDetailItem>) o);
                            }


                            @Override
                            public void onError(Throwable throwable) {
                                Logger.logError(throwable, "execution occurs error:" + throwable);
                                // A mapping error logs the throwable and shows the error state.
                                binding.loadingView.handleResult(0, true);
                            }


                            @Override
                            public void onCompleted() {

                            }


                            private void applyOrders(List<AdDetailItem> orderItems) {
                                // Replaces the rows, then notifies the wrapping adapter, since
                                // that is the one the recycler view observes.
                                dataAdapter.clear();
                                dataAdapter.addAll(orderItems);
                                adapter.notifyDataSetChanged();
                                binding.loadingView.handleResult(dataAdapter.getItemCount(), false);
                            }
                        });
            }

            public void handleFailure(PBAdAdvertiserGroupListRsp pbAdAdvertiserGroupListRsp, int resultCode, String resultMessage) {
                // Runs the base callback's failure handling first, then logs and shows the error
                // state even when rows are already shown.
                super.onFailure(pbAdAdvertiserGroupListRsp, resultCode, resultMessage);
                Logger.logDebug("call onFailure(): pbAdAdvertiserGroupListRsp = [%s], resultCode = [%s], resultMessage = [%s]", pbAdAdvertiserGroupListRsp, resultCode, resultMessage);
                binding.loadingView.handleResult(0, true);
            }

            private AdDetailItem toOrderItem(PBAdGroupOrderDetail item) {
                return wrapOrder(item);
            }


            // Wraps each order detail in its own AdDetailItem; the row's click later reads
            // orderDetail.group from it.
            private AdDetailItem wrapOrder(PBAdGroupOrderDetail pbAdGroupOrderDetail) {
                return new AdDetailItem(pbAdGroupOrderDetail);
            }

        });
    }

}
