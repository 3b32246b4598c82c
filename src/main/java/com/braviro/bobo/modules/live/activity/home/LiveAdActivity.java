/*
 * Shows an ad page in a WebView whose URL and URL-display flag come from the intent, with a
 * progress bar and a top-bar link to a statement page. setupToolbar sets the content view, and
 * initAdapter sets the titles and finds the views. releaseResources uses those views to configure
 * the WebView and load the page. Navigation stays inside the WebView, except links containing
 * mqqopensdkapi, which go to an external app. SSL errors cancel the load; other errors, console
 * output and JS dialogs are only logged before default handling.
 */
package com.braviro.bobo.modules.live.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;

import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

public class LiveAdActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private String adUrl = "";
    /**
     * Set from the KEY_LIVE_MATCH_AD_SHOW_URL extra; when true, the URL is shown in urlText.
     */
    private boolean showUrl = false;
    private TextView urlText;

    @Override
    public void setupToolbar() {
        // The layout must be set here because initAdapter looks up its views by id.
        setContentView(R.layout.live_match_ad_webview);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.live_ad_title);
        topBarHandler.setRightText(R.string.live_ad_statement);
        DeviceUtils.setTranslucentStatusBar(this);
        webView = (WebView) findViewById(R.id.live_ad_web);
        urlText = (TextView) findViewById(R.id.live_ad_url);
        progressBar = (ProgressBar) findViewById(R.id.live_ad_progress);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseResources() {
        adUrl = getIntent().getStringExtra("KEY_LIVE_MATCH_AD_URL");
        showUrl = getIntent().getBooleanExtra("KEY_LIVE_MATCH_AD_SHOW_URL", false);
        // The URL line is shown whenever requested, before the URL is checked for emptiness.
        if (showUrl) {
            urlText.setVisibility(View.VISIBLE);
            urlText.setText(adUrl);
        }
        // An empty URL only produces a toast; the WebView is left unconfigured and blank.
        if (StringUtils.isEmpty(adUrl)) {
            ToastUtils.showBottomToast("访问链接错误");
        } else {
            WebSettings settings = webView.getSettings();
            UiUtils.configureWebSettings(settings);
            // A null user agent selects the WebView default.
            settings.setUserAgentString(null);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            // Pages get a wide viewport and are zoomed out to fit on load, with pinch zoom but no
            // on-screen zoom buttons.
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs containing mqqopensdkapi are passed to another app through ACTION_VIEW.
                    // If no app can handle it, a toast is shown and the WebView steps back when it
                    // has history; other exceptions are only logged.
                    if (url.contains("mqqopensdkapi")) {
                        Logger.logDebug("call shouldOverrideUrlLoading(): url.contains(\"mqqopensdkapi\"), url = [%s]", url);
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Logger.logError(e, "execution occurs error:" + e);
                            if (e instanceof ActivityNotFoundException) {
                                ToastUtils.showBottomToast("您未安装QQ或版本过低");
                                if (view.canGoBack()) {
                                    view.goBack();
                                }
                            }
                        }
                    } else {
                        // Every other URL is loaded in this same WebView, and returning true stops
                        // the WebView from also handling the navigation itself.
                        Logger.logDebug("call shouldOverrideUrlLoading(): url = [%s]", url);
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Logger.logDebug("call onReceivedSslError(): view = [%s], handler = [%s], error = [%s]", view, handler, error);
                    // Cancelling makes any page with a certificate error fail to load.
                    handler.cancel();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Logger.logDebug("call onReceivedError(): view = [%s], request = [%s], error = [%s]", view, request, error);
                }

                // The older int-code overload is also overridden, so errors are logged on platform
                // versions that call it instead of the request-based one.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Logger.logDebug("call onReceivedError(): view = [%s], errorCode = [%s], description = [%s], failingUrl = [%s]", view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    Logger.logDebug("call onReceivedHttpError(): view = [%s], request = [%s], errorResponse = [%s]", view, request, errorResponse);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden at 100 and nothing in this class shows it again, so later
                    // page loads show no progress.
                    progressBar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    Logger.logDebug("call onConsoleMessage(): consoleMessage = [%s]", consoleMessage);
                    return super.onConsoleMessage(consoleMessage);
                }

                // The deprecated overload is logged too, for platforms that call it.
                @Override
                public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                    Logger.logDebug("call onConsoleMessage(): message = [%s], lineNumber = [%s], sourceID = [%s]", message, lineNumber, sourceID);
                    super.onConsoleMessage(message, lineNumber, sourceID);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Logger.logDebug("call onJsAlert(): view = [%s], url = [%s], message = [%s], result = [%s]", view, url, message, result);
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                    Logger.logDebug("call onJsConfirm(): view = [%s], url = [%s], message = [%s], result = [%s]", view, url, message, result);
                    return super.onJsConfirm(view, url, message, result);
                }
            });
            webView.loadUrl(adUrl);
        }
    }

    @Override
    public void onClickTopBarRightText(View rightTextView) {
        super.onClickTopBarRightText(rightTextView);
        Intent intent = new Intent(this, WebViewActivity.class);
        // The statement page reuses the ad extras' keys: its title is the statement string, and
        // its URL is the configured announce value, or empty when unset.
        intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", ViewUtils.getString(R.string.live_ad_statement));
        intent.putExtra("KEY_LIVE_MATCH_AD_URL", NullSafe.nullToEmpty(appComponent().configManager().getConfig().announce));
        Navigator.launch(this, intent);
    }
}
