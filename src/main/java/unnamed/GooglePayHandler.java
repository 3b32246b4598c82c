/*
 * Runs in-app purchases through the Play Billing library. init must come first with an Activity
 * context: it builds the client with this object as purchase listener and starts the connection.
 * consumeItem consumes any owned purchase of the same id and then opens the purchase flow; on each
 * instance the first call waits 400 ms through ConsumeRunnable, and later calls run at once.
 * Results arrive in onPurchasesUpdated, which consumes successful purchases and sends an order
 * confirmation built from the session's confirm builder. release drops the activity and client, so
 * init is needed again before further use.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.order.PBOrderStatusType;
import com.braviro.bobo.protocol.order.PBPaymentChannel;

import java.util.ArrayList;
import java.util.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetailsParams;

public class GooglePayHandler implements PurchasesUpdatedListener {
    private Activity activity;
    private BillingClient billingClient;
    private PBChargeCoinConfirmReq.Builder orderBuilder;
    private boolean firstConsume = true;

    public void init(Context context) {
        // The cast throws ClassCastException unless the context is an Activity, which
        // launchBillingFlow later needs.
        activity = (Activity) context;

        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .build();


        Logger.logDebug("准备连接");
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(int billingResponse) {
                // Only a setup response of 0 is logged; other codes and disconnection trigger no
                // reconnect here.
                if (billingResponse == 0) {
                    Logger.logDebug("onBillingSetupFinished已经连接");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.logDebug("onBillingServiceDisconnected断开连接");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int result, @Nullable List<Purchase> purchases) {
        // Response code 1 returns after a toast, so no confirmation is sent for it.
        if (result == 1) {
            ToastUtils.showBottomToast("取消支付");
            return;
        }

        orderBuilder = AppContext.component().userSession().getConfirmBuilder();
        orderBuilder.paymentResult(result + "");
        orderBuilder.paymentChannel(PBPaymentChannel.GOOGLE_PAY.getValue());
        // A non-zero code, or code 0 with a null list, takes the failure branch with
        // CONFIRM_FAILURE status.
        if (result == 0 && purchases != null) {
            // Each purchase overwrites paymentInfo, status and transaction id, so one confirmation
            // carries the last purchase's values, while every purchase is still consumed.
            for (final Purchase purchase : purchases) {
                orderBuilder.paymentInfo(purchase.getOriginalJson());
                orderBuilder.status(PBOrderStatusType.CONFIRM_SUCCESS.getValue());
                orderBuilder.paymentTransId(purchase.getOrderId());
                consumePurchase(purchase);
            }

            new CoinConfirmHandler().setRequest(orderBuilder.build()).confirmOrder();

        } else {
            orderBuilder.status(PBOrderStatusType.CONFIRM_FAILURE.getValue());
            ToastUtils.showBottomToast("sorry,支付发生错误了");

            new CoinConfirmHandler().setRequest(orderBuilder.build()).requestConfirm();
        }
    }

    //消耗已拥有的商品
    private void consumePurchase(Purchase response) {
        // Consumption is asynchronous; its outcome reaches only onConsumeResponse, which logs the
        // token.
        billingClient.consumeAsync(response.getPurchaseToken(), ConsumeResponseCallback.getInstance());
    }

    static void onConsumeResponse(int consumeResponseCode, String outToken) {
        Logger.logDebug("onConsumeResponse消费成功:%s", outToken);
    }

    public void consumeItem(String goodsId) {
        final List<String> skuList = new ArrayList<>();
        skuList.add(goodsId);
        SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp");
        // firstConsume is per instance, so only the first call on this handler is delayed.
        if(firstConsume) {
            firstConsume = false;
            RxThreadUtils.postDelay(ConsumeRunnable.create(this, goodsId), 400);
        }else{
            doConsume(goodsId);
        }
    }

    final void consumeAfterDelay(String goodsId) {
        doConsume(goodsId);
    }

    private void doConsume(String goodsId) {
        // Owned purchases with the same SKU are consumed first; because consumption is
        // asynchronous, the purchase flow is launched without waiting for it to finish.
        final Purchase.PurchasesResult consumeResponse = billingClient.queryPurchases("inapp");
        //是否有已拥有的商品，如果有先消耗，再进行购买
        if(consumeResponse != null && consumeResponse.getPurchasesList() != null && consumeResponse.getPurchasesList().size() != 0) {
            //已购买的商品列表
            final List<Purchase> purchaseLis = consumeResponse.getPurchasesList();
            //消耗与该商品 Id 相同的已购买商品
            for (Purchase purchase : purchaseLis) {
                if(purchase.getSku().equals(goodsId)){
                    consumePurchase(purchase);
                }
            }
        }

        consumeOwnedItem(goodsId);
    }

    //根据 商品 Id进行购买
    private void consumeOwnedItem(String goodsId) {
        final BillingFlowParams sheetParams = BillingFlowParams.newBuilder()
                .setSku(goodsId)
                .setType("inapp")
                .build();
        billingClient.launchBillingFlow(activity, sheetParams);
    }

    public void retryConsume(String payload) {
        consumeItem(payload);
    }

    public void release() {
        if (activity != null) {
            activity = null;
        }
        // endConnection runs only while the client reports ready, but the field is cleared either
        // way.
        if (billingClient != null && billingClient.isReady()) {
            //断开连接
            billingClient.endConnection();
        }
        billingClient = null;
    }
}
