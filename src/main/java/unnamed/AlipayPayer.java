/*
 * Runs one Alipay charge for an order the server has already opened. startPay builds a quoted
 * key=value order string from the begin response and the product, signs it with the key carried in
 * that response, and hands it to the Alipay SDK on a worker thread. The blocking pay call's raw
 * answer comes back through the handler on the thread that built this object. There PayResult
 * splits the answer, a success answer's signature is checked against an embedded public key, and
 * the outcome is written into the session's confirm builder and passed to CoinConfirmHandler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginRsp;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.order.PBOrderStatusType;
import com.braviro.bobo.protocol.order.PBPaymentChannel;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;

import org.json.JSONObject;

public class AlipayPayer {
    private Context context;
    private PBChargeCoinBeginRsp beginRsp;
    /**
     * Builder shared with the user session; the handler sets the payment fields on it and builds
     * the confirm request from it.
     */
    private PBChargeCoinConfirmReq.Builder requestBuilder;
    private PBWinCoinProduct product;
    private String orderInfo = "";

    /**
     * A Handler made without a Looper argument binds to the looper of the thread that runs the
     * constructor, so handleMessage, including the toast, runs there and not on the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, which is the value payWithAlipay sets for a finished pay
            // call.
            switch (msg.what) {
                case 1: {
                    Logger.logDebug("PayResult:%s", String.valueOf(msg.obj));
                    PayResult payResult = new PayResult(String.valueOf(msg.obj));

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    payResult.parse();

                    String status;
                    int orderStatus;
                    // Status 9000 maps to CONFIRM_SUCCESS, 8000 to WAIT_PAYMENT_CONFIRM, and any
                    // other value to CONFIRM_FAILURE.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        orderStatus = PBOrderStatusType.CONFIRM_SUCCESS.getValue();
                        // A success answer whose signature fails verification leaves the switch
                        // here, so no confirm request is built or applied and no toast is shown.
                        if (!verifyResult(resultInfo)) {
                            break;
                        }
                        status = "支付成功";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        orderStatus = PBOrderStatusType.WAIT_PAYMENT_CONFIRM.getValue();
                        status = "支付成功,等待支付结果确认";
                    } else {
                        orderStatus = PBOrderStatusType.CONFIRM_FAILURE.getValue();
                        status = "支付失败";
                    }

                    // The confirm request carries the raw status code, the result fields as JSON
                    // with their quotes stripped, the channel and the mapped order status, and it
                    // is built only after all four are set.
                    requestBuilder.paymentResult(resultStatus);
                    requestBuilder.paymentInfo(parseResult(resultInfo).toString());
                    requestBuilder.paymentChannel(PBPaymentChannel.ALIPAY.getValue());
                    requestBuilder.status(orderStatus);

                    // Only a request with CONFIRM_SUCCESS changes the local coin balance;
                    // onOrderConfirmed makes no server call.
                    new CoinConfirmHandler().setRequest(requestBuilder.build()).onOrderConfirmed();

                    ToastUtils.showBottomToast(status);
                }
                break;
            }
        }
    };

    /**
     * The confirm builder is fetched from the session once, here, and reused when the result
     * arrives.
     */
    public AlipayPayer(Context context, PBChargeCoinBeginRsp beginRsp, PBWinCoinProduct product) {
        this.context = context;
        this.beginRsp = beginRsp;
        this.requestBuilder = AppContext.component().userSession().getConfirmBuilder();
        this.product = product;
    }

    /**
     * The order string is built and stored, signed exactly as built, and the signature is
     * URL-encoded. payInfo is then that same string followed by sign and sign_type, so the signed
     * text stays an exact prefix of what is sent.
     */
    public void startPay() {
        // 订单
        orderInfo = getOrderInfo();
        Logger.logDebug("orderInfo:%s", orderInfo);

        // 对订单做RSA 签名
        String sign = signOrderInfo(orderInfo);
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the unencoded signature is sent; UTF-8 is a charset every Java platform
            // must support.
            Logger.logError(e, "execution occurs error:" + e);
        }

        // 完整的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        Logger.logDebug("payInfo:%s", payInfo);

        // pay blocks until the payment flow returns, so it runs on a fresh thread, and each
        // startPay call starts a new one.
        Runnable payRunnable = () -> payWithAlipay(payInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The context must be an Activity, because PayTask is built from it by a cast. pay returns the
     * raw result string synchronously, and it is posted as message 1 so the result is handled on
     * the handler's thread.
     */
    final void payWithAlipay(String payInfo) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask((Activity) context);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getOrderInfo() {
        String partner = "PARTNER_ID_PLACEHOLDER";
        String seller = "seller@shop.example";

        // body and out_context both carry this JSON text with the user id and the coin amount,
        // such as {"userId":"42","winCoins":"100"}.
        String outContext = "{\"userId\":\"" + AppContext.component().userSession().getUserId() + "\",\"winCoins\":\"" + beginRsp.order.coinAmount + "\"}";
        // Every field is written as key="value" and joined with &, and this order and quoting are
        // exactly what startPay signs.
        String orderInfo = "partner=" + "\"" + partner + "\"";
        orderInfo += "&seller_id=" + "\"" + seller + "\"";
        orderInfo += "&out_trade_no=" + "\"" + beginRsp.order.orderId + "\"";
        orderInfo += "&subject=" + "\"" + product.productName + "\"";
        orderInfo += "&body=" + "\"" + outContext + "\"";
        // rmbAmount is read as hundredths: BigDecimal.valueOf(1999, 2) gives 19.99 and 500 gives
        // 5.00, and toPlainString keeps exponent notation out.
        orderInfo += "&total_fee=" + "\"" + BigDecimal.valueOf(beginRsp.order.rmbAmount, 2).toPlainString() + "\"";
        orderInfo += "&notify_url=" + "\"" + beginRsp.paymentNotifyUrl + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&out_context=\"" + outContext + "\"";
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param orderInfo 待签名订单信息
     */
    private String signOrderInfo(String orderInfo) {
        // The signing key is read from the begin response rather than stored in the app.
        String rsaPrivate = beginRsp.paymentSecret;
        return RsaSignature.sign(orderInfo, rsaPrivate);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // It is appended after the sign field, so it is not part of the signed text.
        return "sign_type=\"RSA\"";
    }

    /**
     * Each value is taken from two characters after = up to one before the end, which drops the
     * surrounding quotes, so success="true" gives key success with value true. A part without =
     * makes substring throw, and the catch then returns null rather than a partial object. An
     * empty result returns an empty object.
     */
    private JSONObject parseResult(String result) {
        String[] resultParams = result.split("&");

        JSONObject obj = null;
        if (!StringUtils.isEmpty(result) && resultParams.length > 0) {
            obj = new JSONObject();
            try {
                for (String resultParam : resultParams) {
                    int index = resultParam.indexOf("=");
                    String key = resultParam.substring(0, index);
                    String value = resultParam.substring(index + 2, resultParam.length() - 1);
                    if (key != "") obj.put(key, value);
                }
            } catch (Exception e) {
                obj = null;
                Logger.logVerbose(e, "数据转换格式错误:" + e);
            }
        } else {
            Logger.logDebug("返回数据格式错误");
            obj = new JSONObject();
        }

        return obj;
    }

    /**
     * Rebuilds the signed text by keeping every field except sign and sign_type, in order, with
     * their quotes intact, joined by &. It then checks that text against the sign value with its
     * quotes removed. For example, a="1"&sign_type="RSA"&sign="xyz" gives the text a="1" and the
     * signature xyz.
     */
    private boolean verifyResult(String result) {
        String[] resultParams = result.split("&");
        String returnInfo = "";
        String signInfo = "";
        if (resultParams.length <= 0) return false;

        for (String resultParam : resultParams) {
            int index = resultParam.indexOf("=");
            String key = resultParam.substring(0, index);
            String value = resultParam.substring(index + 1, resultParam.length());
            if (key != "") {
                if (key.equals("sign_type")) {
                    continue;
                } else if (key.equals("sign")) {
                    // 获取服务签名
                    signInfo = value.replace("\"", "");
                } else {
                    returnInfo += resultParam + "&";
                }
            }
        }

        // Drops the & that was appended after the last kept field.
        returnInfo = returnInfo.substring(0, returnInfo.length() - 1);
        // The signature on the result is checked with this public key, which is fixed in the app.
        String rsaPublic = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";
        return RsaSignature.verify(returnInfo, signInfo, rsaPublic);
    }

    /**
     * Alipay's answer, "resultStatus={9000};memo={...};result={...}", split into its fields.
     */
    static class PayResult {
        private final String rawResult;
        private String resultStatus;
        private String result;

        PayResult(String rawResult) {
            this.rawResult = rawResult;
            parse();
        }

        /**
         * The answer is split on ;. resultStatus is tested before result because resultStatus also
         * starts with result, so swapping the tests would send the status field into the result
         * branch. memo and any other field are ignored, and an empty raw string leaves both values
         * null.
         */
        void parse() {
            if (TextUtils.isEmpty(rawResult)) {
                return;
            }
            for (String field : rawResult.split(";")) {
                if (field.startsWith("resultStatus")) {
                    resultStatus = valueOf(field, "resultStatus");
                } else if (field.startsWith("result")) {
                    result = valueOf(field, "result");
                }
            }
        }

        /**
         * Returns the text between key={ and the field's last }, so resultStatus={9000} gives
         * 9000, and a result that contains braces keeps its inner ones.
         */
        private static String valueOf(String field, String key) {
            String prefix = key + "={";
            return field.substring(field.indexOf(prefix) + prefix.length(), field.lastIndexOf("}"));
        }

        String getResultStatus() {
            return resultStatus;
        }

        String getResult() {
            return result;
        }
    }
}
