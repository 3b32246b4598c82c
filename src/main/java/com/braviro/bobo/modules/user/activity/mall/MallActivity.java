/*
 * Runs the mall screen: the user's avatar, name and coin balance, plus a three-column grid of
 * goods under a header showing the redemption end date. initAdapter builds the views and the grid,
 * loadData wires the clicks, and releaseResources reads the session user and loads the goods.
 * Tapping an item in stock checks for a shipping address, asks to confirm the price (redemption
 * price plus fee), checks the balance and places the order. On success it replaces the item in the
 * grid, then on an IO thread writes the new balance into the session and posts ReconnectEvent so
 * other screens redraw.
 */
package com.braviro.bobo.modules.user.activity.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.mall.PBMallGetAllGoodsRsp;
import com.braviro.bobo.protocol.mall.PBMallGoods;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import unnamed.Navigator;
import unnamed.BaseViewHolder;
import unnamed.NullSafe;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.HeaderRecyclerAdapter;
import unnamed.HeaderViewHelper;
import unnamed.ImageLoader;
import unnamed.ImageUrlBuilder;
import unnamed.ItemListAdapter;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.CoreDialog;
import unnamed.ReconnectEvent;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import unnamed.FormatUtils;
import unnamed.ToastUtils;
import unnamed.WinUserWrapper;

public class MallActivity extends BaseActivity {

    /**
     * Re-read from the session on every item click and replaced after an order, so confirmExchange
     * compares against the balance current at click time.
     */
    PBWinUser user;
    TextView winCoinsText;
    ItemListAdapter<PBMallGoods> goodsAdapter;

    private TextView endDateText;
    private TextView userNameText;
    private TextView recordText;
    private TextView addressText;
    private LoadingView loadingView;
    private ImageView avatarImage;
    private RecyclerView goodsRecycler;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_mall);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.mall);
        topBarHandler.setRightText(R.string.mall_rule);
        DeviceUtils.setTranslucentStatusBar(this);
        View view = View.inflate(this, R.layout.fragment_mall_header, null);

        // endDateText is looked up inside the header view, while the views below are looked up in
        // the activity layout.
        endDateText = (TextView) view.findViewById(R.id.txt_win_mall_list_table_end);
        userNameText = (TextView) findViewById(R.id.txt_mall_user_number);
        winCoinsText = (TextView) findViewById(R.id.txt_mall_win_number);
        recordText = (TextView) findViewById(R.id.txt_win_mall_record);
        addressText = (TextView) findViewById(R.id.txt_win_mall_address);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        avatarImage = (ImageView) findViewById(R.id.img_mall_logo);
        goodsRecycler = (RecyclerView) findViewById(R.id.recycler_goods);
        loadingView.setExtraView(goodsRecycler);

        // Three columns per row. Row spans for the header are set by the lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsAdapter = createGoodsAdapter();
        goodsRecycler.setAdapter(new HeaderRecyclerAdapter(goodsAdapter));
        HeaderViewHelper.setHeaderView(goodsRecycler, view);
        // The header at position 0 spans the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes all three columns and each other cell takes one, so seven goods
                // fill rows of 3, 3 and 1 below the header.
                return (position == 0) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void loadData() {
        recordText.setOnClickListener(view -> openRecords(view));
        addressText.setOnClickListener(view -> openAddress(view));
        // The retry button on the loading view simply reruns loadGoods.
        loadingView.setOnRetryClickListener(view -> refreshGoods(view));
    }

    private void openRecords(View view) {
        Navigator.startActivity(MallActivity.this, MallRecordActivity.class);
    }

    private void openAddress(View view) {
        Navigator.startActivity(MallActivity.this, MallAddressActivity.class);
    }

    private void refreshGoods(View view) {
        loadGoods();
    }

    @Override
    public void onClickTopBarRightText(View v) {
        super.onClickTopBarRightText(v);
        Navigator.startActivity(this, MallRuleActivity.class);
    }

    @Override
    public void releaseResources() {
        user = appComponent().userSession().getCurrentUserProto();
        // Without a session user there is nothing to pay with, so a toast asks the user to log in
        // again and the screen closes.
        if (user == null) {
            ToastUtils.showBottomToast("用户不存在,请重新登录");
            finish();
        } else {
            ImageLoader.displayCover(user.avatar, avatarImage);
            userNameText.setText(user.userName);
            winCoinsText.setText("" + user.winCoins);
            loadGoods();
        }
    }

    /**
     * Shows the loading state, then fills the end date and the goods from the server. handleResult
     * receives the current item count and an error flag in both outcomes.
     */
    private void loadGoods() {
        loadingView.showLoading();
        appComponent().userApi().getAllMallGoods(new ResponseCallback<PBMallGetAllGoodsRsp>() {
            @Override
            public void onSuccess(PBMallGetAllGoodsRsp rsp, int rspCode, String errorMsg) {
                // A missing end date goes through NullSafe.toLong before being formatted with the
                // year-month-day hour:minute pattern.
                String endDateDesc = FormatUtils.formatTime(NullSafe.toLong(rsp.redemptEndDate),"yyyy年MM月dd日 HH:mm");
                endDateText.setText(String.format(ViewUtils.getString(R.string.win_mall_list_table_end),endDateDesc));
                goodsAdapter.addAll(rsp.goodsList.goodsList);
                goodsAdapter.notifyDataSetChanged();
                loadingView.handleResult(goodsAdapter.getItemCount(), false);
            }

            @Override
            public void onError(PBMallGetAllGoodsRsp failure, int rspCode, String errorMsg) {
                // The parent handler runs first, then the loading view is told an error occurred,
                // along with how many items are already shown.
                super.onError(failure, rspCode, errorMsg);
                loadingView.handleResult(goodsAdapter.getItemCount(), true);
            }
        });
    }

    private ItemListAdapter<PBMallGoods> createGoodsAdapter() {
        return new ItemListAdapter<PBMallGoods>(this) {
            @Override
            public BaseViewHolder<PBMallGoods> newHolder(final Context context, ViewGroup parent, int viewType) {
                BaseViewHolder holder = new BaseViewHolder(View.inflate(parent.getContext(), R.layout.fragment_mall_item, null));
                // The click handler reads the holder's bound data at tap time, so a recycled
                // holder always acts on the item it currently shows.
                holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
                return holder;
            }

            private void handleItemClick(BaseViewHolder holder, View v) {
                PBMallGoods goods = (PBMallGoods) holder.getData();
                // Re-reading the session user picks up an address or balance saved since this
                // screen opened.
                user = appComponent().userSession().getCurrentUserProto();
                // Taps on a missing item or one with no stock left do nothing.
                if(goods != null && goods.leftAmount > 0) {
                    if(user.shipAddress == null) {
                        ToastUtils.showBottomToast("请填写收货地址");
                    } else {
                        // The charge is price plus fee. For example, a redemption price of 100 and
                        // a fee of 5 gives a dialog asking to pay 105 coins.
                        final long price = goods.redemptPrice + goods.poundage;
                        DialogInterface.OnClickListener listener = (dialog, which) -> confirmExchange(price, goods, holder, dialog, which);
                        new CoreDialog.CoreDialogBuilder(context).setMessage("支付" + price + "win币").setPositiveListener(listener).create().show();
                    }
                }
            }

            private void confirmExchange(final long price, final PBMallGoods goods, final BaseViewHolder holder, DialogInterface dialog, int which) {
                dialog.dismiss();
                // The balance check happens after confirmation. With 100 coins and a price of 105,
                // only the shortage dialog is shown and no order is placed.
                if (user.winCoins < price) {
                    new CoreDialog.CoreDialogBuilder(context).setMessage("win币不足").setPositiveListener((shortDialog, shortWhich) -> shortDialog.dismiss()).create().show();
                    return;
                }

                appComponent().userApi().placeMallGoodsOrder(goods, new ResponseCallback<PBMallGoods>() {
                    @Override
                    public void onSuccess(PBMallGoods result, int rspCode, String errorMsg) {
                        long winCoins = 0;
                        Logger.logDebug("exchangeGoods:%s", result);
                        // The new balance is clamped at 0. For example, 200 - 105 gives 95, while
                        // a result of 0 or below shows 0.
                        if (user.winCoins - price > 0) {
                            winCoins = user.winCoins - price;
                        }
                        winCoinsText.setText("" + winCoins);
                        // The returned goods replace the tapped cell, so its stock count reflects
                        // the server's answer.
                        goodsAdapter.setItem(holder.getItemPosition(), result);
                        ToastUtils.showBottomToast("兑换申请已提交");
                        final long remainingCoins = winCoins;
                        RxThreadUtils.runOnIO(() -> updateWinCoins(remainingCoins), bindLifecycle());
                    }

                    // Writes the new balance into the session user through its builder and stores
                    // it. It then posts ReconnectEvent, which UserMainFragment answers by
                    // rerunning onRelease.
                    private void updateWinCoins(long winCoins) {
                        WinUserWrapper wrapper = appComponent().userSession().getCurrentUser();
                        wrapper.getBuilder().winCoins(winCoins);
                        user = wrapper.getData();
                        appComponent().userSession().storeUser(user);
                        EventBus.post(new ReconnectEvent());
                    }
                });
            }

            @Override
            public void bindItem(BaseViewHolder<PBMallGoods> holder, int position, PBMallGoods item) {
                // Items without an image show a default drawable instead.
                ImageLoader.displayWithDefault((ImageView) holder.findView(R.id.img_pic), item.image != null ? ImageUrlBuilder.getDefaultImageUrl(item.image) : ImageLoader.getResourceUrl(R.drawable.default_linai_avatar));
                ((TextView) holder.findView(R.id.txt_item_name)).setText(item.name);
                TextView priceText = (TextView) holder.findView(R.id.txt_item_price);
                // The shown price adds the fee, matching what the purchase dialog charges.
                priceText.setText("" + (item.redemptPrice + item.poundage));
                ((TextView) holder.findView(R.id.txt_item_number)).setText("剩余" + NullSafe.toInt(item.leftAmount));
                // Holders are reused by RecyclerView, so both branches set the status image and
                // the enabled state. Otherwise a sold-out look would carry over to an item in
                // stock.
                if (item.leftAmount <= 0) {
                    ((ImageView) holder.findView(R.id.img_status)).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.findView(R.id.linear_item_price)).setEnabled(false);
                    priceText.setEnabled(false);
                } else {
                    ((ImageView) holder.findView(R.id.img_status)).setVisibility(View.GONE);
                    ((LinearLayout) holder.findView(R.id.linear_item_price)).setEnabled(true);
                    priceText.setEnabled(true);
                }
            }
        };
    }

}
