/*
 * Shows one statistics tab of a basketball league (standings, schedule, team or player totals) as
 * a hash-routed page in a bridge WebView, with native stage and filter pickers above it. A fetch
 * through leagueRepository returns a "$$"-delimited text whose sections are parsed into stage,
 * round, match-type and member-type lists. Parsing also sets the selected values (kind, pid, time,
 * type), and updateRoute builds the route string from them. Picking a stage refetches and reloads
 * the route, while picking a filter only reloads the route. A season-change event resets kind,
 * time and pid, then refetches only on the tab whose code equals the event position.
 */
package com.braviro.bobo.modules.live.activity.integral;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBLanguageType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoiceDialogs;
import unnamed.LeagueItem;
import unnamed.H5Manager;
import unnamed.MatchInfoHelper;
import unnamed.PositionEvent;
import unnamed.ResultSubscriber;
import unnamed.StatsTab;
import unnamed.StringUtils;
import unnamed.ObjectUtils;
import unnamed.Logger;
import unnamed.UiUtils;
import unnamed.VisibilityCallback;
import org.greenrobot.eventbus.Subscribe;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 篮球联赛技术统计分页（积分、赛程、球队、球员）
 */
public class LeagueBasketballFragment extends BaseFragment implements
        VisibilityCallback {

    // 积分/赛程/球队/球员
    private int matchDataType = StatsTab.Point_Ranking.getCode();

    // 赛季
    private String season = "";

    // 阶段筛选
    private String kind = "";

    // 赛程->轮次
    private String pid = "";

    // 赛程->比赛类型
    private String time = "";

    // 球员技术统计
    private String type = "";

    /**
     * Position of the current stage in stageNames; it is passed to the picker as the checked item
     * and compared in selectStage to ignore re-picking the same entry.
     */
    private int stageIndex = 0;

    /**
     * Position of the current entry in whichever filter list is active (rounds, match types or
     * member types); parsers reset it to 0 or to the server-marked entry.
     */
    private int filterIndex = 0;

    private BridgeWebView webView;

    private RelativeLayout containerLayout;

    private TextView stageView;

    private TextView filterView;

    /**
     * Static, so every instance shares the last resolved HTML path; onRelease sets it before any
     * load uses it.
     */
    private static String htmlPath;

    private TextView emptyView;

    private TextView teamHintView;

    private LeagueItem integralType;

    /**
     * When true, onRelease loads at once; when false, the load waits for showLoading.
     */
    private boolean showOtherView;

    /**
     * Set by parseStages when the selected stage key is "2"; it then makes the schedule filter
     * list rounds (sets pid) instead of match types (sets time).
     */
    private boolean hasSecondaryFilter = false;

    private List<String> stageNames = new ArrayList<>();

    /**
     * Kept index-aligned with roundNames: the name at position i is shown and the id at position i
     * is sent as pid.
     */
    private List<String> roundNames = new ArrayList<>();

    private List<String> roundIds = new ArrayList<>();

    private List<String> matchTypeNames = new ArrayList<>();

    /**
     * Labels of the player stat categories, filled only by initMemberTypes; selectFilter maps a
     * label back to a type value through getStatLabel.
     */
    private List<String> memberTypeNames = new ArrayList<>();

    /**
     * Hash route last built by updateRoute, such as
     * "basketballLeagueRank/<leagueId>?season=..&lang=..&kind=..".
     */
    private String route = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_league_basketball;
    }

    @Override
    public void onEnter() {
        webView = (BridgeWebView) getView().findViewById(R.id.web_view);
        containerLayout = (RelativeLayout) getView().findViewById(R.id.container);
        filterView = (TextView) getView().findViewById(R.id.tv_filter);
        stageView = (TextView) getView().findViewById(R.id.tv_stages);
        emptyView = (TextView) getView().findViewById(R.id.tv_empty_view);
        teamHintView = (TextView) getView().findViewById(R.id.tv_team_hint);
    }

    @Override
    public void onExit() {
        // Picker clicks are wired here and not in onEnter, so the stage and filter views react
        // only after this callback has run.
        stageView.setOnClickListener(this::showStageDialog);
        filterView.setOnClickListener(this::showFilterDialog);
    }

    private void showStageDialog(View view) {
        // Empty until a successful result has been parsed, so a tap before that does nothing.
        if (stageNames.size() > 0) {
            List<String> stages = stageNames;
            ChoiceDialogs.showSubLeaguePicker(getActivity(), stages, stageIndex, this::onStageSelected);
        }
    }

    private void onStageSelected(Integer which) {
        selectStage(which);
    }

    private void showFilterDialog(View view) {
        List<String> filter = new ArrayList<>();
        // Only the schedule and player tabs have a secondary filter; on the other tabs the list
        // stays empty and no picker opens.
        if (matchDataType == StatsTab.Race_Results.getCode()) {
            if (hasSecondaryFilter) {
                filter.addAll(roundNames);
            } else {
                filter.addAll(matchTypeNames);
            }
        } else if (matchDataType == StatsTab.Member_Total.getCode()) {
            filter.addAll(memberTypeNames);
        }

        if (filter.size() > 0) {
            ChoiceDialogs.showSubLeaguePicker(getActivity(), filter, filterIndex, this::onFilterSelected);
        }
    }

    private void onFilterSelected(Integer which) {
        selectFilter(which);
    }

    @Override
    public void onRelease() {
        // Resolved before any load, since both initWebView and loadRoute use htmlPath as the page
        // base.
        htmlPath = H5Manager.getH5Path(getContext(), "basketball.html");
        Logger.logDebug("initData() called DATA_HTML_PATH = [%s]", htmlPath);

        Bundle bundle = getArguments();
        matchDataType = bundle.getInt("KEY_MATCH_DATA_TYPE");
        integralType = (LeagueItem) bundle.getSerializable("KEY_LEAGUE_INTEGRAL_TYPE");
        // The season starts from the host activity's current name, which assumes the host is a
        // LeagueIntegralActivity; later changes arrive through onLeagueIntegralEvent.
        season = ((LeagueIntegralActivity) getActivity()).getCurrentName();
        showOtherView = bundle.getBoolean("KEY_SHOW_OTHER_VIEW", false);

        // Player stat types are local enums, not server data, so they are set up before the first
        // fetch to give type its initial value.
        if (matchDataType == StatsTab.Member_Total.getCode()) {
            initMemberTypes();
        }

        if (showOtherView) {
            loadIntegral();
        }
    }

    @Override
    public void showLoading() {
        // Mirrors onRelease: exactly one of the two callbacks starts the first load, depending on
        // showOtherView.
        if (!showOtherView) {
            loadIntegral();
        }
    }

    @Override
    public void onPageShown() {

    }

    private void updateRoute() {
        // The numeric value of the team-name language goes into the route as lang.
        final String lang = String.valueOf(appComponent().localConfigStore().getTeamNameLanguage().getValue());
        // Each tab puts its own subset of parameters in the route: kind on all tabs, time and pid
        // only on the schedule tab, type only on the player tab. An unknown tab code leaves route
        // unchanged.
        if (matchDataType == StatsTab.Point_Ranking.getCode()) {
            route = String.format("basketballLeagueRank/%s?season=%s&lang=%s&kind=%s", integralType.getPbLeague().leagueId, season, lang, kind);
        } else if (matchDataType == StatsTab.Race_Results.getCode()) {
            route = String.format("basketballLeagueMatch/%s?season=%s&lang=%s&kind=%s&time=%s&pid=%s", integralType.getPbLeague().leagueId, season, lang, kind, time, pid);
        } else if (matchDataType == StatsTab.Team_Total.getCode()) {
            route = String.format("basketballLeagueTeam/%s?season=%s&lang=%s&kind=%s", integralType.getPbLeague().leagueId, season, lang, kind);
        } else if (matchDataType == StatsTab.Member_Total.getCode()) {
            route = String.format("basketballLeaguePlayer/%s?season=%s&lang=%s&kind=%s&type=%s", integralType.getPbLeague().leagueId, season, lang, kind, type);
        }
        // The route is also handed to matchInfoHelper each time it is rebuilt.
        appComponent().matchInfoHelper().setRoute(route);
        Logger.logDebug("initRoute:%s", route);
    }

    private void loadIntegral() {
        Logger.logDebug("Integral:%s;%s;%s", matchDataType, integralType.toString(), season);
        // Registers the WebView's click callback before fetching; the true flag makes the first
        // success run initWebView rather than loadRoute.
        appComponent().matchInfoHelper().registerClickCallback(webView, getActivity());
        appComponent().leagueRepository().fetchBasketballIntegral(matchDataType, integralType.getPbLeague().leagueId, season, kind, time, pid, type, createResultCallback(true));
    }

    private void initWebView() {
        updateRoute();
        Logger.logDebug("mRoute:%s, initWebView:%s;", route, webView);
        final WebSettings webSettings = webView.getSettings();
        UiUtils.configureWebSettings(webSettings);
        // From KitKat the WebView draws on a hardware layer, below it on a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // From Jelly Bean the route is passed as the URL fragment after "#/". File URLs get file
        // and universal access here, because the page is loaded from htmlPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webView.loadUrl(htmlPath + "#/" + route);
        } else {
            // Older versions load the bare page and hand over the route in onPageFinished by
            // calling the page's go() function. The route is escaped by toJsString first, since it
            // is placed inside single quotes.
            webView.setWebViewClient(new BridgeWebViewClient(webView) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.logDebug("javascript3:%s", route);
                    webView.loadUrl("javascript:go('" + toJsString(route) + "');");
                    super.onPageFinished(view, url);
                }
            });
            webView.loadUrl(htmlPath);
        }
    }

    /**
     * Same route loading as initWebView but without touching WebView settings; it is used after a
     * stage or filter change, once the view has been set up.
     */
    private void loadRoute() {
        updateRoute();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.loadUrl(htmlPath + "#/" + route);
        } else {
            webView.setWebViewClient(new BridgeWebViewClient(webView) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.logDebug("javascript3:%s", route);
                    webView.loadUrl("javascript:go('" + toJsString(route) + "');");
                    super.onPageFinished(view, url);
                }
            });
            webView.loadUrl(htmlPath);
        }
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '/' || c == '?' || c == '&' || c == '=' || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * reloadWeb picks the follow-up after parsing: true (first load or season change) runs
     * initWebView with full setup, and false (stage change) only reloads the route.
     */
    private ResultSubscriber<String> createResultCallback(final boolean reloadWeb) {
        return new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The picker row is shown only on tabs that have stages; on the standings tab it
                // is hidden and nothing is parsed.
                if (matchDataType == StatsTab.Race_Results.getCode()) {
                    containerLayout.setVisibility(View.VISIBLE);
                    parseResult(result);
                } else if (matchDataType == StatsTab.Team_Total.getCode()) {
                    containerLayout.setVisibility(View.VISIBLE);
                    parseTeamStages(result);
                } else if (matchDataType == StatsTab.Member_Total.getCode()) {
                    containerLayout.setVisibility(View.VISIBLE);
                    parseTeamStages(result);
                } else {
                    containerLayout.setVisibility(View.GONE);
                }
                Logger.logDebug("result %s;%s;", matchDataType, result);
                // A blank body shows the empty view, but the route is still loaded below.
                if (StringUtils.isBlank(result)) {
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                }

                if (reloadWeb) {
                    initWebView();
                } else {
                    loadRoute();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showEmptyState(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showEmptyState(true);
            }
        };
    }

    private void parseResult(String result) {
        // The limit of -1 keeps trailing empty sections, so "a$$b$$" still yields 3 parts and
        // passes the length check.
        String[] results = result.split("\\$\\$", -1);
        if (results.length >= 3) {
            // Reset before parseStages, which sets it again only when the selected stage key is
            // "2".
            hasSecondaryFilter = false;
            parseStages(results[0]);
            if (hasSecondaryFilter) {
                parseRounds(results[1]);
            } else {
                parseMatchTypes(results[1]);
            }
        }
    }

    private void parseStages(String text) {
        stageNames.clear();
        stageIndex = 0;
        // Entries are split by "!" and fields by "^" as key^flag. For example, "1^0!2^1" gives two
        // stage names, kind "2", stageIndex 1, and hasSecondaryFilter true.
        String[] stages = text.split("\\!", -1);
        for (int i = 0; i < stages.length; i++) {
            String[] stageInfo = stages[i].split("\\^", -1);
            if (stageInfo.length >= 2) {
                // The shown name comes from the key through getQuarterName; selectStage later
                // turns the name back into a key with parseQuarterIndex.
                final String stage = appComponent().matchInfoHelper().getQuarterName(ObjectUtils.toKey(stageInfo[0]));
                stageNames.add(stage);
                if (stageInfo[1].equals("1")) {
                    kind = stageInfo[0];
                    stageIndex = stageNames.size() - 1;
                    stageView.setVisibility(View.VISIBLE);
                    stageView.setText(stage);
                }

                if (stageInfo[1].equals("1") && stageInfo[0].equals("2")) {
                    hasSecondaryFilter = true;
                }
            }
        }
    }

    /**
     * Entries are id^name^..^flag and need at least 4 fields. The entry whose fourth field is "1"
     * becomes pid and filterIndex, and the first entry is used when none is marked and pid is
     * still blank.
     */
    private void parseRounds(String text) {
        roundNames.clear();
        roundIds.clear();
        filterIndex = 0;
        String[] rounds = text.split("\\!", -1);
        for (int i = 0; i < rounds.length; i++) {
            String[] stageInfo = rounds[i].split("\\^", -1);
            if (stageInfo.length >= 4) {
                roundNames.add(stageInfo[1]);
                roundIds.add(stageInfo[0]);
                if (stageInfo[3].equals("1")) {
                    pid = stageInfo[0];
                    filterIndex = roundNames.size() - 1;
                    filterView.setVisibility(View.VISIBLE);
                    filterView.setText(stageInfo[1]);
                }
            }
        }

        // pid is blank here only when no entry was marked and selectStage or the season event had
        // cleared it; the fallback leaves filterIndex at 0, which matches the first entry.
        if (StringUtils.isBlank(pid)) {
            if (roundNames.size() > 0) {
                pid = roundIds.get(0);
                filterView.setVisibility(View.VISIBLE);
                filterView.setText(roundNames.get(0));
            }
        }
    }

    /**
     * Entries are name^flag; the name is both the shown label and the time value, and the first
     * name is used when none is marked "1" and time is blank.
     */
    private void parseMatchTypes(String text) {
        matchTypeNames.clear();
        filterIndex = 0;
        String[] types = text.split("\\!", -1);
        for (int i = 0; i < types.length; i++) {
            String[] stageInfo = types[i].split("\\^", -1);
            if (stageInfo.length >= 2) {
                matchTypeNames.add(stageInfo[0]);
                if (stageInfo[1].equals("1")) {
                    time = stageInfo[0];
                    filterIndex = matchTypeNames.size() - 1;
                    filterView.setVisibility(View.VISIBLE);
                    filterView.setText(time);
                }
            }
        }

        if (StringUtils.isBlank(time)) {
            if (matchTypeNames.size() > 0) {
                time = matchTypeNames.get(0);
                filterView.setVisibility(View.VISIBLE);
                filterView.setText(time);
            }
        }
    }

    /**
     * The team and player format differs from the schedule format: the first "$$" section lists
     * stages split by "^", with fields split by "," as key,flag, and the flag matches "true" in
     * any case. For example, "1,false^2,TRUE$$.." selects key "2".
     */
    private void parseTeamStages(String text) {
        String[] results = text.split("\\$\\$", -1);
        if (results.length >= 2) {
            stageNames.clear();
            stageIndex = 0;
            // Without a limit, trailing empty entries are dropped, and entries with fewer than 2
            // fields are skipped.
            String[] stages = results[0].split("\\^");
            for (int i = 0; i < stages.length; i++) {
                String[] stageInfo = stages[i].split(",");
                if (stageInfo.length >= 2) {
                    final String stage = appComponent().matchInfoHelper().getQuarterName(ObjectUtils.toKey(stageInfo[0]));
                    stageNames.add(stage);
                    if (stageInfo[1].toLowerCase().equals("true")) {
                        kind = stageInfo[0];
                        stageIndex = stageNames.size() - 1;
                        stageView.setVisibility(View.VISIBLE);
                        stageView.setText(stage);
                    }
                }
            }
        }
    }

    private void initMemberTypes() {
        final int language = appComponent().localConfigStore().getTeamNameLanguage().getValue();
        // Cantonese uses the traditional stat-type enum and any other language uses the simplified
        // one; the first enum constant supplies the starting type value and label.
        if (language == PBLanguageType.CANTONESE.getValue()) {
            final MatchInfoHelper.TraditionalStatType[] types = MatchInfoHelper.TraditionalStatType.values();
            memberTypeNames = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                memberTypeNames.add(types[i].toString());
                if (i == 0) {
                    type = String.valueOf(types[i].getValue());
                }
            }
        } else {
            final MatchInfoHelper.SimplifiedStatType[] types = MatchInfoHelper.SimplifiedStatType.values();
            memberTypeNames = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                memberTypeNames.add(types[i].toString());
                if (i == 0) {
                    type = String.valueOf(types[i].getValue());
                }
            }
        }

        // Fixes the filter on the first category, matching the type value chosen above.
        filterIndex = 0;
        filterView.setText(memberTypeNames.get(0));
        filterView.setVisibility(View.VISIBLE);
    }

    /**
     * Re-picking the current stage does nothing. The new kind comes from the stage name, and time
     * and pid are cleared so that the parsers fall back to the server-marked or first round or
     * type.
     */
    private void selectStage(int which) {
        if (stageIndex != which) {
            stageIndex = which;
            kind = "" + appComponent().matchInfoHelper().parseQuarterIndex(stageNames.get(which));
            time = "";
            pid = "";
            stageView.setText(stageNames.get(which));
            // The refetch passes false, so its success calls loadRoute again with the freshly
            // parsed pid or time, on top of the loadRoute run right after it.
            appComponent().leagueRepository().fetchBasketballIntegral(matchDataType, integralType.getPbLeague().leagueId, season, kind, time, pid, type, createResultCallback(false));
            loadRoute();
        }
    }

    /**
     * Unlike a stage change, a filter change does not refetch: only the matching parameter is
     * updated and the route reloaded.
     */
    private void selectFilter(int which) {
        if (filterIndex != which) {
            filterIndex = which;
            String filter = "";
            if (matchDataType == StatsTab.Race_Results.getCode()) {
                if (hasSecondaryFilter) {
                    pid = roundIds.get(which);
                    filter = roundNames.get(which);
                } else {
                    time = matchTypeNames.get(which);
                    filter = time;
                }
            } else if (matchDataType == StatsTab.Member_Total.getCode()) {
                // The stored value is looked up from the label, so the label must be one that
                // getStatLabel knows.
                type = appComponent().matchInfoHelper().getStatLabel(memberTypeNames.get(which));
                filter = memberTypeNames.get(which);
            }
            filterView.setText(filter);
            loadRoute();
        }
    }

    /**
     * true hides the WebView and picker row behind the empty view. false shows the WebView and
     * leaves the picker row as onSuccess set it, and the team hint appears only on the team tab.
     */
    private void showEmptyState(boolean state) {
        if (state) {
            emptyView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            containerLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (matchDataType == StatsTab.Team_Total.getCode()) {
                teamHintView.setVisibility(View.VISIBLE);
            } else {
                teamHintView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the base class tears the view down.
        UiUtils.destroyWebView(webView);
        super.onDestroyView();
    }

    /**
     * A non-blank label is a new season. kind, time and pid are reset on every tab, but only the
     * tab whose code equals event.position refetches, with a full WebView setup; a blank label
     * shows the empty state.
     */
    @Subscribe
    public void onLeagueIntegralEvent(PositionEvent event) {
        Logger.logDebug("LeagueIntegralEvent:%s ", event.label);
        if (!StringUtils.isBlank(event.label)) {
            season = event.label;
            kind = "";//重置阶段
            time = "";
            pid = "";
            Logger.logDebug("Integral2:%s;%s;%s", matchDataType, integralType.toString(), season);
            if (matchDataType == event.position) {//判断是否属于当前的页面
                appComponent().leagueRepository().fetchBasketballIntegral(matchDataType, integralType.getPbLeague().leagueId, season, kind, time, pid, type, createResultCallback(true));
            }
        } else {
            showEmptyState(true);
        }
    }
}
