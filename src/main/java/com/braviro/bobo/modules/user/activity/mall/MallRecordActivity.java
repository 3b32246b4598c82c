/*
 * Shows the user's mall order history as a paged list inside a centered, dialog-shaped window.
 * loadOrders fetches pages of five orders from userApi, starting at a given offset. With clear set
 * it empties the adapter and shows the loading view, which is used for the first load and for
 * retry. With clear unset it appends, which is used for load-more and footer retry. Each result
 * updates the adapter, the loading view and the list footer, and a clearing load also resizes the
 * window. The adapter binds each order's time, goods name, price and status text into
 * item_mall_record.
 */
package com.braviro.bobo.modules.user.activity.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrder;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrderList;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrderStatus;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.ArrayList;

import unnamed.BaseViewHolder;
import unnamed.NullSafe;
import unnamed.CollectionUtils;
import unnamed.ItemListAdapter;
import unnamed.Logger;
import unnamed.LoadMoreListener;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import unnamed.MallRecordRetryClickListener;
import unnamed.FormatUtils;

public class MallRecordActivity extends BaseActivity {

    private ItemListAdapter<PBMallGoodsOrder> orderAdapter;
    private LoadingView loadingView;
    private LoadMoreRecyclerView orderList;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_mall_record);
    }

    @Override
    public void initAdapter() {
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        orderList = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);
        loadingView.setExtraView(orderList);
        orderList.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        orderAdapter = createAdapter();
        orderList.setAdapter(orderAdapter);

        Window window = this.getWindow();
        // Padding is in pixels, 80 on each side. Width matches the parent and height wraps
        // content, centered, so the window looks like a dialog until setWindowHeight fixes a
        // height.
        window.getDecorView().setPadding(80, 0, 80, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void loadData() {
        // Both callbacks request from offset equal to the current item count with size 5. For
        // example, after 10 orders are shown the next request starts at 10. onRetry first puts the
        // list back into its loading state.
        orderList.setLoadMoreParams(5, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadOrders(false, orderAdapter.getItemCount(), 5);
            }

            @Override
            public void onRetry() {
                orderList.setLoading();
                loadOrders(false, orderAdapter.getItemCount(), 5);
            }
        });

        loadingView.setOnRetryClickListener(MallRecordRetryClickListener.create(this));
    }

    /**
     * A loading-view retry restarts from offset 0 and clears the list.
     */
    private void onRetryClick(View view) {
        loadOrders(true, 0, 5);
    }

    @Override
    public void releaseResources() {
        // Initial load, as a clearing request from offset 0.
        loadOrders(true, 0, 5);
    }

    /**
     * clear chooses between reset and append. indexStart is the server offset and size is the page
     * length.
     */
    private void loadOrders(final boolean clear, int indexStart, int size) {
        Logger.logDebug("loadData clear,%s.", clear);
        if (clear) {
            loadingView.showLoading();
            orderAdapter.clear();
            Logger.logDebug("loadData clear.");
        }
        appComponent().userApi().getMallGoodsOrders(indexStart, size, new ResponseCallback(){
            @Override
            public void onSuccessResponse(Message message, int code, String msg) {
                handleOrderSuccess((PBMallGoodsOrderList) message, code, msg);
            }

            @Override
            public void onError(Message message, int code, String errorMsg) {
                handleOrderError((PBMallGoodsOrderList) message, code, errorMsg);
            }

            public void handleOrderError(PBMallGoodsOrderList pbMallGoodsOrderList, int code, String errorMsg) {
                // Base error handling runs first. The loading view is then told an error occurred,
                // with the current count, so it can choose between an error screen and the kept
                // list. A failed clearing load also fixes the window at 300.
                super.onError(pbMallGoodsOrderList, code, errorMsg);
                loadingView.handleResult(orderAdapter.getItemCount(), true);
                orderList.setLoadResult(clear);
                if (clear) {
                    setWindowHeight(300);
                }
            }


            public void handleOrderSuccess(PBMallGoodsOrderList pbMallGoodsOrderList, int code, String msg) {

                Logger.logDebug("pbMallGoodsOrderList:%s",
                        pbMallGoodsOrderList == null ? null : pbMallGoodsOrderList.orderList);
                // A null reply is replaced by an empty list, so addAll, the loading view and the
                // footer all run normally. The footer then receives 0.
                pbMallGoodsOrderList = pbMallGoodsOrderList != null ? pbMallGoodsOrderList : new PBMallGoodsOrderList.Builder()
                        .orderList(new ArrayList<>()).build();

                orderAdapter.addAll(pbMallGoodsOrderList.orderList);
                orderAdapter.notifyDataSetChanged();
                loadingView.handleResult(orderAdapter.getItemCount(), false);
                // The footer gets this page's size, not the total. A page shorter than 5 is how
                // the list can tell there is no more data.
                orderList.updateFooterState(CollectionUtils.size(pbMallGoodsOrderList.orderList));

                // Enlarge the dialog window once a full page is shown
                if (clear && orderAdapter.getItemCount() >= 5) {
                    setWindowHeight(574);
                }
            }
        });
    }

    /**
     * Height is in pixels as WindowManager.LayoutParams expects, and width is reset to match the
     * parent each time.
     */
    private void setWindowHeight(int height) {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        window.setAttributes(params);
    }

    private ItemListAdapter<PBMallGoodsOrder> createAdapter() {
        return new ItemListAdapter<PBMallGoodsOrder>(this) {
            @Override
            public BaseViewHolder<PBMallGoodsOrder> newHolder(Context context, ViewGroup parent, int viewType) {
                View view = View.inflate(context, R.layout.item_mall_record, null);
                return new BaseViewHolder<>(view);
            }

            @Override
            public void bindItem(BaseViewHolder<PBMallGoodsOrder> holder, int position, PBMallGoodsOrder pbMallGoodsOrder) {
                // A null order binds nothing; for others, the date-time format's space is swapped
                // for a newline.
                if (pbMallGoodsOrder != null) {
                    // The space in "MM/dd HH:mm" becomes a newline, so the date sits above the
                    // time.
                    String fixedTime = FormatUtils.formatTime(NullSafe.toLong(pbMallGoodsOrder.createDate), "MM/dd HH:mm").replace(" ", "\n");
                    ((TextView) holder.findView(R.id.mall_record_time)).setText(fixedTime);
                    ((TextView) holder.findView(R.id.mall_record_name)).setText(pbMallGoodsOrder.goods.name);
                    ((TextView) holder.findView(R.id.mall_record_price)).setText(pbMallGoodsOrder.goods.redemptPrice + "");
                    ((TextView) holder.findView(R.id.mall_record_status)).setText(statusText(pbMallGoodsOrder.status));
                }
            }

            // Maps PBMallGoodsOrderStatus values to display text. Any value not listed yields an
            // empty string, leaving the status view blank.
            private String statusText(int status) {
                String desc = "";
                if (status == PBMallGoodsOrderStatus.GOODS_ORDER_STATUS_TBD.getValue())
                    desc = "待审核";
                else if (status == PBMallGoodsOrderStatus.GOODS_ORDER_STATUS_WAIT_DELIVERY.getValue())
                    desc = "待发货";
                else if (status == PBMallGoodsOrderStatus.GOODS_ORDER_STATUS_DELIVERED.getValue())
                    desc = "已发货";
                else if (status == PBMallGoodsOrderStatus.GOODS_ORDER_STATUS_DONE.getValue())
                    desc = "已完成";
                else if (status == PBMallGoodsOrderStatus.GOODS_ORDER_STATUS_CANCEL.getValue())
                    desc = "已取消";
                return desc;
            }
        };
    }

    // Entry point for the loading view's retry listener
    public static void handleRetryClick(MallRecordActivity activity, View clickedView) {
        activity.onRetryClick(clickedView);
    }
}
