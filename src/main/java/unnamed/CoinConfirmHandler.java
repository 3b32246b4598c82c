/*
 * Sends or applies a charge-confirm request and keeps the stored coin balance in step with it.
 * setRequest must be called first, because every other method reads the request. onOrderConfirmed
 * adjusts the balance only locally, confirmOrder sends the request with a loading dialog and timed
 * retries, and requestConfirm sends it once. Both server paths replace the balance with the figure
 * the server returns, and each balance change here goes through updateWinCoins.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmRsp;
import com.braviro.bobo.protocol.order.PBOrderStatusType;
import com.squareup.wire.Message;

public class CoinConfirmHandler {
    private PBChargeCoinConfirmReq request;
    /**
     * Counts the requests confirmOrder sends on this instance, retries included; it is never
     * reset.
     */
    private int retryCount = 0;

    public CoinConfirmHandler setRequest(PBChargeCoinConfirmReq request) {
        this.request = request;
        return this;
    }

    /**
     * Adds the request's winCoins to the session balance only when the status is CONFIRM_SUCCESS,
     * so 500 held plus 100 gives 600; any other status changes nothing.
     */
    public void onOrderConfirmed() {
        if (request.status == PBOrderStatusType.CONFIRM_SUCCESS.getValue()) {
            updateWinCoins(AppContext.component().userSession().getWinCoins() + request.winCoins);
        }
    }

    public void confirmOrder() {
        // retryCount is checked before it is incremented, so calls at counts 0 to 10 send a
        // request, 11 at most, and the next call shows the failure dialog instead.
        if (retryCount > 10) {
            LoadingDialogHelper.dismissLoading();
            new CoreDialog.CoreDialogBuilder(ActivityStack.getTopActivity()).setMessage("系统处理失败，请联系客服")
                    .setNegativeVisible(false)
                    .setPositiveListener((dialog, which) -> dismissDialog(dialog, which))
                    .create()
                    .show();
        } else {
            retryCount++;
            // The loading dialog is shown only when it is not already visible, so retries reuse
            // one dialog.
            if (!LoadingDialog.isLoadingVisible()) LoadingDialogHelper.showLoading(ActivityStack.getTopActivity());
            AppContext.component().userApi().confirmChargeCoins(
                    request,
                    new AbstractResponseListener() {
                        @Override
                        public void onError(Message responseMessage, int reasonId, String reasonText) {
                            handleError((PBChargeCoinConfirmRsp) responseMessage, reasonId, reasonText);
                        }

                        @Override
                        public void onSuccessResponse(Message responseMessage, int reasonId, String reasonText) {
                            handleSuccess((PBChargeCoinConfirmRsp) responseMessage, reasonId, reasonText);
                        }

                        public void handleSuccess(PBChargeCoinConfirmRsp response, int reasonId, String reasonText) {
                            Logger.logDebug("PBChargeCoinConfirmRsp:%s", response);
                            // A success replaces the balance with the server's figure rather than
                            // adding to it.
                            updateWinCoins(NullSafe.toLong(response.user.winCoins));
                            LoadingDialogHelper.dismissLoading();
                        }

                        public void handleError(PBChargeCoinConfirmRsp response, int reasonId, String reasonText) {
                            // retry after 5 seconds unless the server rejected the request with 8000015
                            if (reasonId != 8000015) RxThreadUtils.postDelay(() -> retry(), 5000L);
                        }

                        // Each retry goes back through confirmOrder, so it counts against the same
                        // retryCount limit.
                        final void retry() {
                            confirmOrder();
                        }
                    }
            );
        }
    }

    /**
     * Sends the same request once, with no loading dialog and no retries; only a success is
     * handled here.
     */
    public void requestConfirm() {
        AppContext.component().userApi().confirmChargeCoins(
                request,
                new AbstractResponseListener() {
                    @Override
                    public void onSuccessResponse(Message responseMessage, int reasonId, String reasonText) {
                        handleSuccess((PBChargeCoinConfirmRsp) responseMessage, reasonId, reasonText);
                    }

                    public void handleSuccess(PBChargeCoinConfirmRsp response, int reasonId, String reasonText) {
                        Logger.logDebug("PBChargeCoinConfirmRsp:%s", response);
                        updateWinCoins(NullSafe.toLong(response.user.winCoins));
                    }
                }
        );
    }

    /**
     * Writes the new balance into the current user's builder and stores the user before posting
     * ReconnectEvent and LogoutEvent, so both events follow every balance update.
     */
    private void updateWinCoins(long winCoins) {
        WinUserWrapper winUser = AppContext.component().userSession().getCurrentUser();
        winUser.getBuilder().winCoins(winCoins);
        AppContext.component().userSession().storeUser(winUser.getData());
        Logger.logDebug("CoinConfirmRsp User:%s", winUser.getData());
        EventBus.post(new ReconnectEvent());
        EventBus.post(new LogoutEvent());
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
