/*
 * Hosts a WebView that plays a web live stream whose URL and name come from the web_live_url and
 * web_live_name intent extras, and lets video switch to a fullscreen container. initAdapter sets
 * the title and configures the WebView settings and clients. releaseResources loads the page and
 * replaces the title when a name is given. The WebView follows the activity's pause and resume,
 * back steps through page history first, and the WebView is destroyed before the base activity's
 * onDestroy runs.
 */
package com.braviro.bobo.modules.live.activity.group;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.common.autoannotation.Layout;

import unnamed.CompositeWebViewClient;
import unnamed.DeviceUtils;
import unnamed.FullscreenChromeClient;
import unnamed.Logger;
import unnamed.MultiWebChromeClient;
import unnamed.UiUtils;
import unnamed.VideoWebViewBinding;

@Layout(R.layout.activity_video_enabled_web_view)
public class VideoEnabledWebViewActivity extends BaseBDActivity<VideoWebViewBinding> {

    /**
     * Null until configureWebView runs, hence the null check in onConfigurationChanged.
     */
    private FullscreenChromeClient fullscreenHelper;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.live_web_live_title);
        topBarHandler.setTitleColor(Color.WHITE);
        configureWebView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fullscreenHelper != null) {
            // Lets the fullscreen client adjust the window flags for the new configuration.
            fullscreenHelper.updateWindowFlags(newConfig);
        }
    }

    @Override
    public void loadData() {

    }

    private void configureWebView() {
        WebSettings settings = getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A wide viewport is used, but pages are not zoomed out to fit on load; pinch zoom and the
        // built-in controls stay available.
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);

        // Fullscreen video is shown in the view with id video_fullscreen_container.
        fullscreenHelper = new FullscreenChromeClient(this, getBinding().webView, R.id.video_fullscreen_container);
        MultiWebChromeClient chromeClient = new MultiWebChromeClient();
        chromeClient.setClients(fullscreenHelper);
        getBinding().webView.setWebChromeClient(chromeClient);
        CompositeWebViewClient webViewClient = new CompositeWebViewClient();
        // PageClient adds no behavior beyond WebViewClient's own onPageFinished.
        webViewClient.setClients(new PageClient());
        getBinding().webView.setWebViewClient(webViewClient);
    }

    @Override
    public void releaseResources() {
        String webUrl = getIntent().getStringExtra("web_live_url");
        String webName = getIntent().getStringExtra("web_live_name");
        Logger.logDebug("initData() called with: [%s] [%s]", webName, webUrl);
        if (!TextUtils.isEmpty(webName)) {
            topBarHandler.setTitle(webName);
        }
        // When no name is given, the title set in initAdapter stays.
        getBinding().webView.loadUrl(webUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page's history and leaves the activity only when there is none.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        UiUtils.destroyWebView(getBinding().webView);
        super.onDestroy();
    }

    class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

}
