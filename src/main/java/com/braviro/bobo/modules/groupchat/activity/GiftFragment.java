/*
 * Gift panel: a horizontal list of gift items with a balance label, a send button and a recharge
 * button. onEnter binds views, sizes the items and reads the arguments, onExit registers the
 * clicks, and onRelease shows the receiver's name and subscribes to gift types, whose results
 * reach the list through dispatchGiftsLoaded. Sending checks the selection and balance, then hands
 * the gift to a parent ChatFragment or posts it as an event. The balance label is redrawn after
 * gifts load, when the panel is shown again, and on reconnect or logout events.
 */
package com.braviro.bobo.modules.groupchat.activity;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.ArrayList;
import java.util.List;

import unnamed.Navigator;
import unnamed.ChatSeatAdapter;
import unnamed.NullSafe;
import unnamed.DeviceUtils;
import unnamed.GiftDialogClickListener;
import unnamed.GiftErrorCallback;
import unnamed.GiftResultCallback;
import unnamed.GiftWinUserEvent;
import unnamed.RxThreadUtils;
import unnamed.LogoutEvent;
import unnamed.Analytics;
import unnamed.CoreDialog;
import unnamed.PostRewardEvent;
import unnamed.ReconnectEvent;
import unnamed.ViewUtils;
import unnamed.GiftEntity;
import unnamed.ToastUtils;
import unnamed.RemoteConfig;
import unnamed.EventBus;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rvGifts;
    /**
     * Passed to the adapter at construction; onGiftsLoaded appends to this same reference and then
     * notifies the adapter.
     */
    private List<GiftEntity> gifts = new ArrayList<>();
    private ChatSeatAdapter adapter;
    private View btnRecharge;
    private TextView tvBalance;
    private View btnSend;

    private TextView tvReceiverName;
    private PBWinUser receiver;
    /**
     * Read from PARAM_POST_REWARD; picks PostRewardEvent over GiftWinUserEvent when the parent is
     * not a ChatFragment.
     */
    private boolean postReward;

    @Override
    public int getLayoutResId() {
        return R.layout.chat_gift_fragment;
    }

    @Override
    public void onEnter() {
        btnRecharge = findView(R.id.chat_gift_recharge);
        tvBalance = (TextView) findView(R.id.chat_gift_balance);
        btnSend = findView(R.id.chat_gift_send);

        tvReceiverName = (TextView) findView(R.id.chat_gift_receiver);

        rvGifts = (RecyclerView) findView(R.id.recycler_view);
        rvGifts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        boolean fullscreen = getArguments().getBoolean("KEY_FULLSCREEN", false);
        // Each size is a fifth of the screen side less 5, truncated: on a 1080x1920 screen the
        // height is 1915/5 = 383 and the width 1075/5 = 215, so fullscreen uses 383 and otherwise
        // 215.
        int itemHeight = (int) ((DeviceUtils.getScreenHeight(getContext()) - 5) / 5F);
        int itemWidth = (int) ((DeviceUtils.getScreenWidth(getContext()) - 5) / 5F);

        // fullscreen takes the larger of the two sizes, otherwise the smaller
        if (fullscreen) {
            itemHeight = itemHeight > itemWidth ? itemHeight : itemWidth;
        } else {
            itemHeight = itemHeight > itemWidth ? itemWidth : itemHeight;
        }

        adapter = new ChatSeatAdapter(getContext(), gifts, itemHeight);

        rvGifts.setAdapter(adapter);

        // onRelease reads receiver.userName, so the KEY_USER_NAME argument must hold a PBWinUser.
        receiver = (PBWinUser) getArguments().getSerializable("KEY_USER_NAME");
        postReward = getArguments().getBoolean("PARAM_POST_REWARD", false);
        // The recharge button is hidden for special channels.
        btnRecharge.setVisibility(RemoteConfig.isSpecialChannel() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onExit() {
        btnSend.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
    }

    @Override
    public void onRelease() {
        tvReceiverName.setText(receiver.userName);
        // Gift types load on an io thread, arrive on the main thread and stop with the fragment's
        // lifecycle; results and errors go to callbacks created for this fragment.
        appComponent().configManager().observeGiftTypes()
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(GiftResultCallback.create(this), GiftErrorCallback.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_gift_send:
                sendGift();
                break;

            case R.id.chat_gift_recharge:
                Navigator.openPage(getActivity(), "Win");
                break;

            default:
                break;
        }
    }

    private void onGiftsLoaded(List<GiftEntity> giftItems) {
        // Items are appended to whatever the list already holds, and the balance label is then
        // redrawn.
        gifts.addAll(giftItems);
        adapter.notifyDataSetChanged();
        Logger.logDebug(gifts);
        showLoading();
    }

    public static void dispatchGiftsLoaded(GiftFragment fragment, List<GiftEntity> giftItems) {
        fragment.onGiftsLoaded(giftItems);
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
    }

    public static void dispatchError(Throwable throwable) {
        logError(throwable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view redraws the balance, which may have changed while hidden.
        if (!hidden) {
            showLoading();
        }
    }

    private void showLoading() {
        // The session balance is formatted into the chat_gift_balance string.
        long balance = NullSafe.toLong(getBalance());
        ViewUtils.setText(tvBalance, R.string.chat_gift_balance, balance);
    }

    private Long getBalance() {
        return appComponent().userSession().getWinCoins();
    }

    private void sendGift() {
        try {
            GiftEntity item = adapter.findSelectedItem();
            if (item == null) {
                ToastUtils.showBottomToast("请选择礼物");
            } else {
                Logger.logDebug("try to send:%s", item);
                // A gift with no type counts as unaffordable; a 50-coin gift with a balance of 30
                // also shows the recharge dialog.
                if (item.giftType == null || NullSafe.toLong(item.giftType.winCoins) > getBalance()) {
                    new CoreDialog.CoreDialogBuilder(getActivity())
                            .setMessage("你的账户win币余额不足，请先充值")
                            .setPositiveListener(GiftDialogClickListener.create(this))
                            .create()
                            .show();
                } else {
                    // Inside a ChatFragment the gift is sent as a user message to receiver;
                    // elsewhere it goes out as an event chosen by postReward.
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ChatFragment) {
                        ((ChatFragment) parentFragment).sendUserMessage(item, receiver);
                    } else {
                        if (postReward) {
                            EventBus.post(new PostRewardEvent(item));
                        } else {
                            EventBus.post(new GiftWinUserEvent(item, receiver));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in sending is logged, shown as a toast and reported to analytics, so
            // it does not leave the click handler.
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
            ToastUtils.showBottomToast("处理异常");
            Analytics.reportError(getContext(), e);
        }
    }

    /**
     * Positive action of the recharge dialog: dismisses it and opens the same Win page as the
     * recharge button.
     */
    private void onRechargeConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.openPage(getActivity(), "Win");
    }

    public static void dispatchRechargeConfirm(GiftFragment fragment, DialogInterface dialog, int which) {
        fragment.onRechargeConfirm(dialog, which);
    }

    /**
     * Sets the name view directly, so it needs onEnter to have bound the views first.
     */
    public void setReceiver(PBWinUser user) {
        this.receiver = user;
        tvReceiverName.setText(user.userName);
    }

    /**
     * Both reconnect and logout events redraw the balance on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinCoinsChangeEvent(ReconnectEvent e) {
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinEvent(LogoutEvent e) {
        showLoading();
    }

}
