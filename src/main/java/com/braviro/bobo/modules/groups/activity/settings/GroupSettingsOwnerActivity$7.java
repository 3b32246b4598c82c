package com.braviro.bobo.modules.groups.activity.settings;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.ReconnectEvent;
import unnamed.WinUserWrapper;
import unnamed.ResponseCallback;
import unnamed.EventBus;
import unnamed.NullSafe;
import unnamed.ViewUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;

// 点击续费按钮 群主
public class GroupSettingsOwnerActivity$7 extends ResponseCallback {
    final GroupSettingsOwnerActivity activity;
    final PBGroupChargeProduct product;

    GroupSettingsOwnerActivity$7(GroupSettingsOwnerActivity activity, PBGroupChargeProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
        handleRenewResult((PBGroup) serializableMsg, resultCode, resultMessage);
    }

    /**
     *
     * @param pbGroup   群组信息(需要刷新已续费时间)
     */
    public void handleRenewResult(PBGroup pbGroup, int resultCode, String resultMessage) {
        // A null result only shows a failure toast. On success the group and remaining-days text
        // are updated, and 100 ms later the price is deducted from the local balance.
        if (pbGroup == null) {
            ToastUtils.showBottomToast("续费失败");
        } else {
            ToastUtils.showBottomToast("续费成功");
            activity.group = pbGroup;
            activity.getBinding().getViewModel().setRemainDaysText(String.format(ViewUtils.getString(2131296555), NullSafe.toInt(activity.group.remainDays)));
            RxThreadUtils.postDelay(() -> deductWinCoins(product), 100L, activity.bindLifecycle());
        }
    }

    /**
     * Changes only the locally stored balance: a stored 500 winCoins minus a price of 200 saves
     * 300. A ReconnectEvent is then posted.
     */
    private static void deductWinCoins(final PBGroupChargeProduct product) {
        WinUserWrapper winUserWrapper = AppContext.component().userSession().getCurrentUser();
        winUserWrapper.getBuilder().winCoins(winUserWrapper.getBuilder().build().winCoins - product.winCoin);
        AppContext.component().userSession().storeUser(winUserWrapper.getBuilder().build());
        Logger.logDebug("CoinConfirmRsp User:%s", winUserWrapper.getBuilder().build());
        EventBus.post(new ReconnectEvent());
    }
}
