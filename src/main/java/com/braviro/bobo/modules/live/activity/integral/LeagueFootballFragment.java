/*
 * Shows one football league statistics tab by loading a bundled HTML page into a bridged WebView
 * and pushing server data into it. onRelease reads the tab arguments, and loadContent picks the
 * page route and data handler, registers the bridge handler, then loads the page and requests
 * data. The response callback parses header sections for standings and fixtures into parallel team
 * lists and round labels, which feed the two pickers. It then hands the raw data to the page after
 * a delay. Choosing a team or round, or a season change event, repeats the request with the
 * current selectedId and roundNumber.
 */
package com.braviro.bobo.modules.live.activity.integral;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBLanguageType;

import java.util.ArrayList;
import java.util.List;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import unnamed.LoadingDialogHelper;
import unnamed.ChoiceDialogs;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FormatUtils;
import unnamed.H5Manager;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import unnamed.ListFilterType;
import unnamed.LeagueItem;
import unnamed.Logger;
import unnamed.PositionEvent;
import unnamed.ResultSubscriber;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.VisibilityCallback;

/**
 * The host activity calls showLoading when this tab is selected and onPageShown on the tab being
 * left.
 */
public class LeagueFootballFragment extends BaseFragment implements VisibilityCallback {

    /**
     * Static, so every instance shares it; each onRelease overwrites it with a freshly resolved
     * path.
     */
    private static String htmlPath;

    BridgeWebView webView;
    LinearLayout headerLayout;
    private TextView roundView;
    private TextView teamView;
    private TextView emptyView;

    /**
     * Replaced from the arguments in onRelease; compared against ListFilterType codes to choose
     * the page, the data handler and how the header data is parsed.
     */
    int matchDataType = ListFilterType.Point.getCode();
    private LeagueItem integralType;
    /**
     * The activity sets this true only for type code 0, so that tab loads as soon as it is created
     * and the others wait until selected.
     */
    private boolean showOtherView;
    /**
     * Season name sent with each request; it starts from the activity's current season and is
     * replaced by each non-blank PositionEvent label.
     */
    private String category = "";
    /**
     * Team id sent with each request; empty means no team chosen, and a season change resets it to
     * empty.
     */
    private String selectedId = "";
    /**
     * One-based round sent as a string; 0 is sent until fixtures data supplies a round or after a
     * season change. roundIndex is kept equal to roundNumber - 1.
     */
    private int roundNumber = 0;
    /**
     * Index into ids, names and cantoneseNames of the team shown in teamView.
     */
    private int selectedIndex = 0;
    private int roundIndex = 0;
    /**
     * The three team lists are parallel, so one index names the same team in each; they are
     * replaced as a set whenever header data is parsed.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> cantoneseNames = new ArrayList<>();
    /**
     * One label per round from 1 to totalRounds; the round picker opens only when this list is
     * non-empty.
     */
    private List<String> roundLabels = new ArrayList<>();
    private int totalRounds = 0;

    /**
     * Name of the page-side bridge handler that receives the data; set by resolvePageNames and
     * left empty if the type matches no known code.
     */
    String dataMethod = "";
    private String pageName = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_football;
    }

    @Override
    public void onEnter() {
        // Binds the views every later method uses, so it must run before loading or parsing
        // starts.
        webView = (BridgeWebView) getView().findViewById(R.id.wb_page);
        headerLayout = (LinearLayout) getView().findViewById(R.id.layout_header);
        roundView = (TextView) getView().findViewById(R.id.tv_spinner_other);
        teamView = (TextView) getView().findViewById(R.id.tv_spinner_name);
        emptyView = (TextView) getView().findViewById(R.id.tv_error);
    }

    @Override
    public void onExit() {
        // Wires both header labels to their pickers; each picker reports the chosen position back
        // through a method reference.
        roundView.setOnClickListener(this::showRoundPicker);
        teamView.setOnClickListener(this::showNamePicker);
    }

    private void showRoundPicker(View v) {
        if (roundLabels.size() > 0)
            ChoiceDialogs.showMatchTypePicker(getActivity(), roundLabels, roundIndex, this::onRoundSelected);
    }

    private void onRoundSelected(Integer position) {
        selectRound(position);
    }

    private void showNamePicker(View v) {
        List<String> finalTitles = names;
        // Both lists are filled in step, so switching to the Cantonese names keeps selectedIndex
        // pointing at the same team.
        if (appComponent().localConfigStore().getTeamNameLanguage() == PBLanguageType.CANTONESE) {
            finalTitles = cantoneseNames;
        }
        if (finalTitles.size() > 0)
            ChoiceDialogs.showSubLeaguePicker(getActivity(), finalTitles, selectedIndex, this::onNameSelected);
    }

    private void onNameSelected(Integer position) {
        selectName(position);
    }

    @Override
    public void onRelease() {
        htmlPath = H5Manager.getH5Path(getContext(), "index.html");
        Logger.logDebug("initData() called DATA_HTML_PATH = [%s]", htmlPath);
        Bundle args = getArguments();
        // Bundle.getInt returns 0 when the key is missing.
        matchDataType = args.getInt("KEY_MATCH_DATA_TYPE");
        integralType = (LeagueItem) args.getSerializable("KEY_LEAGUE_INTEGRAL_TYPE");
        // The cast requires the host to be LeagueIntegralActivity; the category starts as its
        // currently chosen season.
        category = ((LeagueIntegralActivity) getActivity()).getCurrentName();
        showOtherView = args.getBoolean("KEY_SHOW_OTHER_VIEW", false);

        // Only the tab flagged to show at once loads here; the others load through showLoading
        // when their tab is selected.
        if (showOtherView) {
            loadContent();
        }
    }

    @Override
    public void showLoading() {
        // Runs on every selection of a deferred tab, so re-selecting it loads the page and
        // requests the data again.
        if (!showOtherView)
            loadContent();
    }

    @Override
    public void onPageShown() {

    }

    private void resolvePageNames() {
        // Maps the type to a page route and a bridge handler; for example Fixtures gives route
        // "leagueFixture" and handler "getFixtureData". An unmatched type keeps the previous
        // values.
        if (matchDataType == ListFilterType.Point.getCode()) {
            pageName = "leagueTable";
            dataMethod = "getScoreData";
        } else if (matchDataType == ListFilterType.Fixtures.getCode()) {
            pageName = "leagueFixture";
            dataMethod = "getFixtureData";
        } else if (matchDataType == ListFilterType.Handicap.getCode()) {
            pageName = "concedePoints";
            dataMethod = "getConcedeData";
        } else if (matchDataType == ListFilterType.Bigness.getCode()) {
            pageName = "overOrUnder";
            dataMethod = "getOverOrUnderData";
        } else if (matchDataType == ListFilterType.Archer.getCode()) {
            pageName = "shooter";
            dataMethod = "getShooterData";
        }
    }

    private void loadContent() {
        // integralType must already be set by onRelease, since toString is called on it here.
        Logger.logDebug("Integral:%s;%s;%s", matchDataType, integralType.toString(), category);
        resolvePageNames();

        // The handler name must match exactly the name the page calls. It only logs and dismisses the
        // loading dialog.
        webView.registerHandler("finshLoading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction finish) {
                Logger.logDebug("finshLoading:%s", data);
                LoadingDialogHelper.dismissLoading();
            }
        });
        appComponent().matchInfoHelper().registerClickCallback(webView, getActivity());
        setupWebView();
    }

    private void setupWebView() {
        // The dialog opened here is dismissed by the page's finshLoading call, the data handler's
        // reply, an error, or the 30 second timer below.
        LoadingDialogHelper.showLoading(getActivity());
        WebSettings webSettings = webView.getSettings();
        UiUtils.configureWebSettings(webSettings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // enable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Newer platforms open the route directly through the URL fragment, such as htmlPath +
        // "#/leagueTable"; older ones load the bare page and call go(pageName) once it finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may read other local files, which the bundled page needs, while
            // cross-origin access from them stays off.
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            String url = htmlPath+"#/"+pageName;
            webView.loadUrl(url);
        } else {
            webView.setWebViewClient(new BridgeWebViewClient(webView) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger.logDebug("javascript3:%s", LeagueFootballFragment.this.pageName);
                    // Runs after every page finish, not only the first, so each reload navigates
                    // again to the current route.
                    LeagueFootballFragment.this.webView.loadUrl("javascript:go('" + LeagueFootballFragment.this.pageName + "');");
                    super.onPageFinished(view, url);
                }
            });
            webView.loadUrl(htmlPath);
        }
        // The request starts right after loadUrl without waiting for the page; the success path
        // delays the bridge call instead.
        appComponent().leagueRepository().fetchFootballIntegral(
                matchDataType,
                integralType.getPbLeague().leagueId,
                category,
                String.valueOf(roundNumber),
                selectedId,
                createCallback());

        // Dismisses the loading dialog after 30 seconds whatever the outcome. The post is tied to bindLifecycle().
        RxThreadUtils.postDelay(LeagueFootballFragment::hideProgress, 30000, bindLifecycle());
    }

    private static void hideProgress() {
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * Every request in this class uses a new subscriber from here, so each response reparses the
     * header and resets the pickers.
     */
    private ResultSubscriber<String> createCallback() {
        return new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Only standings and fixtures carry header sections; other types hide the header
                // row.
                if (matchDataType == ListFilterType.Point.getCode()) {
                    showPointsData(data);
                } else if (matchDataType == ListFilterType.Fixtures.getCode()) {
                    showScheduleData(data);
                } else {
                    headerLayout.setVisibility(View.GONE);
                }
                Logger.logDebug("result %s;%s;%s;", matchDataType, dataMethod, data);
                // Blank data shows the error view; otherwise the data is sent to the page 1000 ms
                // later, with the post tied to bindLifecycle().
                if (StringUtils.isBlank(data)) {
                    setErrorVisible(true);
                } else {
                    setErrorVisible(false);
                    RxThreadUtils.postDelay(() -> callJsData(data), 1000, bindLifecycle());
                }
            }

            private void callJsData(String data) {
                // The language value, sent as a string, is passed before the data so the page has
                // it when the data handler runs.
                webView.callHandler("getLanguageType", appComponent().localConfigStore().getTeamNameLanguage().getValue() + "", this::noOp);
                // The page's reply to the data handler closes the loading dialog.
                webView.callHandler(dataMethod, data, this::hideLoading);
            }

            private void noOp(String it) {
            }

            private void hideLoading(String it) {
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onFailure(String data) {
                super.onFailure(data);
                // Both failure paths show the error view, which also dismisses the loading dialog.
                setErrorVisible(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                setErrorVisible(true);
            }
        };
    }

    /**
     * Needs at least three sections. For example, "7^A^B^0!9^C^D^1$$x$$y" gives ids [7, 9] and
     * names [A, C], and because the second entry's flag is 1, selectedId becomes 9 and
     * selectedIndex 1.
     */
    private void showPointsData(String data) {
        // sections are separated by "$$", entries by "!" and fields by "^"
        String[] paramData = data.split("\\$\\$", -1);
        if (paramData.length >= 3) {
            // With a blank header the header row is hidden and the old team lists are kept.
            if (paramData[0].trim().equals("")) {
                headerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                teamView.setVisibility(View.VISIBLE);
                String[] pointData = paramData[0].split("\\!", -1);
                ids = new ArrayList<>();
                names = new ArrayList<>();
                cantoneseNames = new ArrayList<>();
                for (int i = 0; i < pointData.length; i++) {
                    String[] pointItem = pointData[i].split("\\^", -1);
                    // Entries with fewer than four fields are skipped, so they shift no indexes in
                    // the lists.
                    if (pointItem.length >= 4) {
                        ids.add(pointItem[0]);
                        names.add(pointItem[1]);
                        cantoneseNames.add(pointItem[2]);
                        // The flag field marks the current team; if several entries carry 1, the
                        // last one wins.
                        if (FormatUtils.parseIntSafe(pointItem[3]) == 1) {
                            selectedId = pointItem[0];
                            selectedIndex = ids.size() - 1;
                            teamView.setText(appComponent().localConfigStore().getTeamNameLanguage() == PBLanguageType.CANTONESE ? pointItem[2] : pointItem[1]);
                        }
                    }
                }
            }
            Logger.logDebug("ShowPoints:%s;%s;%s", ids.toString(), names.toString(), cantoneseNames.toString());
        }
    }

    /**
     * Needs at least two sections. The first holds either a short "total^current" round pair or a
     * team list whose entries carry the round numbers.
     */
    private void showScheduleData(String data) {
        String[] paramData = data.split("\\$\\$", -1);
        if (paramData.length >= 2) {
            // A section shorter than 10 characters is treated as the round pair; for example
            // "38^5" gives totalRounds 38, roundNumber 5 and roundIndex 4.
            if (paramData[0].length() < 10) {
                headerLayout.setVisibility(View.GONE);
                String[] lunciData = paramData[0].split("\\^", -1);
                totalRounds = FormatUtils.parseIntSafe(lunciData[0]);
                Logger.logDebug("ShowSchedule mTotalRound1:%s", lunciData[0]);
                // With only the total present, the previous roundNumber and roundIndex stay.
                if (lunciData.length >= 2) {
                    roundNumber = FormatUtils.parseIntSafe(lunciData[1]);
                    roundIndex = roundNumber - 1;
                }
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                teamView.setVisibility(View.VISIBLE);
                String[] pointData = paramData[0].split("\\!", -1);
                ids = new ArrayList<>();
                names = new ArrayList<>();
                cantoneseNames = new ArrayList<>();
                for (int i = 0; i < pointData.length; i++) {
                    String[] pointItem = pointData[i].split("\\^", -1);
                    // Team entries need seven fields: id, name, Cantonese name, total rounds at
                    // index 4, current round at index 5 and the flag at index 6. Index 3 is not
                    // read.
                    if (pointItem.length >= 7) {
                        if (FormatUtils.parseIntSafe(pointItem[6]) == 1) {
                            totalRounds = FormatUtils.parseIntSafe(pointItem[4]);
                            Logger.logDebug("ShowSchedule mTotalRound2:%s", pointItem[4]);
                            roundNumber = FormatUtils.parseIntSafe(pointItem[5]);
                            roundIndex = roundNumber - 1;
                            // Read before the add below, so it equals the index the flagged team
                            // will take.
                            selectedIndex = ids.size();
                            teamView.setText(appComponent().localConfigStore().getTeamNameLanguage() == PBLanguageType.CANTONESE ? pointItem[2] : pointItem[1]);
                        }
                        ids.add(pointItem[0]);
                        names.add(pointItem[1]);
                        cantoneseNames.add(pointItem[2]);
                    }
                }
            }
            Logger.logDebug("ShowSchedule mTotalRound3:%s", totalRounds);
            // Rebuilt on each response; totalRounds 3 gives three labels, for rounds 1, 2 and 3.
            roundLabels = new ArrayList<>();
            for (int i = 1; i <= totalRounds; i++) {
                roundLabels.add("第" + i + "轮");
            }
            // A roundNumber of 0 gives roundIndex -1, so the label is left unchanged instead of
            // being read out of range.
            if (roundIndex >= 0 && roundLabels.size() > roundIndex)
                roundView.setText(roundLabels.get(roundIndex));
            // Shows the header again even after the short-section branch hid it, as long as any
            // rounds exist.
            if (totalRounds > 0) {
                headerLayout.setVisibility(View.VISIBLE);
                roundView.setVisibility(View.VISIBLE);
            }
            Logger.logDebug("ShowSchedule:%s;%s;%s;%s", ids.toString(), names.toString(), cantoneseNames.toString(), roundLabels.toString());
        }
    }

    /**
     * Choosing the team already shown does nothing. Otherwise the request keeps the current round,
     * and its response reparses the lists, which may move the selection again.
     */
    private void selectName(int position) {
        if (selectedIndex != position) {
            selectedIndex = position;
            selectedId = ids.get(position);
            teamView.setText(appComponent().localConfigStore().getTeamNameLanguage() == PBLanguageType.CANTONESE ? cantoneseNames.get(selectedIndex) : names.get(selectedIndex));
            appComponent().leagueRepository().fetchFootballIntegral(
                    matchDataType,
                    integralType.getPbLeague().leagueId,
                    category,
                    String.valueOf(roundNumber),
                    selectedId,
                    createCallback());
        }
    }

    /**
     * Picker positions are zero-based, so position 2 requests round 3.
     */
    private void selectRound(int position) {
        if (roundIndex != position) {
            roundIndex = position;
            roundNumber = roundIndex + 1;
            roundView.setText(roundLabels.get(roundIndex));
            appComponent().leagueRepository().fetchFootballIntegral(
                    matchDataType,
                    integralType.getPbLeague().leagueId,
                    category,
                    String.valueOf(roundNumber),
                    selectedId,
                    createCallback());
        }
    }

    /**
     * Only the error branch hides the header; the success branch leaves header visibility to the
     * parsing methods.
     */
    private void setErrorVisible(boolean error) {
        if (error) {
            emptyView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            LoadingDialogHelper.dismissLoading();
        } else {
            emptyView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before the fragment's view is released.
        UiUtils.destroyWebView(webView);
        super.onDestroyView();
    }

    /**
     * Season change from the activity. Every tab takes the new season and clears its team and
     * round, but only the tab whose type code equals event.position requests again. A blank label
     * shows the error view.
     */
    @Subscribe public void onLeagueIntegralEvent(PositionEvent event) {
        Logger.logDebug("LeagueIntegralEvent:%s ", event.label);
        if (!StringUtils.isBlank(event.label)) {
            category = event.label;
            selectedId = "";
            roundNumber = 0;
            Logger.logDebug("Integral2:%s;%s;%s", matchDataType, integralType.toString(), category);
            if (matchDataType == event.position) {
                appComponent().leagueRepository().fetchFootballIntegral(
                        matchDataType,
                        integralType.getPbLeague().leagueId,
                        category,
                        String.valueOf(roundNumber),
                        selectedId,
                        createCallback());
            }
        } else {
            setErrorVisible(true);
        }
    }
}
