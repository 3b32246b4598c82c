/*
 * Shows one odds type for a match as a local H5 page in a BridgeWebView, with a second web view
 * that slides in an odds-detail page. initData picks the football or basketball html and a route
 * from match ID and odds type. loadRoute loads the page, and the page client then navigates to the
 * route and shows content once the URL reaches htmlPath#!/route. JS handlers on the main view open
 * details, launch CompanyFilterActivity (request 200) and push the company selection. That
 * selection is read from BasicDb in onRelease, re-saved off the main thread after a result of 201,
 * and sent through updateCompanyFilter. The data loads once: in onRelease when showOtherView is
 * set, otherwise on the first showLoading.
 */
package com.braviro.bobo.modules.live.activity.exponent;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBSportType;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.HashSet;
import java.util.Iterator;

import unnamed.BasicDb;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import unnamed.CollectionUtils;
import unnamed.H5Manager;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.StringArrayUtil;
import unnamed.VisibilityCallback;
import unnamed.UiUtils;

public class ExponentItemFragment extends BaseFragment implements VisibilityCallback {

    /**
     * Static, so it is shared by every instance and the last initData to run sets it.
     * isWebFinished and the JellyBean client read it.
     */
    private static String htmlPath;

    private String matchId = "0";
    private String matchDataType = "";
    private int sportType = 0;

    private int exponentType;
    private boolean showOtherView;
    /**
     * Stays true until loadRoute first loads the bare html. It gates the lazy load in showLoading
     * and decides how the detail view loads.
     */
    private boolean firstLoad = true;

    private LoadingView loadingView;

    private BridgeWebView webView;
    private BridgeWebView detailWebView;

    /**
     * Used only by the pre-JellyBean client. It is reset on every loadRoute, so the JavaScript
     * go() call runs at most once per load.
     */
    private boolean routeSent = false;
    /**
     * Drops repeated finish events for the same URL. It is one field shared by both web views.
     */
    private String lastFinishedUrl = "";

    private HashSet<String> selectedCompanyIds;
    private float touchStartX;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exponent_item;
    }

    @Override
    public void onEnter() {
        Bundle bundle = getArguments();
        matchDataType = bundle.getString("KEY_MATCH_DATA_TYPE");
        matchId = bundle.getString("KEY_MATCH_ID");
        sportType = getArguments().getInt("KEY_MATCH_SPORT_TYPE", 0);
        exponentType = getArguments().getInt("KEY_EXPONENT_TYPE", 0);
        showOtherView = getArguments().getBoolean("KEY_SHOW_OTHER_VIEW", false);

        webView = (BridgeWebView) getView().findViewById(R.id.webView);
        detailWebView = (BridgeWebView) getView().findViewById(R.id.webView_detail);

        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setExtraView(findView(R.id.webView_parent));
    }

    @Override
    public void onExit() {
        detailWebView.setOnTouchListener(this::onDetailTouch);
    }

    /**
     * 详情页面点击处理
     */
    private boolean onDetailTouch(View v, MotionEvent ev) {
        // On DOWN the reference x is recorded. Each MOVE that stays within 80 px resets the
        // reference to the current x, so a single move step must go more than 80 px right. For
        // example, 100→150→200 never hides the detail, but 200→290 does. Returning false leaves
        // the touch to the web view.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            Logger.logDebug("onTouch() called ACTION_MOVE");
            if (ev.getX() - touchStartX > 80) {
                Logger.logDebug("onTouch() called %s - %s = %s", ev.getX(), touchStartX, ev.getX() - touchStartX);
                hideDetail();
            } else {
                touchStartX = ev.getX();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = ev.getX();
        }
        return false;
    }

    @Override
    public void onRelease() {
        // JS handlers are registered on the main view only, not on the detail view.
        configureWebView(webView);
        registerJsHandlers(webView);
        configureWebView(detailWebView);

        if (showOtherView) {
            initData();
        }

        // Unchecked cast of the persisted selection. It is read after initData has only started
        // the page load.
        selectedCompanyIds = (HashSet<String>) BasicDb.getInstance().getSerializable("key_selected_company");
    }

    @Override
    public void showLoading() {
        Logger.logDebug("onResumeFragment() called mExponentType:%s", exponentType);

        // Each time the tab is selected, the detail view is hidden. The data loads only on the
        // first selection, and only when showOtherView is off.
        detailWebView.setVisibility(View.GONE);

        if (!showOtherView && firstLoad) {
            initData();
        }
    }

    /**
     * 加载 html 页面
     */
    private void initData() {
        String route;
        // Any sport other than football uses the basketball page. For example, match "123" with
        // type 1 gives "matchIndex/123/1".
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            htmlPath = H5Manager.getH5Path(getContext(), "football.html");
            route = String.format("matchIndex/%s/%s", matchId, exponentType);
        } else {
            htmlPath = H5Manager.getH5Path(getContext(), "basketball.html");
            route = String.format("basketballMatchIndex/%s/%s", matchId, exponentType);
        }
        Logger.logDebug("initData() called \nDATA_HTML_PATH = [%s], \nroute = [%s]", htmlPath, route);

        // 数据有效才使用WebView加载
        if (StringArrayUtil.isNotEmpty(matchId) && StringArrayUtil.isNotEmpty(matchDataType)) {
            loadingView.showLoading();
            loadRoute(webView, route);
        }
    }

    @Override
    public void onPageShown() {
        Logger.logDebug("onPauseFragment() called mExponentType:%s", exponentType);
        hideDetail();
    }

    /**
     * 配置 WebView
     */
    private void configureWebView(BridgeWebView webView) {
        UiUtils.configureWebSettings(webView.getSettings());
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 访问新的数据
     */
    private void loadRoute(BridgeWebView webView, String route) {
        Logger.logDebug("route:%s, initWebView:%s;", route, webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bindJellyBeanPageClient(webView, route);
        } else {
            bindPageClient(webView, route);
        }

        // Re-arms the one-shot go() call for this load.
        routeSent = false;

        // Once the first bare load has happened, the detail view loads htmlPath#/route directly.
        // Otherwise the bare html loads and the page client navigates to the route.
        if (webView == detailWebView && !firstLoad) {
            webView.loadUrl(htmlPath + "#/" + route);
        } else {
            webView.loadUrl(htmlPath);
            firstLoad = false;
        }
    }

    /**
     * 注册 JS 调用，回调
     */
    private void registerJsHandlers(BridgeWebView webView) {
        webView.registerHandler("clickCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logDebug("clickCallback handler() called \noddsId = [%s], \nfunction = [%s]", data, function);
                // The bridge data is used as the odds ID for the detail route.
                openOddsDetail(data);
            }
        });
        webView.registerHandler("companyClicked", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logDebug("call companyClicked handler(): data = [%s], function = [%s]", data, function);
                Intent intent = new Intent(getContext(), CompanyFilterActivity.class);
                intent.putExtra("KEY_SELECTED_COMPANY_ID", selectedCompanyIds);
                startActivityForResult(intent, 200);
            }
        });
        webView.registerHandler("getCompanyFilter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logDebug("call getCompanyFilter handler(): data = [%s], function = [%s]", data, function);
                sendCompanyFilter();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("call onActivityResult(): requestCode = [%s], resultCode = [%s], data = [%s]", requestCode, resultCode, data);
        // Only a confirm from CompanyFilterActivity counts. A cancel or any other result leaves
        // the current selection as it is.
        if (requestCode == 200 && resultCode == 201) {
            if (data != null) {
                this.selectedCompanyIds = (HashSet<String>) data.getSerializableExtra("KEY_SELECTED_COMPANY_ID");
                // Saving runs on the IO thread, while the page gets the new set straight away.
                RxThreadUtils.runOnIO(this::saveSelectedCompanies);
                Logger.logDebug("call onActivityResult(): mSelectedCompanyId = [%s]", selectedCompanyIds);
                sendCompanyFilter();
            }
        }
    }

    /**
     * 持久化保存公司选单
     */
    private void saveSelectedCompanies() {
        // 缓存公司选单
        BasicDb.getInstance().putSerializable("key_selected_company", this.selectedCompanyIds);
    }

    /**
     * 传递公司选单到H5
     */
    private void sendCompanyFilter() {
        // Builds a JSON-style array such as ["12","34"] in HashSet iteration order. An empty or
        // null set gives "[]". IDs are inserted between quotes as they are.
        StringBuilder filterData = new StringBuilder();
        filterData.append("[");
        if (CollectionUtils.isNotEmpty(selectedCompanyIds)) {
            Iterator<String> it = selectedCompanyIds.iterator();
            if (it.hasNext()) {
                filterData.append("\"");
                filterData.append(it.next());
                filterData.append("\"");
            }
            while (it.hasNext()) {
                filterData.append(",\"");
                filterData.append(it.next());
                filterData.append("\"");
            }
        }
        filterData.append("]");
        Logger.logDebug("call onActivityResult(): mSelectedCompanyId = [%s]", filterData.toString());
        webView.callHandler("updateCompanyFilter", filterData.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.logDebug("call onCallBack(): data = [%s]", data);
            }
        });
    }

    /**
     * 打开赔率详情
     */
    private void openOddsDetail(String oddsId) {
        Bundle bundle = new Bundle(getArguments());
        bundle.putString("KEY_EXPONENT_ODDS_ID", oddsId);
        String route;
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            // For example, "matchDetailIndex/123/77/1", built from match, odds ID and odds type.
            route = String.format("matchDetailIndex/%s/%s/%s", matchId, oddsId, exponentType);
        } else {
            route = String.format("basketballMatchDetailIndex/%s/%s/%s", matchId, oddsId, exponentType);
        }
        loadRoute(detailWebView, route);

        // The slide-in here is paired with the slide-out in hideDetail.
        detailWebView.setVisibility(View.VISIBLE);
        detailWebView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in));
    }

    /**
     * 隐藏详情
     */
    private void hideDetail() {
        Logger.logDebug("hideDetail() called %s", exponentType);
        detailWebView.setVisibility(View.GONE);
        detailWebView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_out));
    }

    private void bindPageClient(final BridgeWebView webView, final String route) {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logDebug("javascript3, url:%s, finalRoute:%s", url, route);
                // The first finish whose URL lacks the route calls the page's go() with the
                // encoded route. A later finish whose URL starts with htmlPath#!/route shows the
                // content.
                if (!routeSent && StringArrayUtil.isNotEmpty(route) && !StringArrayUtil.contains(url, route)) {
                    routeSent = true;
                    webView.loadUrl("javascript:go('" + toJsStringContent(route) + "');");
                } else if (isWebFinished(url, route)) {
                    loadingView.showContent();
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void bindJellyBeanPageClient(final BridgeWebView webView, final String route) {
        // For pages loaded from file URLs, these let scripts reach other file URLs and content
        // from any origin.
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient() {
            long startTime;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress <= 10) {
                    // Only logs timing. The clock starts at progress 10 or below, and the elapsed
                    // milliseconds are logged at 100.
                    startTime = System.currentTimeMillis();
                } else if (newProgress >= 100) {
                    Logger.logDebug("mType:%s %s, end: [%s]", matchDataType, exponentType, System.currentTimeMillis() - startTime);
                }
                Logger.logDebug("mType:%s %s, newProgress:%s", matchDataType, exponentType, newProgress);
            }
        });
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!lastFinishedUrl.equals(url)) {
                    Logger.logDebug("onPageFinished mType:%s %s, url:%s", matchDataType, exponentType, url);

                    // With htmlPath H and route r, a finish at H loads H#/r. Content shows only
                    // once a finished URL starts with H#!/r.
                    if (StringArrayUtil.isNotEmpty(route) && !StringArrayUtil.contains(url, route)) {
                        webView.loadUrl(htmlPath + "#/" + route);
                    } else if (isWebFinished(url, route)) {
                        loadingView.showContent();
                    }
                    lastFinishedUrl = url;
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '/') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private static boolean isWebFinished(String url, final String route) {
        Logger.logDebug("call isWebFinished(): url = [%s], route = [%s]", url, route);
        // A null or empty URL is never treated as finished. The prefix check uses the shared
        // static htmlPath.
        if (StringArrayUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith(htmlPath + "#!/" + route);
    }

    @Override
    public void onDestroyView() {
        // Both web views are destroyed before the superclass tears down the view.
        UiUtils.destroyWebView(webView);
        UiUtils.destroyWebView(detailWebView);
        super.onDestroyView();
    }
}
