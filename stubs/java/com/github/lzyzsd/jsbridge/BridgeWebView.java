// A stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), for running here: a WebView that passes handler
// calls between Java and the page. Java -> page: javascript:WebViewJavascriptBridge._handleMessageFromNative('<json>')
// with {handlerName, data, callbackId} or {responseId, responseData}; page -> Java: the page loads
// "yy://return/" + encodeURIComponent(<json array of the same messages>), which BridgeWebViewClient hands to
// handlerReturnData (the page script is the app's H5 pages' bridge.js).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String RETURN = "yy://return/";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException ignored) {
        }
        dispatch(message);
    }

    /**
     * The message is sent at once, even before the page loads, whereas the library's BridgeWebView
     * queues early messages and sends them in onPageFinished.
     */
    private void dispatch(JSONObject message) {
        String json = message.toString().replace("\\", "\\\\").replace("'", "\\'");
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');");
    }

    /** Runs the messages the page sent ({@code yy://return/<url-encoded json array>}). */
    public void handlerReturnData(String url) {
        JSONArray messages;
        try {
            messages = new JSONArray(URLDecoder.decode(url.substring(RETURN.length()), "UTF-8"));
        } catch (Exception e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (m == null) {
                continue;
            }
            String responseId = m.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction callback = callbacks.remove(responseId);
                if (callback != null) {
                    callback.onCallBack(m.optString("responseData", null));
                }
                continue;
            }
            final String callbackId = m.optString("callbackId", null);
            // A message without a registered name is dropped, whereas the library gives one with
            // no handler name to its default handler (setDefaultHandler).
            BridgeHandler handler = handlers.get(m.optString("handlerName"));
            if (handler == null) {
                continue;
            }
            handler.handler(m.optString("data", null), data -> {
                if (callbackId != null) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                    } catch (JSONException ignored) {
                    }
                    dispatch(response);
                }
            });
        }
    }
}
