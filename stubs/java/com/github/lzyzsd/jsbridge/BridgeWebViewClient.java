// A stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), for running here: the client that hands the
// page's bridge messages ("yy://return/<json>") to its BridgeWebView instead of loading them.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.RETURN)) {
            webView.handlerReturnData(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
