/*
 * Shows the logged-in user's gifts, one row per GiftEntity with image, name, price in win coins
 * and amount, and opens GiftListActivity for a tapped row's gift type. initAdapter builds the
 * list, footer and row adapter, and loadData attaches the click handler. releaseResources fetches
 * the user's gifts into the adapter, or closes the screen when no one is logged in. initAdapter
 * has to run before the other two, which use its list and adapter.
 */
package com.braviro.bobo.modules.user.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.gift.PBGiftInfoList;

import unnamed.AbstractResponseListener;
import unnamed.AdapterViewHolderFactory;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.DeviceUtils;
import unnamed.GiftEntity;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.RedPackListAdapter;
import unnamed.ToastUtils;

public class GiftActivity extends BaseActivity {

    private ListView listView;
    private BaseListAdapter<GiftEntity> adapter;
    private View footerView;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_gift);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_my_gifts_record);
        topBarHandler.setBackgroundColor(-1);

        listView = (ListView) findViewById(R.id.lv_gifts);
        footerView = View.inflate(this, R.layout.view_gift_footer, null);

        adapter = new RedPackListAdapter<GiftEntity>(this,
                new AdapterViewHolderFactory<GiftEntity>() {

                    @Override
                    public BaseViewHolder createViewHolder(Context context, int position, GiftEntity item) {
                        return new BaseViewHolder<>(View.inflate(context, R.layout.item_giftrecord_list, null));
                    }

                    @Override
                    public void bindViewHolder(BaseViewHolder viewHolder, int position, GiftEntity item) {
                        // Every row reads item.giftType, so each GiftEntity the adapter holds must
                        // have one.
                        ImageLoader.displayWithDefault((ImageView) viewHolder.getView(R.id.iv_image), item.giftType.image);
                        ((TextView) viewHolder.getView(R.id.title)).setText(item.giftType.name);
                        ((TextView) viewHolder.getView(R.id.tv_price)).setText(item.giftType.winCoins + "win币");
                        ((TextView) viewHolder.getView(R.id.tv_num)).setText("" + item.giftAmount);
                    }
                });
        // The footer is added before setAdapter, the order older Android versions require; its row
        // lies outside the adapter's items.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    /**
     * 礼物交易记录
     */
    private void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // ListView reports id -1 for footer rows, so the footer is skipped; an item row's id is
        // then used as an index into the adapter's items.
        if (id >= 0) {
            final Intent intent = new Intent(GiftActivity.this, GiftListActivity.class);
            // Passes the gift's type number, which GiftListActivity reads back with a default of 0
            // and sends as the gift filter of its history request.
            intent.putExtra("KEY_GIFT_ID", adapter.getItems().get((int) id).giftType.type);
            Navigator.launch(GiftActivity.this, intent);
        }
    }

    @Override
    public void releaseResources() {
        // No session user means no id to query, so the screen shows an error toast and closes
        // before any request.
        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("数据错误");
            finish();
            return;
        }

        appComponent().userApi()
                .getUserGift(appComponent().userSession().getUserId(),
                        new AbstractResponseListener<PBGiftInfoList>() {
                            @Override
                            public void onSuccessResponse(PBGiftInfoList pbGiftAmountList, int resultCode, String resultMessage) {
                                Logger.logDebug("pbGiftAmountList:%s", pbGiftAmountList);
                                // The session's applyGiftUnits result for the received gifts is
                                // added to the adapter, then notifyDataSetChanged redraws the
                                // list.
                                adapter.addItems(appComponent().userSession()
                                        .applyGiftUnits(pbGiftAmountList.gifts));
                                adapter.notifyDataSetChanged();
                            }
                        });
    }

}
