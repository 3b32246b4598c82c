/*
 * Shows the rules page in a WebView whose URL comes from the app's remote configuration.
 * setupToolbar sets the layout, initAdapter binds the WebView and progress bar, and
 * releaseResources chooses the URL, configures the WebView and starts loading. releaseResources
 * uses webView, so initAdapter must run before it.
 */
package com.braviro.bobo.modules.kingpan.activity.rule;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;

import unnamed.DeviceUtils;
import unnamed.NullSafe;
import unnamed.RemoteConfig;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.Logger;

/**
 * 盘王规则页
 */
public class RuleActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Stays "" when the chosen config field is null or empty, which leads to the error toast
     * instead of a page load.
     */
    private String mUrl = "";

    @Override public void setupToolbar() {
        setContentView(R.layout.activity_rule);
    }

    @Override public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.rules_detail);
        webView = (WebView) findViewById(R.id.panwang_rule_webview);
        progressBar = (ProgressBar) findViewById(R.id.my_progress_bar);
    }

    @Override public void loadData() {

    }

    /**
     * When the RemoteConfig flag is set the lite rule URL is used, otherwise the normal one;
     * nullToEmpty turns a missing config value into "" so the isEmpty check below catches it.
     */
    @Override public void releaseResources() {
        if (RemoteConfig.isReviewVersion()) {
            mUrl = NullSafe.nullToEmpty(appComponent().configManager().getConfig().panwangRuleLiteUrl);
        } else {
            mUrl = NullSafe.nullToEmpty(appComponent().configManager().getConfig().panwangRuleUrl);
        }
        Logger.logDebug("mUrl:%s,%s,%s",
                RemoteConfig.isReviewVersion(),
                appComponent().configManager().getConfig().panwangRuleLiteUrl,
                appComponent().configManager().getConfig().panwangRuleUrl);
        if (StringUtils.isEmpty(mUrl)) {
            ToastUtils.showBottomToast("访问链接错误");
        } else {
            UiUtils.configureWebSettings(webView.getSettings());
            webView.setWebViewClient(new WebViewClient() {
                // Keeps every followed link inside this WebView; returning true tells WebView that
                // the navigation has already been handled here.
                @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            //设置setWebChromeClient对象
            webView.setWebChromeClient(new WebChromeClient() {
                @Override public void onProgressChanged(final WebView view, final int newProgress) {
                    progressBar.setProgress(newProgress);
                    // The bar is hidden at 100 and nothing in this class shows it again, so pages
                    // opened after the first one load without a visible bar.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    }
                }
            });
            webView.loadUrl(mUrl);
        }
    }
}
