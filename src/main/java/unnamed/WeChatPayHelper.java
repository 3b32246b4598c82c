/*
 * Places an order with the WeChat Pay unified-order API, then hands the returned prepay id to the
 * WeChat app SDK. submitOrder builds and signs parameters from the begin response, product and
 * user session, writes them as flat XML, and posts them asynchronously with the app's OkHttp
 * client. The callback parses the XML reply into a map. When return_code and result_code are both
 * SUCCESS, it builds and signs a PayReq and sends it through the IWXAPI created in the
 * constructor. Each failure ends in a toast and a log line rather than an exception to the caller.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginRsp;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.StringReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

public class WeChatPayHelper {
    /**
     * Supplies the order id, amounts, notify URL and the paymentSecret used by signParams.
     */
    private PBChargeCoinBeginRsp beginRsp;
    private PBWinCoinProduct product;
    private IWXAPI wxApi;
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=ISO8859-1");

    public WeChatPayHelper(Context context, PBChargeCoinBeginRsp beginRsp, PBWinCoinProduct product) {
        wxApi = WXAPIFactory.createWXAPI(context, AppContext.component().configManager().getConfig().wechatAppKey);

        this.beginRsp = beginRsp;
        this.product = product;
    }

    /**
     * Writes each entry as <key>value</key> inside a root <xml> element, in the map's iteration
     * order, which is insertion order for the LinkedHashMaps used here.
     */
    private static String mapToXml(Map<String, String> params) {
        final StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (String key : params.keySet()) {
            sb.append("<").append(key).append(">");
            sb.append(params.get(key));
            sb.append("</").append(key).append(">");
        }

        sb.append("</xml>");
        Logger.logDebug("mapToXml:%s", sb);
        return sb.toString();
    }

    /**
     * Flattens a one-level reply: each start tag other than the root "xml" stores its text, read
     * by nextText. Any parse error returns null.
     */
    private static Map<String, String> xmlToMap(String xml) {
        try {
            final Map<String, String> map = new LinkedHashMap<>();
            final XmlPullParser reader = Xml.newPullParser();
            reader.setInput(new StringReader(xml));

            int eventType = reader.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                final String nodeName = reader.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;


                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            map.put(nodeName, reader.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }

                eventType = reader.next();
            }

            return map;
        } catch (Exception e) {
            Logger.logError(e, "orion:" + e);
        }
        return null;
    }

    private static String generateNonce() {
        // Produces the MD5 hex of a random integer 0..9999 written in decimal, always 32
        // characters.
        return Md5Util.md5Hex(String.valueOf(new Random().nextInt(10000)).getBytes());
    }

    private static long currentTimestamp() {
        // Whole seconds since the epoch, used as the PayReq timestamp.
        return System.currentTimeMillis() / 1000;
    }

    private static String getLocalIp() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                final Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }

        return "127.0.0.1";
    }

    public void submitOrder() {
        final String body = buildOrderXml();
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, body);
        final Request request = new Request.Builder().url("https://api.mch.weixin.qq.com/pay/unifiedorder").post(requestBody)
                .addHeader("Accept", "application/xml")
                .addHeader("Content-type", "application/xml")
                .build();

        AppContext.component().apiHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showBottomToast("支付失败");
                Logger.logDebug(e, "sync json error:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Reads the whole reply body into one string before parsing.
                    String respXml = response.body().string();
                    if (respXml == null || respXml.length() == 0) {
                        ToastUtils.showBottomToast("支付不成功，返回参数有误");
                        Logger.logDebug("get xml empty");
                        return;
                    }

                    Map<String, String> result = xmlToMap(respXml);
                    if (result == null) {
                        ToastUtils.showBottomToast("支付不成功，返回参数有误");
                        Logger.logDebug("convert xml null");
                    } else if (result.get("return_code").equals("SUCCESS") && result.get("result_code").equals("SUCCESS")) {
                        PayReq req = new PayReq();
                        req.appId = AppContext.component().configManager().getConfig().wechatAppKey;
                        req.partnerId = "YOUR_MCH_ID";
                        req.prepayId = result.get("prepay_id");
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = generateNonce();
                        req.timeStamp = currentTimestamp() + "";

                        // The client signature covers exactly these six fields, inserted in
                        // ascending key order, which signParams keeps when it joins them.
                        final Map<String, String> signMap = new LinkedHashMap<>();
                        signMap.put("appid", req.appId);
                        signMap.put("noncestr", req.nonceStr);
                        signMap.put("package", req.packageValue);
                        signMap.put("partnerid", req.partnerId);
                        signMap.put("prepayid", req.prepayId);
                        signMap.put("timestamp", req.timeStamp);

                        req.sign = signParams(signMap);

                        // The app is registered with the app key before sendReq hands over the
                        // request.
                        wxApi.registerApp(AppContext.component().configManager().getConfig().wechatAppKey);
                        wxApi.sendReq(req);
                    } else if (result.get("return_code").equals("SUCCESS")) {
                        Logger.logDebug("err_code:%s;err_code_des:%s", result.get("err_code"), result.get("err_code_des"));
                        ToastUtils.showBottomToast(result.get("err_code_des"));
                    } else {
                        Logger.logDebug("支付错误：%s", result.get("return_msg"));
                        ToastUtils.showBottomToast(result.get("return_msg"));
                    }
                } catch (Exception e) {
                    Logger.logDebug(e, "parse json error:" + e);
                    ToastUtils.showBottomToast("支付失败");
                }
            }
        });
    }

    private String buildOrderXml() {
        String xml = null;
        try {
            // attach carries the user id and coin amount as a small JSON object.
            final String jsonStr = "{\"userId\":\"" + AppContext.component().userSession().getUserId() + "\",\"winCoins\":\"" + beginRsp.order.coinAmount + "\"}";
            // Keys are inserted in ascending order, and signParams signs in insertion order, so a
            // new key changes the signed string according to where it is put.
            final Map<String, String> params = new LinkedHashMap<>();
            params.put("appid", AppContext.component().configManager().getConfig().wechatAppKey);
            params.put("attach", jsonStr);
            params.put("body", product.productName);
            params.put("mch_id", "YOUR_MCH_ID");
            params.put("nonce_str", generateNonce());
            params.put("notify_url", beginRsp.paymentNotifyUrl);
            params.put("out_trade_no", beginRsp.order.orderId);
            params.put("spbill_create_ip", getLocalIp());
            params.put("total_fee", beginRsp.order.rmbAmount + "");
            params.put("trade_type", "APP");
            // The sign is computed before it is added, so it does not cover itself.
            params.put("sign", signParams(params));

            xml = mapToXml(params);

            // 以 ISO8859-1 重新解码请求内容
            String testStr = new String(xml.getBytes(), "ISO8859-1");

            xml = testStr;

        } catch (Exception e) {
            // Any exception leaves xml null.
            Logger.logError(e, "genProductArgs fail, ex = " + e);
            xml = null;
        }

        return xml;
    }

    /**
     * Joins every entry as key=value&, appends key= and the payment secret, and returns the
     * upper-case MD5 hex; e.g. {a=1} with secret S signs "a=1&key=S".
     */
    private String signParams(Map<String, String> map) {
        final StringBuilder sb = new StringBuilder();
        for (final String key : map.keySet()) {
            sb.append(key).append('=').append(map.get(key)).append('&');
        }
        sb.append("key=").append(beginRsp.paymentSecret);
        return Md5Util.md5Hex(sb.toString().getBytes()).toUpperCase();
    }
}
