/*
 * Shows a web page inside the app. initAdapter sets the top bar title from the
 * KEY_LIVE_MATCH_AD_TITLE extra, and releaseResources loads the URL from KEY_LIVE_MATCH_AD_URL,
 * the same extras HomeActivity's notice dialog sends. An empty URL only shows an error toast.
 * Links keep loading in this WebView, except QQ links, which go to an external app, and a progress
 * bar tracks loading until it reaches 100.
 */
package com.braviro.bobo.modules.main.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.common.autoannotation.Layout;

import unnamed.CacheDirProvider;
import unnamed.DeviceUtils;
import unnamed.LiveMatchAdWebviewBinding;
import unnamed.Logger;
import unnamed.StringArrayUtil;
import unnamed.ToastUtils;

@Layout(R.layout.live_match_ad_webview)
public class WebViewActivity extends BaseBDActivity<LiveMatchAdWebviewBinding> {

    private String mUrl = "";

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(getIntent().getStringExtra("KEY_LIVE_MATCH_AD_TITLE"));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void releaseResources() {
        mUrl = getIntent().getStringExtra("KEY_LIVE_MATCH_AD_URL");

        if (StringArrayUtil.isEmpty(mUrl)) {
            ToastUtils.showBottomToast("访问链接错误");
        } else {
            // Turns on JavaScript, DOM storage and an app cache under the app's cache directory;
            // wide viewport with overview mode fits pages to the screen width.
            WebSettings webSettings = getBinding().webView.getSettings();
            // Replaces the whole default user agent with the plain string "Android".
            webSettings.setUserAgentString("Android");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCachePath(CacheDirProvider.getCacheDir(this).getAbsolutePath());//设置缓存路径
            webSettings.setAppCacheEnabled(true); // 开启缓存功能
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);

            getBinding().webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //重定向到qq
                    if (url.contains("mqqopensdkapi")) {
                        Logger.logDebug("call shouldOverrideUrlLoading(): url.contains(\"mqqopensdkapi\")," +
                                " url = [%s]", new Object[]{url});
                        // URLs containing mqqopensdkapi are handed to another app through
                        // ACTION_VIEW; with no app to take them, a toast says QQ is missing. All
                        // others load in this WebView.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showBottomToast("您未安装QQ或版本过低");
                        }
                    } else {
                        Logger.logDebug("call shouldOverrideUrlLoading(): url = [%s]", url);
                        view.loadUrl(url);
                    }
                    // Returning true tells the WebView that the app handled the URL itself, either
                    // by loading it here or by handing it to another app.
                    return true;
                }
            });

            getBinding().webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    getBinding().progressBar.setProgress(newProgress);
                    // Once hidden at 100, the bar is not shown again by this code for later page
                    // loads.
                    if (newProgress >= 100) {
                        getBinding().progressBar.setVisibility(View.GONE);
                    }
                }
            });

            getBinding().webView.loadUrl(mUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if (getBinding().webView != null) {
            getBinding().webView.destroy();
        }
        super.onDestroy();
    }


}
