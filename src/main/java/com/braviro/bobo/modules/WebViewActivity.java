/*
 * Shows a web page whose title and address come from intent extras, with a progress bar above the
 * WebView. initData shows an error toast and loads nothing when the address is empty. Otherwise it
 * enables JavaScript, wide viewport, app cache and DOM storage, keeps followed links inside this
 * WebView and hides the bar once loading reaches 100.
 */
package com.braviro.bobo.modules;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braviro.bobo.R;
import com.braviro.bobo.modules.common.activity.BaseActivity;

import unnamed.EmptyCheckUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.WebCacheUtils;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Starts empty and is replaced in initData by the address extra.
     */
    private String url = "";

    @Override
    public void beforeInitView() {
        setContentView(2130968770);
    }

    @Override
    public void initView() {
        mTopBarView.setTitle(getIntent().getStringExtra("KEY_LIVE_MATCH_AD_TITLE"));
        StatusBarUtils.setDefaultColor(this);
        webView = (WebView) findViewById(R.id.mIdWebView);
        progressBar = (ProgressBar) findViewById(R.id.mIdProgressBar);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("KEY_LIVE_MATCH_AD_URL");
        if (EmptyCheckUtils.isEmpty(url)) {
            ToastUtils.show("访问链接错误");
        } else {
            WebSettings webSettings = webView.getSettings();
            // Replaces the default user agent with the fixed string "Android" for this WebView.
            webSettings.setUserAgentString("Android");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCachePath(WebCacheUtils.getWebCacheDir().getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the new address here and returning true keeps followed links in this
                    // WebView instead of handing them to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    // Progress runs from 0 to 100; the bar is hidden at 100 and nothing here shows
                    // it again for later pages.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            webView.loadUrl(url);
        }
    }


}
