/*
 * Shows one match's quiz markets (win/draw/loss, handicap and over/under odds) above a tab strip
 * of six day pages, each a WinQuizDayFragment. The view lookups in initAdapter must come before
 * the other hooks, which fill, wire and read those views. The match panel is redrawn by
 * renderMatch from a PBMatch, which decides which market buttons are enabled. Tapping an enabled
 * odds view opens a bet-amount dialog for that quiz type and bet type. Event-bus messages trigger
 * reloads and resize the pager, and a delayed-message poll runs between onResume and onPause while
 * the match is unfinished.
 */
package com.braviro.bobo.modules.groups.activity.quiz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.commons.ui.widget.tab.SmartTabLayout;
import com.braviro.bobo.modules.common.activity.BaseFragmentActivity;
import com.braviro.bobo.protocol.model.PBMatch;
import com.braviro.bobo.protocol.model.PBPwQuizType;
import com.braviro.bobo.protocol.model.PBPwUserBetType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Logger;
import unnamed.BetAmountDialogBuilder;
import unnamed.BetAmountListener;
import unnamed.EventBus;
import unnamed.MatchFormatter;
import unnamed.MatchLoadCallback;
import unnamed.MatchStatusUtil;
import unnamed.NullSafe;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PageItem;
import unnamed.TabPagerAdapter;
import unnamed.PageItemsBuilder;
import unnamed.PollHandler;
import unnamed.ResUtil;
import unnamed.StatsTracker;
import unnamed.StringChecks;
import unnamed.UiHandler;
import unnamed.WinQuizDayFragment;
import unnamed.WinQuizHeightEvent;
import unnamed.WinQuizPageChangeListener;
import unnamed.WinQuizUpdateEvent;

/**
 * Hook methods from BaseFragmentActivity do the setup; the state fields below are shared between
 * those hooks, the lifecycle callbacks and the event subscribers.
 */
public class WinQuizActivity extends BaseFragmentActivity {

    private LinearLayout contentLayout;
    private TextView     matchTimeText;
    private TextView     matchTitleText;
    private TextView     winOddsText;
    private TextView     drawOddsText;
    private TextView     awayWinOddsText;
    private TextView     homeRangQiuOddsText;
    private TextView     rangQiuHandicapText;
    private TextView     awayRangQiuOddsText;
    private TextView     bigDaXiaoOddsText;
    private TextView     daXiaoHandicapText;
    private TextView     smallDaXiaoOddsText;
    private TextView     headerTipText;
    private TextView     limitText;
    private ViewPager    viewPager;

    /**
     * Set by renderMatch from the match status; chooses whether the title shows a score and
     * whether market-close flags are checked.
     */
    private boolean isMatchLive;
    private String  matchId;
    private String  groupId;
    private TabPagerAdapter pagerAdapter;
    /**
     * Last time text built by updateSummary; it is kept here as well as shown in matchTimeText.
     */
    private String  matchSummary;
    private PBMatch match;
    private SmartTabLayout tabLayout;
    /**
     * Quiz-day strings in "yyyy-MM-dd" form, newest first; the list index is also the pager
     * position of that day's page.
     */
    private List<String> dayList;
    /**
     * True when the server hour was 11 or later at startup, so page 0 is today; otherwise page 0
     * is yesterday.
     */
    private boolean      startFromToday = false;
    /**
     * Cleared by the first height event for the visible page; until then onResume does not start
     * polling.
     */
    private boolean      isFirstLoad    = true;
    /**
     * Tracks whether startLiveRefresh is active, so each start is paired with exactly one
     * stopLiveRefresh.
     */
    private boolean      isPolling      = false;

    /**
     * Index of the visible page, refreshed on each height event.
     */
    private int currentPage = 0;

    /**
     * Receives the delayed poll message posted by sendPollMessage.
     */
    private Handler pollHandler = new PollHandler(this);

    @Override
    public void setupToolbar() {
        setContentView(R.layout.win_quiz_activity_win_quiz);
    }

    @Override
    public void initAdapter() {
        // Registers for the WinQuizUpdateEvent and WinQuizHeightEvent subscribers at the bottom of
        // the class.
        EventBus.register(this);
        topBar.setTitleText(R.string.score_win_quiz);
        contentLayout = (LinearLayout) findViewById(R.id.winquiz_match_info_contentLayout);
        matchTimeText = (TextView) findViewById(R.id.winquiz_match_info_match_time_text);
        matchTitleText = (TextView) findViewById(R.id.winquiz_match_info_match_title_text);
        winOddsText = (TextView) findViewById(R.id.winquiz_win_odds_text);
        drawOddsText = (TextView) findViewById(R.id.winquiz_draw_odds_text);
        awayWinOddsText = (TextView) findViewById(R.id.winquiz_away_win_odds_text);
        homeRangQiuOddsText = (TextView) findViewById(R.id.winquiz_rangqiu_home_odds_text);
        rangQiuHandicapText = (TextView) findViewById(R.id.winquiz_rangqiu_handicap_text);
        awayRangQiuOddsText = (TextView) findViewById(R.id.winquiz_rangqiu_away_odds_text);
        bigDaXiaoOddsText = (TextView) findViewById(R.id.winquiz_daxiao_big_odds_text);
        daXiaoHandicapText = (TextView) findViewById(R.id.winquiz_daxiao_handicap_text);
        smallDaXiaoOddsText = (TextView) findViewById(R.id.winquiz_daxiao_small_odds_text);
        headerTipText = (TextView) findViewById(R.id.item_winquiz_header_tip_text);
        limitText = (TextView) findViewById(R.id.header_tip_text);
        tabLayout = (SmartTabLayout) findViewById(R.id.recommend_header_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.match_info_viewpager);
        // Keeps one page on each side of the current one alive, so nearby day fragments can still
        // report their heights.
        viewPager.setOffscreenPageLimit(1);

        dayList = new ArrayList();
        // The day list must be filled before the pager is built, because setupViewPager makes one
        // tab per entry.
        initDayList();

        // A zero delay still posts to the UI handler, so the pager is built on a later pass of the
        // main loop, after this hook returns.
        schedulePoll(0);
    }

    @Override
    public void loadData() {
        // Odds views are wired here, but a click only reaches its handler while renderMatch leaves
        // that view enabled.
        viewPager.addOnPageChangeListener(new WinQuizPageChangeListener(this));
        winOddsText.setOnClickListener(view -> onWinHomeClick(view));
        drawOddsText.setOnClickListener(view -> onWinDrawClick(view));
        awayWinOddsText.setOnClickListener(view -> onWinAwayClick(view));
        homeRangQiuOddsText.setOnClickListener(view -> onRangQiuHomeClick(view));
        awayRangQiuOddsText.setOnClickListener(view -> onRangQiuAwayClick(view));
        bigDaXiaoOddsText.setOnClickListener(view -> onDaXiaoBigClick(view));
        smallDaXiaoOddsText.setOnClickListener(view -> onDaXiaoSmallClick(view));
    }

    /**
     * Each of the seven click handlers maps one odds view to a fixed quiz type and bet type pair
     * for showBetDialog.
     */
    private void onWinHomeClick(View view) {
        showBetDialog(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_HOME_WIN);
    }

    private void onWinDrawClick(View view) {
        showBetDialog(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_DRAW);
    }

    private void onWinAwayClick(View view) {
        showBetDialog(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_AWAY_WIN);
    }

    private void onRangQiuHomeClick(View view) {
        showBetDialog(PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_HOME);
    }

    private void onRangQiuAwayClick(View view) {
        showBetDialog(PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_AWAY);
    }

    private void onDaXiaoBigClick(View view) {
        showBetDialog(PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_BIG);
    }

    private void onDaXiaoSmallClick(View view) {
        showBetDialog(PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_SMALL);
    }

    @Override
    public void releaseResources() {
        headerTipText.setText(Html.fromHtml(String.format(
            "\u7ade\u731c\u65f6\u95f4\u4e3a\u6bcf\u592911\u70b9~\u6b21\u65e511\u70b9\uff0c<font color=\"#2c74e2\">%s</font>",
            "\u7fa4\u7ec4\u5173\u8054\u8d5b\u4e8b\u540e\uff0c\u7fa4\u7ec4\u6210\u5458\u5373\u53ef\u53c2\u4e0e\u7ade\u731c\uff1b")));
        // The minimum bet and the daily maximum come from remote config and fill the limit line
        // below.
        int winquizLeastAmount = NullSafe
            .get(getAppComponent().configManager().getConfig().winquizLeastAmount);
        int winquizLargestAmountPerday = NullSafe
            .get(getAppComponent().configManager().getConfig().winquizLargestAmountPerday);
        // Argument order matters: the daily maximum fills the first placeholder of the format
        // resource and the minimum fills the second.
        limitText.setText(String.format(ResUtil.getString(R.string.winquiz_limit_format),
            winquizLargestAmountPerday, winquizLeastAmount));

        // Without a match id the match panel is hidden and no match is loaded; the day pages are
        // still built by initAdapter.
        matchId = getIntent().getStringExtra("KEY_MATCH_ID");
        groupId = getIntent().getStringExtra("QUIZ_GROUP_ID");
        AppContext.matchType = 1;
        if (StringChecks.isEmpty(matchId)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            fetchMatch(true);
        }

        StatsTracker.onEvent("win_quiz");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts only after the first page has reported its height, and only for a match
        // that is not finished; it reads the match stored by renderMatch.
        if (StringChecks.isNotEmpty(matchId) && !isFirstLoad) {
            if (getAppComponent().getMatchHelper().isNotFinished(NullSafe.get(match.status))) {
                // The isPolling guard stops a second resume from stacking another live refresh.
                if (!isPolling) {
                    startPolling();
                    AppContext.getInstance().startLiveRefresh();
                    isPolling = true;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopPolling is unconditional, but stopLiveRefresh runs only if this activity started it.
        stopPolling();
        if (isPolling) {
            AppContext.getInstance().stopLiveRefresh();
            isPolling = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as onPause, so the poll message and live refresh are both cleared even if
        // the activity is destroyed without a pause in between.
        stopPolling();
        if (isPolling) {
            AppContext.getInstance().stopLiveRefresh();
            isPolling = false;
        }
    }

    /**
     * Pending pager-build task; kept so a later schedulePoll can cancel it before posting a new
     * one.
     */
    private Runnable refreshRunnable;

    /**
     * Debounces pager rebuilds: any earlier pending build is removed first, so back-to-back calls
     * leave only the latest one queued.
     */
    private synchronized void schedulePoll(long delayTimeInMillis) {
        if (refreshRunnable != null) {
            UiHandler.get().removeCallbacks(refreshRunnable);
        }
        refreshRunnable = () -> loadPages();
        UiHandler.get().postDelayed(refreshRunnable, delayTimeInMillis);
    }

    private void loadPages() {
        setupViewPager();
    }

    /**
     * Each call makes a new adapter, so the pages are rebuilt from dayList rather than updated in
     * place.
     */
    public void setupViewPager() {

        PageItemsBuilder pagerItems = new PageItemsBuilder(this);
        for (int i = 0; i < dayList.size(); i++) {
            // The tab title drops the first five characters "yyyy-", so a "yyyy-MM-dd" entry shows
            // as "MM-dd".
            addPageTab(pagerItems, i, dayList.get(i), dayList.get(i)
                .substring(5, dayList.get(i).length()));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pagerItems.build());

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        pagerAdapter.refresh();
    }

    private void addPageTab(PageItemsBuilder creator, int position, String areaType,
                            String title) {
        Bundle data = new Bundle();
        // The fragment gets the full date string and its pager index in these keys; only the first
        // page is told to show the extra view.
        data.putString("KEY_AREA_TYPE", areaType);
        data.putInt("KEY_KING_PAN_RANKING_TYPE", position);
        if (position == 0) {
            data.putBoolean("KEY_SHOW_OTHER_VIEW", true);
        } else {
            data.putBoolean("KEY_SHOW_OTHER_VIEW", false);
        }
        creator.add(PageItem.of(title, 1, WinQuizDayFragment.class, data));
    }

    // Quiz days run from 11:00 to 11:00 the next day; before 11:00 the list starts at yesterday.
    private void initDayList() {
        // Uses the server clock, not the device clock, so the 11:00 cutoff matches the server.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(getAppComponent().getServerClock().currentTimeMillis));
        Logger.logDebug("initDayList:%s;", now.get(Calendar.HOUR_OF_DAY));
        if (now.get(Calendar.HOUR_OF_DAY) >= 11) {
            startFromToday = true;
        }
        // Both branches add six days. At hour 14 the list runs from today back to five days ago;
        // at hour 9 the first decrement runs before the first add, so it runs from yesterday back
        // to six days ago.
        for (int i = 0; i < 6; i++) {
            if (startFromToday) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                dayList.add(format.format(now.getTime()));
                now.add(Calendar.DATE, -1);
            } else {
                now.add(Calendar.DATE, -1);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                dayList.add(format.format(now.getTime()));
            }
        }
    }

    private void fetchMatch(boolean showProgress) {
        // The showProgress flag goes into the load callback; a true value is used only for the
        // first load from releaseResources.
        getAppComponent().getMatchManager()
            .loadMatch(matchId, new MatchLoadCallback(this, showProgress), false);
    }

    private void renderMatch(PBMatch match) {
        this.match = match;
        getAppComponent().getServerClock();
        // Started matches show "home score:score away" in the title; others show "home vs away".
        isMatchLive = MatchStatusUtil.hasStarted(match.status);
        if (isMatchLive) {
            matchTitleText.setText(
                MatchFormatter.getHomeTeamName(match) + " " + NullSafe.get(match.homeScore) + ":" + NullSafe
                    .get(match.awayScore) + " " + MatchFormatter.getAwayTeamName(
                    match));
        } else {
            matchTitleText.setText(MatchFormatter.getHomeTeamName(match) + " vs " + MatchFormatter.getAwayTeamName(match));
        }
        updateSummary();
        // A finished match disables all three markets and skips the odds refresh below, so the
        // odds views keep whatever text they had before.
        if (!getAppComponent().getMatchHelper().isNotFinished(NullSafe.get(match.status))) {
            Logger.logDebug("赛事完场无需判断是否可以竞猜");
            setWinButtonsEnabled(false);
            setRangQiuEnabled(false);
            setDaXiaoEnabled(false);
        } else {
            // When none of these three flags is set, every market is disabled, but the odds and
            // handicap texts are still refreshed below.
            if (!match.isSBKaiPan && !match.isSBZouDi && !match.isWinCancel) {
                Logger.logDebug("开盘、走地和欧赔未开始");
                setWinButtonsEnabled(false);
                setRangQiuEnabled(false);
                setDaXiaoEnabled(false);
            } else {
                // During play a market is enabled only if quizzing on it is allowed and its close
                // flag is not set; before kickoff only the allowed flags count.
                if (isMatchLive) {

                    if (NullSafe.get(match.isCanWinQuizRangQiu)) {
                        setRangQiuEnabled(!match.isOverallRangQiuClose);
                    } else {
                        setRangQiuEnabled(false);
                    }

                    if (NullSafe.get(match.isCanWinQuizDaXiao)) {
                        setDaXiaoEnabled(!match.isOverallDaXiaoClose);
                    } else {
                        setDaXiaoEnabled(false);
                    }
                    if (NullSafe.get(match.isCanWinQuizOuPei)) {
                        setWinButtonsEnabled(!NullSafe
                            .get(match.isOuPeiClose));
                    } else {
                        setWinButtonsEnabled(false);
                    }

                } else {
                    setWinButtonsEnabled(NullSafe.get(match.isCanWinQuizOuPei));
                    setRangQiuEnabled(NullSafe.get(match.isCanWinQuizRangQiu));
                    setDaXiaoEnabled(NullSafe.get(match.isCanWinQuizDaXiao));
                }
            }

            // The odds values are wrapped in a coloured font tag, so each text goes through
            // Html.fromHtml.
            winOddsText.setText(Html.fromHtml(
                "主胜 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe.get(
                    match.winOdds))));
            drawOddsText.setText(Html.fromHtml(
                "平局 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe.get(
                    match.drawOdds))));
            awayWinOddsText.setText(Html.fromHtml(
                "客胜 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe.get(
                    match.lossOdds))));

            // This reads the enabled state just set by setRangQiuEnabled, so the enable logic
            // above must run first. A disabled market shows the placeholder text instead of a
            // handicap.
            if (rangQiuHandicapText.isEnabled()) {
                // A negative handicap gets a prefix before the formatted value; a null handicap
                // shows the placeholder and is not formatted.
                if (NullSafe.get(match.rangQiuHandicap) >= 0) {
                    if (match.rangQiuHandicap == null) {
                        rangQiuHandicapText.setText("封");
                    } else {
                        rangQiuHandicapText.setText(
                            getAppComponent().getMatchHelper().formatRangQiuHandicap(NullSafe.get(match.rangQiuHandicap)));
                    }
                } else {
                    rangQiuHandicapText.setText(
                        "受 " + getAppComponent().getMatchHelper().formatRangQiuHandicap(NullSafe.get(match.rangQiuHandicap)));
                }
            } else {
                rangQiuHandicapText.setText("封");
            }
            homeRangQiuOddsText.setText(Html.fromHtml(
                "主 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe
                    .get(match.homeRangQiuOdds))));
            awayRangQiuOddsText.setText(Html.fromHtml(
                "客 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe
                    .get(match.awayRangQiuOdds))));

            // Same rule for the over/under line: disabled or missing handicap shows the
            // placeholder; otherwise the helper formats the value.
            if (daXiaoHandicapText.isEnabled()) {
                if (match.daXiaoHandicap == null) {
                    daXiaoHandicapText.setText("封");
                } else {
                    daXiaoHandicapText
                        .setText(getAppComponent().getMatchHelper().formatDaXiaoHandicap(
                            NullSafe.get(
                                match.daXiaoHandicap)));
                }
            } else {
                daXiaoHandicapText.setText("封");
            }
            bigDaXiaoOddsText.setText(Html.fromHtml(
                "大 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe
                    .get(match.bigDaXiaoOdds))));
            smallDaXiaoOddsText.setText(Html.fromHtml(
                "小 " + String.format("<font color=\"#f55d5c\">%s</font>", NullSafe
                    .get(match.smallDaXiaoOdds))));
        }
    }

    /**
     * Each market's views are switched together, so a market never has some views enabled and
     * others disabled.
     */
    private void setWinButtonsEnabled(boolean enabled) {
        winOddsText.setEnabled(enabled);
        drawOddsText.setEnabled(enabled);
        awayWinOddsText.setEnabled(enabled);
    }

    /**
     * The handicap text is included because renderMatch reads its enabled state to choose between
     * the handicap and the placeholder.
     */
    private void setRangQiuEnabled(boolean enabled) {
        homeRangQiuOddsText.setEnabled(enabled);
        awayRangQiuOddsText.setEnabled(enabled);
        rangQiuHandicapText.setEnabled(enabled);
    }

    private void setDaXiaoEnabled(boolean enabled) {
        bigDaXiaoOddsText.setEnabled(enabled);
        smallDaXiaoOddsText.setEnabled(enabled);
        daXiaoHandicapText.setEnabled(enabled);
    }

    /**
     * Posts the poll message with a 20000 ms delay; the same message code is used by startPolling
     * and stopPolling to find it.
     */
    public void sendPollMessage() {
        Message message = new Message();
        message.what = 1601060006;
        pollHandler.sendMessageDelayed(message, 20000);
    }

    private void startPolling() {
        // Posts only when no poll message is pending, so repeated calls never run two timers at
        // once.
        if (!pollHandler.hasMessages(1601060006)) {
            sendPollMessage();
        }
    }

    private void stopPolling() {
        if (pollHandler.hasMessages(1601060006)) {
            pollHandler.removeMessages(1601060006);
        }
    }

    private void updateSummary() {
        // The time text comes from MatchFormatter for the current match and is also kept in
        // matchSummary.
        matchSummary = new MatchFormatter(match).getTimeText();
        matchTimeText.setText(matchSummary);
    }

    private void showBetDialog(PBPwQuizType quizType, PBPwUserBetType quizContent) {
        // The dialog's range text joins the two config values with a dash, e.g. a minimum of 10
        // and a daily maximum of 500 give "10-500". These values are read raw here, while
        // releaseResources reads them through NullSafe.
        new BetAmountDialogBuilder(this).setAmountRange(String.format("%s-%s",
            getAppComponent().configManager().getConfig().winquizLeastAmount,
            getAppComponent().configManager().getConfig().winquizLargestAmountPerday))
            .setListener(new BetAmountListener(this, quizType, quizContent)).build().show();
    }

    /**
     * Sets the pager height to the height a day page reports; nothing happens if the adapter has
     * no fragment at that position.
     */
    public void resetPagerHeight(int position, int height) {
        Fragment fragment = pagerAdapter.getPage(position);
        Logger.logDebug("resetViewPagerHeight:%s;%s", position, height);
        if (fragment != null) {
            // The cast assumes the pager's parent is a LinearLayout; any other parent layout would
            // throw here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager
                .getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        }
    }

    @Subscribe
    public void onWinQuizUpdateEvent(WinQuizUpdateEvent event) {
        Logger.logDebug("onWinQuizUpdateEvent start.");
        // Reloads the match without a progress indicator when another part of the app signals that
        // quiz data changed.
        fetchMatch(false);
    }

    @Subscribe
    public void onWinQuizHeightEvent(WinQuizHeightEvent event) {
        Logger.logDebug("onWinQuizHeightEvent start.");
        currentPage = viewPager.getCurrentItem();
        // Heights from pages other than the visible one are ignored, so the pager always fits the
        // page on screen.
        if (event.position == currentPage) {
            // On first load after 11:00 an empty page 0 (today) is skipped: the pager moves to
            // page 1 (yesterday) without resizing. That page's own height event will then size the
            // pager.
            if (event.isEmpty && isFirstLoad && startFromToday) {
                viewPager.setCurrentItem(1);
                isFirstLoad = false;
            } else {
                resetPagerHeight(currentPage, event.height);
                // Either branch clears isFirstLoad, so the jump to page 1 happens at most once,
                // and onResume may start polling from then on.
                isFirstLoad = false;
            }
        }
    }

}
