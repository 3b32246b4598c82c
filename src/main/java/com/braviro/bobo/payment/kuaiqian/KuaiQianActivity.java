/*
 * Shows a payment page in a WebView and refreshes the user when the top bar's left button is
 * pressed. setupToolbar installs the layout. initAdapter looks up the WebView and LoadingView from
 * that layout. releaseResources reads the URL from the intent extra KEY_PAYMENT_URL and loads it.
 * These must run in that order, or findViewById and the view fields are null. A loading indicator
 * is shown before the page loads and switched to content once it finishes.
 */
package com.braviro.bobo.payment.kuaiqian;

import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import unnamed.LogoutEvent;
import unnamed.ReconnectEvent;
import unnamed.AbstractResponseListener;
import unnamed.EventBus;
import unnamed.DeviceUtils;
import unnamed.ToastUtils;

public class KuaiQianActivity extends BaseActivity {

    private WebView webView;
    private LoadingView loadingView;

    @Override
    public void setupToolbar() {
        // The layout must be set before initAdapter calls findViewById, or both view lookups
        // return null.
        setContentView(R.layout.activity_kuaiqian);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.kuaiqian_title);
        webView = (WebView) findViewById(R.id.kuaiqian_web);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        loadingView.setExtraView(webView);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClickTopBarLeft(View view) {
        super.onClickTopBarLeft(view);

        // The response is cast to PBWinUser, so any other message type here would throw
        // ClassCastException.
        appComponent().userApi().syncUser(new AbstractResponseListener() {
            @Override
            public void onSuccessResponse(Message message, int resultCode, String msg) {
                onWinUserReceived((PBWinUser) message, resultCode, msg);
            }

            public void onWinUserReceived(PBWinUser pb, int resultCode, String msg) {
                // Only a non-null user updates the session and posts both events; a null result
                // leaves everything unchanged.
                if (pb != null) {
                    KuaiQianActivity.appComponent().userSession().storeUser(pb);
                    EventBus.post(new ReconnectEvent());
                    EventBus.post(new LogoutEvent());
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        loadingView.showLoading();
        String url = getIntent().getStringExtra("KEY_PAYMENT_URL");

        // isNetworkUrl returns false for null or for a non-http(s) URL, so a missing extra ends in
        // the error toast and no page load.
        if (!URLUtil.isNetworkUrl(url)) {
            ToastUtils.showBottomToast("支付失败，支付链接错误");
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webView.loadUrl(url);
            // onPageFinished swaps the loading indicator for the content.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadingView.showContent();
                }
            });
        }
    }
}
