/*
 * Shows the mall rules page in a WebView. The URL comes from the config manager, and an empty URL
 * shows an error toast with nothing loaded. Otherwise settings are configured, link taps stay
 * inside this WebView, and loading progress drives a progress bar that is hidden at completion.
 */
package com.braviro.bobo.modules.user.activity.mall;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;

import unnamed.NullSafe;
import unnamed.DeviceUtils;
import unnamed.StringArrayUtil;
import unnamed.ToastUtils;
import unnamed.UiUtils;

public class MallRuleActivity extends BaseActivity {

    private WebView webView;
    private String ruleUrl = "";
    private ProgressBar progressBar;
    @Override
    public void setupToolbar() {
        setContentView(R.layout.live_match_ad_webview);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.mall_rule_title);
        webView = (WebView) findViewById(R.id.live_ad_web);
        progressBar = (ProgressBar) findViewById(R.id.live_ad_progress);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseResources() {
        // A null URL becomes empty, so the single empty check covers both cases.
        ruleUrl = NullSafe.nullToEmpty(appComponent().configManager().getConfig().winMallRuleUrl);
        if (StringArrayUtil.isEmpty(ruleUrl)) {
            ToastUtils.showBottomToast("访问链接错误");
        } else {
            UiUtils.configureWebSettings(webView.getSettings());
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    // The bar is hidden at 100. Nothing here shows it again, so later link loads
                    // show no progress.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

            });
            webView.loadUrl(ruleUrl);
        }
    }

}
