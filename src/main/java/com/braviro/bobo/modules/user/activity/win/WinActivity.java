/*
 * Shows the signed-in user's avatar, name and win-coin balance, lists coin products from config,
 * and starts a recharge through the chosen payment channel. After the login check,
 * releaseResources loads the Google or Android product list into the adapter. Binding row 0, or
 * clicking a row, goes through bindData, which sets amount and selectedProduct. The action button
 * runs pay, which checks the channel, amount and WeChat support. beginRecharge then asks the
 * server to begin a charge under a generated order number. The response must match that order
 * number and amount before it is sent to WeChat, Alipay, Google Pay or a KuaiQianActivity page.
 */
package com.braviro.bobo.modules.user.activity.win;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckedTextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.payment.kuaiqian.KuaiQianActivity;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginRsp;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.order.PBPaymentChannel;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;
import com.squareup.wire.Message;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemDelegate;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.FormatUtils;
import unnamed.ImageLoader;
import unnamed.LocalConfigStore;
import unnamed.LogoutEvent;
import unnamed.Logger;
import unnamed.MineWinBinding;
import unnamed.MineWinItemBinding;
import unnamed.Navigator;
import unnamed.PermissionHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import unnamed.PostRefreshEvent;
import unnamed.ProductListLogger;
import unnamed.ItemAdapter;
import unnamed.WinCoinViewModel;
import unnamed.AbstractResponseListener;
import unnamed.AlipayPayer;
import unnamed.GooglePayHandler;
import unnamed.WeChatPayHelper;
import unnamed.CollectionUtils;
import unnamed.ItemViewHolder;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;

@Layout(R.layout.mine_win)
public class WinActivity extends BaseBDActivity<MineWinBinding> implements View.OnClickListener {
    /**
     * Created and initialised in payWithGoogle on first use, reused after that, and released in
     * onDestroy.
     */
    private GooglePayHandler googlePay;
    private RxPermissions permissionHelper;
    /**
     * Starts as WeChat; selectAlipayIfAllowed can switch it to Alipay, selectDefaultChannel to
     * Google Pay on the Google channel, and each tab click sets it.
     */
    private PBPaymentChannel paymentChannel = PBPaymentChannel.WECHAT_PAY;
    /**
     * Holds winRMB / 100 for the bound product and starts at 20; beginRecharge compares it with
     * the server's rmbAmount / 100.
     */
    private long amount = 20;
    /**
     * Adapter position of the selected row; bindData reads it to pick selectedProduct, so it must
     * be set before bindData is called.
     */
    int selectedIndex = 0;
    /**
     * Read from the QUIZ_RECHARGE_BACK extra; when true, onWinEvent also posts a PostRefreshEvent.
     */
    private boolean quizRechargeBack = false;


    ItemAdapter<WinCoinViewModel, MineWinItemBinding> adapter;
    /**
     * Stays null until bindData runs; beginRecharge, confirmOrder and the payment helpers all read
     * it.
     */
    private PBWinCoinProduct selectedProduct;
    /**
     * While true, every bind of row 0 selects it; the first row click clears it for good.
     */
    boolean autoSelectFirst = true;

    @Override public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    /**
     * On the Google channel, contentLayout1 is shown and contentLayout2, which holds the payment
     * tabs, is hidden; other channels get the reverse.
     */
    @Override public void initAdapter() {
        topBarHandler.setTitle(R.string.win_title);
        if(appComponent().localConfigStore().isGoogleChannel()){
            getBinding().contentLayout2.setVisibility(View.GONE);
            getBinding().contentLayout1.setVisibility(View.VISIBLE);
        }else{
            getBinding().contentLayout2.setVisibility(View.VISIBLE);
            getBinding().contentLayout1.setVisibility(View.GONE);
        }
        // May hide the WeChat tab and move the channel to Alipay before any tab is clicked.
        selectAlipayIfAllowed();
        if (appComponent().localConfigStore().isVivoChannel()) {
            topBarHandler.setRightIcon(-1);
        }
        // The adapter is kept in a field because updateAdapter, bindData and the row click handler
        // all use it.
        adapter = createAdapter();
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().itemList.setAdapter(adapter);

        if(!appComponent().localConfigStore().isGoogleChannel()){
            getBinding().contentLayout2.setVisibility(View.VISIBLE);
        }else{
            getBinding().contentLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Only wires click listeners; every tap goes to onClick, which dispatches on the view id.
     */
    @Override public void loadData() {
        getBinding().tabTwo.setOnClickListener(this);
        getBinding().tabThree.setOnClickListener(this);
        getBinding().tabOne.setOnClickListener(this);
        getBinding().actionButton.setOnClickListener(this);
        getBinding().footerLayout.setOnClickListener(this);
        getBinding().label1.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.footer_layout:
                // WinListActivity reads the user id from the KEY_USER_ID extra to load this user's
                // history.
                Navigator.startActivityWithString(this, WinListActivity.class, "KEY_USER_ID", appComponent().userSession().getUserId());
                break;
            case R.id.tab_one:
                // Each tab checks only the tapped CheckedTextView and sets the matching channel.
                selectChannel(getBinding().tabOne, PBPaymentChannel.ALIPAY);
                break;
            case R.id.tab_three:
                selectChannel(getBinding().tabThree, PBPaymentChannel.WECHAT_PAY);
                break;
            case R.id.tab_two:
                selectChannel(getBinding().tabTwo, PBPaymentChannel.BILL99);
                break;
            case R.id.label1:
                // Shows the feedback QQ group from the about info, with only a positive button,
                // which closes the dialog.
                new CoreDialog.CoreDialogBuilder(this).setTitle("联系客服")
                    .setMessage("QQ群：" + appComponent().configManager().getAboutInfo().feedbackQQ)
                    .setNegativeVisible(false)
                    .setPositiveListener(WinActivity::dismissDialog)
                    .create()
                    .show();
                break;
            case R.id.action_button:
                // The button is disabled while pay runs and re-enabled when it returns. The
                // recharge listener's onFinish also re-enables it when the request ends.
                getBinding().actionButton.setEnabled(false);
                pay();
                getBinding().actionButton.setEnabled(true);
                break;
            default:
                break;
        }

    }

    /**
     * Used as the dialog's positive listener; it closes the dialog whichever button index is
     * passed.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Without a logged-in user it shows an error toast and finishes, skipping the header, products
     * and channel setup.
     */
    @Override public void releaseResources() {
        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("数据出错");
            finish();
            return;
        }

        quizRechargeBack = getIntent().getBooleanExtra("QUIZ_RECHARGE_BACK", false);
        ImageLoader.displayCover(appComponent().userSession().getCurrentUserProto().avatar, getBinding().headerIcon);
        getBinding().label3.setText(appComponent().userSession().getCurrentUserProto().userName);
        // Concatenation with an empty string turns the coin count into label text.
        getBinding().label5.setText("" +appComponent().userSession().getWinCoins());
        loadProducts();
        // On the Google channel this overwrites whatever channel was set before with Google Pay;
        // otherwise the channel stays as it is.
        selectDefaultChannel();
    }

    private void selectDefaultChannel() {
        if (appComponent().localConfigStore().isGoogleChannel()) {
            paymentChannel = PBPaymentChannel.GOOGLE_PAY;
        }
    }

    /**
     * Each product passes through the ProductListLogger mapping and a switch to the main thread.
     * toList then gathers them back into one list for updateAdapter, and any error is only logged.
     */
    private void loadProducts() {
        List<PBWinCoinProduct> products;
        if (appComponent().localConfigStore().isGoogleChannel()) {
            products = appComponent().configManager().getConfig().googleWinCoinProducts;
        } else {
            products = appComponent().configManager().getConfig().androidWinCoinProducts;
        }
        // the whole list is emitted as one item and then split into single products
        Observable.just((Object) products).flatMap(list -> listToObservable((List) list))
            .map(ProductListLogger.create())
            .compose(RxThreadUtils.ioToMainThread())
            .compose(bindLifecycle())
            .toList()
            .subscribe(this::updateAdapter, WinActivity::reportError);
    }

    /**
     * A null or empty list becomes an empty Observable, so flatMap emits nothing and toList yields
     * an empty list.
     */
    private static Observable<?> listToObservable(List list) {
        return list == null || CollectionUtils.size(list) == 0 ? Observable.from(new ArrayList()) : Observable.from(list);
    }

    /**
     * Rebinding the rows after this call lets bindItem auto-select row 0 while autoSelectFirst is
     * still true.
     */
    private void updateAdapter(List products) {
        adapter.setItems(products);
        adapter.notifyDataSetChanged();
    }

    private static void reportError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    /**
     * The guards stop before any request is sent. For example, a product with winRMB 50 gives
     * amount 50 / 100 = 0, so the user is asked to pick an amount.
     */
    private void pay() {
        Logger.logDebug("sendPay");
        if (paymentChannel == null) {
            ToastUtils.showBottomToast("请选择银支付方式");
            return;
        }
        if (amount <= 0) {
            ToastUtils.showBottomToast("请选择充值金额");
            return;
        }

        if (paymentChannel == PBPaymentChannel.WECHAT_PAY) {
            // WeChat support is judged by comparing getWXAppSupportAPI with a fixed minimum. Below
            // it, the user is asked to install WeChat and no order is begun.
            IWXAPI api = WXAPIFactory.createWXAPI(this, AppContext.component().configManager().getConfig().wechatAppKey);
            boolean isPaySupported = (api.getWXAppSupportAPI() >= 570425345);
            if (!isPaySupported) {
                ToastUtils.showBottomToast("请先安装微信APP再进行支付");
                return;
            }
        }
        beginRecharge();
    }

    /**
     * Every child of contentLayout2 is cast to CheckedTextView, and only the child identical to
     * target ends up checked.
     */
    private void selectChannel(CheckedTextView target, PBPaymentChannel channel) {
        for (int i = 0; i < getBinding().contentLayout2.getChildCount();i++) {
            CheckedTextView pay= (CheckedTextView) getBinding().contentLayout2.getChildAt(i);
            pay.setChecked(pay == target);
        }
        this.paymentChannel = channel;
    }

    /**
     * Needs a current user; the order number is the user id followed by a 17-digit timestamp down
     * to milliseconds, and the listener later checks that the server echoes it back.
     */
    private void beginRecharge() {
        PBWinUser winUser = appComponent().userSession().getCurrentUserProto();
        if (winUser == null) {
            ToastUtils.showBottomToast("支付失败，用户信息不存在");
            return;
        }
        Logger.logDebug("beginRecharge:%s", selectedProduct);
        final String orderNo = winUser.userId + FormatUtils.formatNow("yyyyMMddHHmmssSSS");
        appComponent().userApi().beginChargeCoins(winUser,
            selectedProduct,
            orderNo,
            paymentChannel.getValue(),
            new AbstractResponseListener() {
                @Override
                public void onSuccessResponse(Message pbMsg, int code, String msg) {
                    handleRsp((PBChargeCoinBeginRsp) pbMsg, code, msg);
                }

                // The response is accepted only if it exists, repeats orderNo as paymentOrderId,
                // and has rmbAmount / 100 equal to amount. For example, amount 6 matches rmbAmount
                // 600.
                public void handleRsp(PBChargeCoinBeginRsp rsp, int retCode, String msg) {
                    Logger.logDebug("winPay PBChargeCoinBeginRsp:%s;OrderNo:%s", rsp, orderNo);
                    if (rsp == null) {
                        ToastUtils.showBottomToast("支付失败,支付信息不全");
                    } else if (!orderNo.equals(rsp.order.paymentOrderId)) {
                        ToastUtils.showBottomToast("支付失败，支付订单号不一致");
                    } else if (amount != (rsp.order.rmbAmount / 100)) {
                        ToastUtils.showBottomToast("支付失败，支付金额不一致");
                    } else {
                        // paymentChannel is read when the response arrives, not taken from the
                        // value sent with the request.
                        switch (paymentChannel) {
                            case WECHAT_PAY:
                                payWithWechat(rsp);
                                break;
                            case ALIPAY:
                                payWithAlipay(rsp);
                                break;
                            case GOOGLE_PAY:
                                payWithGoogle(rsp);
                                break;
                            case BILL99:
                                // The 99Bill-style path only opens KuaiQianActivity with the
                                // response's paymentUrl; unlike the other paths, it stores no
                                // confirm request.
                                Intent intent = new Intent(WinActivity.this, KuaiQianActivity.class);
                                intent.putExtra("KEY_PAYMENT_URL", rsp.paymentUrl);
                                Navigator.launch(WinActivity.this, intent);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Runs once the request ends, after the success handling, and re-enables the pay
                // button.
                @Override public void onFinish() {
                    super.onFinish();
                    getBinding().actionButton.setEnabled(true);
                }
            });
    }

    /**
     * The confirm request is stored before retryConsume is called with the product's
     * googleProductId.
     */
    private void payWithGoogle(PBChargeCoinBeginRsp rsp) {
        if (googlePay == null) {
            googlePay = new GooglePayHandler();
            googlePay.init(this);
        }
        confirmOrder(rsp.order.orderId);
        googlePay.retryConsume(selectedProduct.googleProductId);
    }

    /**
     * WeChat payment needs only the storage permission; the granted flag is handed to startWechat.
     */
    private void payWithWechat(final PBChargeCoinBeginRsp rsp) {
        getPermissionHelper().request(
            permission.WRITE_EXTERNAL_STORAGE).subscribe(isAccept -> startWechat(rsp, isAccept));
    }

    /**
     * Only when permission is granted is the confirm request stored and the WeChat order
     * submitted; otherwise a permission dialog is shown.
     */
    private void startWechat(PBChargeCoinBeginRsp rsp, Boolean isAccept) {
        if (isAccept) {
            confirmOrder(rsp.order.orderId);
            new WeChatPayHelper(this, rsp, selectedProduct).submitOrder();
        } else {
            PermissionHelper.showPermissionDialogById(this, R.string.permission_read_phone_contacts);
        }
    }

    /**
     * One RxPermissions is created lazily and shared by both payment paths.
     */
    private RxPermissions getPermissionHelper() {
        if (this.permissionHelper != null) {
            return permissionHelper;
        }
        permissionHelper = new RxPermissions(this);
        return permissionHelper;
    }

    private void payWithAlipay(PBChargeCoinBeginRsp rsp) {
        //检查启动支付宝的权限
        getPermissionHelper().request(permission.READ_PHONE_STATE, permission.WRITE_EXTERNAL_STORAGE).subscribe(isAccept -> startAlipay(rsp, isAccept));
    }

    /**
     * With RxPermissions, isAccept is true only when both requested permissions are granted.
     */
    private void startAlipay(PBChargeCoinBeginRsp rsp, Boolean isAccept) {
        if (isAccept) {
            confirmOrder(rsp.order.orderId);
            new AlipayPayer(this, rsp, selectedProduct).startPay();
        } else {
            PermissionHelper.showPermissionDialogById(this, R.string.permission_phone_state);
        }
    }

    /**
     * Builds a confirm request from the order id, the current user id and selectedProduct's
     * fields, and stores the builder in the user session; nothing is sent from here.
     */
    private void confirmOrder(String orderId) {
        PBChargeCoinConfirmReq.Builder builder = new PBChargeCoinConfirmReq.Builder();
        builder.orderId(orderId);
        builder.userId(appComponent().userSession().getUserId());
        builder.product(selectedProduct);
        builder.productId(selectedProduct.productId);
        builder.winCoins(selectedProduct.winCoins);
        builder.winRMB(selectedProduct.winRMB);
        appComponent().userSession().setConfirmBuilder(builder);
    }

    /**
     * Rows use the mine_win_item layout; bindItem handles the automatic first selection and
     * bindClicks the user's choice.
     */
    private ItemAdapter<WinCoinViewModel, MineWinItemBinding> createAdapter(){
        return new ItemAdapter<WinCoinViewModel, MineWinItemBinding>(this, new ItemDelegate<WinCoinViewModel, MineWinItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.mine_win_item;
            }

            @Override
            public void bindItem(ItemViewHolder<WinCoinViewModel> item, int index, WinCoinViewModel data,
                                 MineWinItemBinding binding) {
                super.bindItem(item, index, data, binding);
                // This runs on every bind of row 0, including rebinds after notifyDataSetChanged,
                // until a click clears autoSelectFirst.
                if (autoSelectFirst) {
                    if (index == 0) {
                        data.setSelected(true);
                        selectedIndex = index;
                        bindData(data.getProduct().winRMB);
                    }
                }
            }

            @Override
            public void bindClicks(final ItemViewHolder<WinCoinViewModel> item, MineWinItemBinding view) {
                super.bindClicks(item, view);
                view.itemContainer.setOnClickListener(v -> onItemClick(item, v));
            }

            // Clearing autoSelectFirst stops later binds of row 0 from overriding the choice. Only
            // the model identical to the clicked item is marked selected, and its position then
            // feeds bindData.
            private void onItemClick(ItemViewHolder item, View v) {
                autoSelectFirst = false;
                for (WinCoinViewModel entropyItem : adapter.getItems()) {
                    if (entropyItem == item.getItem()) {
                        entropyItem.setSelected(true);
                    } else {
                        entropyItem.setSelected(false);
                    }
                }
                selectedIndex = item.getHolderPosition();
                bindData(((WinCoinViewModel) item.getItem()).getProduct().winRMB);
            }
        });
    }

    /**
     * For example, winRMB 600 sets amount to 6, shows "6" in label2 and takes selectedProduct from
     * the row at selectedIndex.
     */
    private void bindData(long winRMB){
        amount = winRMB / 100;
        Logger.logDebug("bindData:%s;%s", amount,selectedIndex);
        getBinding().label2.setText( "" + amount);
        selectedProduct = adapter.getItem(selectedIndex).getProduct();
    }


    /**
     * Refreshes the balance label from the session, and posts a PostRefreshEvent when the screen
     * was opened with QUIZ_RECHARGE_BACK.
     */
    @Subscribe
    public void onWinEvent(LogoutEvent logoutEvent){
        getBinding().label5.setText( "" + appComponent().userSession().getWinCoins());
        if (quizRechargeBack) {
            EventBus.post(new PostRefreshEvent());
        }
    }

    /**
     * The Google Pay handler exists only if a Google payment was started, so it is released only
     * then.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (googlePay != null) {
            googlePay.release();
        }
    }

    /**
     * When WeChat pay is disabled, the WeChat tab is hidden and unchecked, and Alipay becomes both
     * the checked tab and the channel.
     */
    private void selectAlipayIfAllowed() {
        appComponent().localConfigStore();
        if (LocalConfigStore.isWechatPayDisabled()) {
            getBinding().tabThree.setVisibility(View.GONE);
            getBinding().tabThree.setChecked(false);
            getBinding().tabOne.setChecked(true);
            paymentChannel = PBPaymentChannel.ALIPAY;
        }
    }
}
