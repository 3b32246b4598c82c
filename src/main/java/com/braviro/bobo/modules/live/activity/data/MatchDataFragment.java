/*
 * Shows match analysis or data in a JS-bridge WebView. It loads a local H5 page (football.html or
 * basketball.html) and then moves it to a route that matchManager builds, with ad ids appended
 * when present. onEnter reads the arguments, binds views and looks up ads. onRelease builds the
 * route, configures the WebView and bridge, and loads right away when showOtherView is set;
 * otherwise showLoading starts the first load. Loading takes two steps: the bare page loads first,
 * and when it finishes the route is applied, either by reloading with a "#/route" fragment or,
 * before Jelly Bean, by calling the page's go() function. The loading view switches to content
 * once the finished URL starts with htmlPath + "#!/" + route.
 */
package com.braviro.bobo.modules.live.activity.data;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.List;

import unnamed.AdManager;
import unnamed.ApiHolder;
import unnamed.CollectionUtils;
import unnamed.H5Manager;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PageRoute;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.VisibilityCallback;

public class MatchDataFragment extends BaseFragment implements VisibilityCallback {
    /**
     * Replaced from the arguments in onEnter; initWebView builds a route only when both this and
     * matchDataType are non-empty.
     */
    private String matchId = "0";
    private String matchDataType = "";
    private String route = "";
    private int sportType = 0;
    private String homeName = "";
    private String awayName = "";
    private BridgeWebView webView;
    private LoadingView loadingView;
    private boolean showOtherView;
    /**
     * True until loadRoute has loaded the bare page; it also stops showLoading from starting the
     * initial load a second time.
     */
    private boolean firstLoad = true;
    private String groupId;
    /**
     * Used only by the pre-Jelly Bean client: once go() has been called, later onPageFinished
     * callbacks check for completion instead of calling go() again; loadInitialPage resets it.
     */
    private boolean routeSent = false;
    /**
     * Lets the newer client ignore repeated onPageFinished callbacks for the same URL.
     */
    private String lastFinishedUrl = "";
    private PBAd h5AdTop;
    private PBAd h5AdCenter;

    /**
     * Base URL of the local page; loadRoute and isWebFinished both build on it.
     */
    private String htmlPath;

    @Override public int getLayoutResId() {
        return R.layout.fragment_match_data;
    }

    /**
     * Requires non-null arguments and a created view; without a sport type argument the fragment
     * falls back to 0, which initWebView treats like basketball.
     */
    @Override public void onEnter() {
        Bundle arguments = getArguments();
        matchDataType = arguments.getString("KEY_MATCH_DATA_TYPE");
        matchId = arguments.getString("KEY_MATCH_ID");
        groupId = getArguments().getString("KEY_GROUP_ID", "");
        sportType = getArguments().getInt("KEY_MATCH_SPORT_TYPE", 0);
        homeName = getArguments().getString("KEY_MATCH_HOME_NAME", "");
        awayName = getArguments().getString("KEY_MATCH_AWAY_NAME", "");
        showOtherView = getArguments().getBoolean("KEY_SHOW_OTHER_VIEW", false);
        boolean showH5Ad = getArguments().getBoolean("KEY_SHOW_H5_AD", false);

        webView = (BridgeWebView) getView().findViewById(R.id.web_view);
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setExtraView(webView);

        // Without this flag both ad fields stay null, and initWebView appends no ad ids.
        if (showH5Ad) {
            h5AdTop = findTopAd();
            h5AdCenter = findCenterAd();
        }
        Logger.logDebug("call initView(): mH5AdTop = [%s] \n mH5AdCenter = [%s]", h5AdTop, h5AdCenter);
    }

    /**
     * Football maps "analysis" to ANALYSIS_FOOTBALL and "data" to DATA_FOOTBALL; basketball
     * accepts only "analysis"; every other case returns null. "analysis" is tested first, so a
     * type that contains both words counts as analysis. Example: football with "match_data" uses
     * DATA_FOOTBALL. Only the first ad in the list is used.
     */
    private PBAd findTopAd() {
        PageRoute pageRoute;
        PBAd h5AdTop = null;
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            if (NullSafe.nullToEmpty(matchDataType).contains("analysis")) {
                pageRoute = PageRoute.ANALYSIS_FOOTBALL;
            } else if (NullSafe.nullToEmpty(matchDataType).contains("data")) {
                pageRoute = PageRoute.DATA_FOOTBALL;
            } else {
                return null;
            }
        } else if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
            if (NullSafe.nullToEmpty(matchDataType).contains("analysis")) {
                pageRoute = PageRoute.ANALYSIS_BASKETBALL;
            } else {
                return null;
            }
        } else {
            return null;
        }

        List<PBAd> pbAds = AdManager.getAdList(sportType, pageRoute);
        h5AdTop = CollectionUtils.isEmpty(pbAds) ? null : pbAds.get(0);
        return h5AdTop;
    }

    /**
     * Same matching as findTopAd but for football only, using the H5 page routes.
     */
    private PBAd findCenterAd() {
        PBAd h5AdCenter = null;
        PageRoute pageRoute;
        if (sportType != PBSportType.FOOTBALL_MATCH.getValue()) {
            return null;
        }
        if (NullSafe.nullToEmpty(matchDataType).contains("analysis")) {
            pageRoute = PageRoute.ANALYSIS_FOOTBALL_H5;
        } else if (NullSafe.nullToEmpty(matchDataType).contains("data")) {
            pageRoute = PageRoute.DATA_FOOTBALL_H5;
        } else {
            return null;
        }
        List<PBAd> pbAds = AdManager.getAdList(sportType, pageRoute);
        h5AdCenter = CollectionUtils.isEmpty(pbAds) ? null : pbAds.get(0);
        return h5AdCenter;
    }

    @Override public void onExit() {

    }

    /**
     * initWebView runs before any load so that htmlPath and route are ready when loadRoute and the
     * page callbacks use them.
     */
    @Override public void onRelease() {
        initWebView();
        if (showOtherView) {
            loadInitialPage();
        }
    }

    @Override public void showLoading() {
        if (!showOtherView && firstLoad) {
            loadInitialPage();
        }
    }

    @Override public void onPageShown() {

    }

    /**
     * Any sport other than football gets basketball.html. If matchId or matchDataType is empty,
     * route stays "" and no settings or page clients are set here, but the bridge handler is still
     * registered.
     */
    private void initWebView() {
        Logger.logDebug("call initWebView(): start");

        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            htmlPath = H5Manager.getH5Path(getContext(), "football.html");
        } else {
            htmlPath = H5Manager.getH5Path(getContext(), "basketball.html");
        }

        if (StringUtils.isNotEmpty(matchId) && StringUtils.isNotEmpty(matchDataType)) {
            route = appComponent().matchManager().buildUrlRoute(matchDataType, matchId, sportType, homeName, awayName);
            if (h5AdTop != null && h5AdTop.adId != null && NullSafe.toBoolean(h5AdTop.visible)) {
                // Example: a route R with top ad id 7 becomes "R&adIdTop=7"; a center ad then adds
                // "&adIdCenter=…" after that.
                route = String.format("%s&adIdTop=%s", route, h5AdTop.adId);
                Logger.logDebug("call initWebView(): mH5AdTop = [%s]", h5AdTop);
            }

            if (h5AdCenter != null && h5AdCenter.adId != null && NullSafe.toBoolean(h5AdCenter.visible)) {
                route = String.format("%s&adIdCenter=%s", route, h5AdCenter.adId);
                Logger.logDebug("call initWebView(): mH5AdCenter = [%s]", h5AdCenter);
            }
            Logger.logDebug("mRoute:%s, initWebView:%s;", route, webView);

            final WebSettings settings = webView.getSettings();
            UiUtils.configureWebSettings(settings);
            // Uses a hardware layer on KitKat and later and a software layer on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // chromium, enable hardware acceleration
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                // older android version, disable hardware acceleration
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // Jelly Bean and later get the fragment-reload client; older versions get the client
            // that calls go().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                configureWebView(settings);
            } else {
                initLegacyWebClient();
            }
        }
        Logger.logDebug("call initWebView(): end");
        addJavascriptHandler(webView);
    }

    /**
     * On the first call loadRoute ignores its argument and loads the bare page; the route is
     * applied later from onPageFinished.
     */
    private void loadInitialPage() {
        routeSent = false;
        loadRoute(null);
    }

    /**
     * Registers "clickAd" for the page. The JSON is parsed into a PBAd; a parse error is logged
     * and handled like a null ad. An ad with no link is ignored. Otherwise the link is opened
     * first and the click is then reported through checkAd with the current user.
     */
    private void addJavascriptHandler(BridgeWebView webView) {
        Logger.logDebug("call addJavascriptHandler(): start  webView = [%s]", webView);
        webView.registerHandler("clickAd", new BridgeHandler() {
            @Override public void handler(String jsonPBAd, CallBackFunction function) {
                Logger.logDebug("clickAd handler() called \njsonPBAd = [%s], \nfunction = [%s]", jsonPBAd, function);

                PBAd pbAd = null;
                try {
                    pbAd = ApiHolder.parse(jsonPBAd, PBAd.class);
                } catch (Exception e) {
                    Logger.logError(e, "execution occurs error:" + e);
                }
                Logger.logDebug("clickAd handler() called \npbAd = [%s]", pbAd);
                if (pbAd == null || StringUtils.isEmpty(pbAd.link)) {
                    return;
                }

                Navigator.openAdLink(getActivity(), pbAd.openMode, pbAd.link, pbAd.showLink);
                AppContext.component().winMessageApi().checkAd(AppContext.component().userSession().getCurrentUserProto(), pbAd);
            }
        });
        Logger.logDebug("call addJavascriptHandler(): end webView = [%s]", webView);
    }

    /**
     * The first call shows the loading view and loads htmlPath; later calls load htmlPath + "#/" +
     * route, so htmlPath H with route "r" loads "H#/r".
     */
    private void loadRoute(final String route) {
        Logger.logDebug("xxxx loadUrl() called route = [%s]", route);
        if (firstLoad) {
            loadingView.showLoading();
            webView.loadUrl(htmlPath);
            firstLoad = false;
        } else {
            webView.loadUrl(String.format("%s#/%s", htmlPath, route));
        }
    }

    private void initLegacyWebClient() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger.logDebug("javascript3, url:%s, finalRoute:%s",
                        url,
                        route);
                // Checks for completion when go() has already been sent, when there is no route,
                // or when the URL already holds the route; otherwise it sends go() once.
                if (routeSent || !StringUtils.isNotEmpty(route) || NullSafe.nullToEmpty(url).contains(route)) {
                    if (isWebFinished(url, route)) {
                        loadingView.showContent();
                    }
                } else {
                    routeSent = true;
                    // The route is escaped so that quotes or backslashes in it stay inside the
                    // single-quoted JavaScript string.
                    MatchDataFragment.this.webView.loadUrl("javascript:go('" + escapeJsString(route) + "');");
                }
            }
        });
    }

    /**
     * Lets scripts in the file-URL page access other file URLs and any origin, and sets up the
     * Chrome client for timing logs and the bridge client that applies the route.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private void configureWebView(WebSettings settings) {
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        webView.setWebChromeClient(new WebChromeClient() {
            // Set on each progress callback of 10 or less, so the log at 100 shows the
            // milliseconds since the last low-progress callback.
            long startTime;

            @Override public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress <= 10) {
                    startTime = System.currentTimeMillis();
                } else if (newProgress >= 100) {
                    Logger.logDebug("mType:%s, end: [%s]", matchDataType, (System.currentTimeMillis() - startTime));
                }
                Logger.logDebug("mType:%s, newProgress:%s",
                        matchDataType,
                        newProgress);
            }
        });

        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.logDebug("onPageStarted mType:%s, url:%s",
                        matchDataType,
                        url);
            }

            @Override public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (!lastFinishedUrl.equals(url)) { // 避免重复调用时onPageFinished会调用多次
                    // When the bare page finishes without the route, firstLoad is already false,
                    // so loadRoute reloads with "#/route"; that URL contains the route and reaches
                    // the completion check on its own finish.
                    if (StringUtils.isNotEmpty(route) && !NullSafe.nullToEmpty(url).contains(route)) {
                        Logger.logDebug("xxxx onPageFinished mType:%s, url:%s",
                                matchDataType,
                                url);
                        loadRoute(route);
                    } else {
                        if (isWebFinished(url, route)) {
                            loadingView.showContent();
                        }
                    }
                    // Saved only after handling, so the next callback for the same URL is skipped.
                    lastFinishedUrl = url;
                }
            }

            @Override public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     * The check expects "#!/" even though loadRoute uses "#/". Example: htmlPath H with route "r"
     * counts as finished only when url starts with "H#!/r". A null or empty url returns false.
     */
    private boolean isWebFinished(String url, String route) {
        boolean isFinished = false;
        if (!StringUtils.isEmpty(url)) {
            //url中换成!/，和加载的有区别
            isFinished = url.startsWith(htmlPath + "#!/" + route);
            Logger.logDebug("xxxx call isWebFinished(): isFinished = [%s], url = [%s], route = [%s]", isFinished, url, route);
        }
        return isFinished;

    }

    @Override public void onDestroyView() {
        // Tears down the WebView before the base class releases the view.
        UiUtils.destroyWebView(webView);
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

}
