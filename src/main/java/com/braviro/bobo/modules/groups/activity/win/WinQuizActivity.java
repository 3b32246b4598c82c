/*
 * Shows one match's quiz panel and, below it, a pager of six day tabs, and submits a user's bet on
 * the win, rangQiu or daXiao buttons. The match arrives in the intent and is reloaded through
 * MatchInfoCallback, which writes match, quizLayout and firstLeagueHintText and calls showMatch,
 * startRefresh and stopRefresh. isServiceRunning is shared with that callback, so starts and stops
 * of the live-score service stay paired. While refresh is on, a Handler message re-posts itself
 * every 20 seconds to redraw the clock of football matches; onPause and onDestroy remove it.
 * Event-bus events reload the match, or resize the pager for the current page.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.commonui.view.tab.SmartTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ResponseCallback;
import unnamed.ChatLoadEvent;
import unnamed.CountEvent;
import unnamed.DateUtil;
import unnamed.DialogFactory;
import unnamed.DialogInputCallback;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.MatchListItem;
import unnamed.Logger;
import unnamed.NullSafe;
import unnamed.OddsFormatter;
import unnamed.ObjectUtils;
import unnamed.TabPagerAdapter;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.RetryConfig;
import unnamed.Navigator;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.VisibilityCallback;

/**
 * win竞猜主页
 */
@Deprecated
public class WinQuizActivity extends BaseFragmentActivity {
    /**
     * Replaced by MatchInfoCallback on every successful load; showMatch, submitQuiz, onResume and
     * the clock refresh read it. The three fields are package-private so the callback can reach
     * them.
     */
    PBMatch match;
    LinearLayout quizLayout;
    TextView firstLeagueHintText;
    private LinearLayout ouPeiLayout;
    private TextView matchTimeText;
    private TextView scoreText;
    private TextView rangQiuTitleText;
    private TextView daXiaoTitleText;
    private TextView homeWinButton;
    private TextView drawButton;
    private TextView awayWinButton;
    private TextView homeRangQiuButton;
    private TextView rangQiuHandicapText;
    private TextView awayRangQiuButton;
    private TextView bigDaXiaoButton;
    private TextView daXiaoHandicapText;
    private TextView smallDaXiaoButton;
    private BridgeWebView ruleWebView;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter dayAdapter;
    private List<String> dayList;
    private String groupId;
    private String matchId;
    private String matchMinutes;
    /**
     * True when the server hour is 11 or later; it decides whether today is the first tab and
     * whether the first height event jumps to page 1.
     */
    private boolean isAfterNoon = false;
    /**
     * Stays true until the first height event for the current page arrives; until then onResume
     * will not start the service, which leaves the initial start to MatchInfoCallback.
     */
    private boolean isFirstLoad = true;
    private boolean isGroupOwner;
    /**
     * Set by showMatch from the match status; it chooses score versus "vs" and the bet stage sent
     * by submitQuiz.
     */
    private boolean isMatchStarted;
    /**
     * Every start and stop of the service, here and in MatchInfoCallback, checks and then flips
     * this flag.
     */
    boolean isServiceRunning = false;      //竞彩实时比分服务是否正在运行
    private int currentPage = 0;
    /**
     * Only the refresh code is handled. Each message redraws the clock and queues the next one, so
     * one pending message keeps the loop alive until stopRefresh removes it.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1601060006:   // 定时刷新比赛时间
                    updateMatchTime();
                    scheduleRefreshMessage();
                    break;
            }
        }
    };
    /**
     * Holds the last reload posted by postRefresh, so a newer request can cancel it.
     */
    private Runnable refreshTask;

    @Override
    public void setupToolbar() {
        // The layout is set here, before initAdapter looks up its views by id.
        setContentView(R.layout.activity_win_quiz);
    }

    @Override
    public void initAdapter() {
        StatusBarUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.title_match_quiz);
        topBarHandler.setRightText(R.string.action_win_results_details);

        quizLayout = (LinearLayout) findViewById(R.id.quiz_layout);
        ouPeiLayout = (LinearLayout) findViewById(R.id.ouPeiLayout);
        matchTimeText = (TextView) findViewById(R.id.matchTimeText);
        scoreText = (TextView) findViewById(R.id.scoreText);
        firstLeagueHintText = (TextView) findViewById(R.id.firstLeagueHintText);
        rangQiuTitleText = (TextView) findViewById(R.id.rangQiuTitleText);
        daXiaoTitleText = (TextView) findViewById(R.id.daXiaoTitleText);
        homeWinButton = (TextView) findViewById(R.id.homeWinButton);
        drawButton = (TextView) findViewById(R.id.drawButton);
        awayWinButton = (TextView) findViewById(R.id.awayWinButton);
        homeRangQiuButton = (TextView) findViewById(R.id.homeRangQiuButton);
        rangQiuHandicapText = (TextView) findViewById(R.id.rangQiuHandicapText);
        awayRangQiuButton = (TextView) findViewById(R.id.awayRangQiuButton);
        bigDaXiaoButton = (TextView) findViewById(R.id.bigDaXiaoButton);
        daXiaoHandicapText = (TextView) findViewById(R.id.daXiaoHandicapText);
        smallDaXiaoButton = (TextView) findViewById(R.id.smallDaXiaoButton);
        tabLayout = (SmartTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ruleWebView = (BridgeWebView) findViewById(R.id.ruleWebView);

        // Keeps one page on each side of the current one alive, so swiping to a neighbouring day
        // does not recreate its fragment.
        viewPager.setOffscreenPageLimit(1);

        dayList = new ArrayList<>();
        // dayList is filled before the reload is posted, because reloadPages builds one tab per
        // entry. Even with delay 0, the build waits until the main thread's queue reaches it.
        initDayList();
        postRefresh(0);
    }

    @Override
    public void loadData() {
        // lastPosition is local to this listener and currentPage is activity state; the height
        // events compare against currentPage.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                Logger.logDebug("call onPageSelected(): position = [%s]", position);
                // lastPosition starts at -1, so the first selection skips this.
                if (lastPosition >= 0) {
                    // The page being left gets onPageShown, the newly selected one gets
                    // showLoading. Only fragments implementing VisibilityCallback take part.
                    Fragment fragment = dayAdapter.getFragment(lastPosition);

                    if (fragment != null && fragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) fragment).onPageShown();
                    }
                }

                Fragment fragment = dayAdapter.getFragment(position);
                if (fragment != null && fragment instanceof VisibilityCallback) {
                    ((VisibilityCallback) fragment).showLoading();
                }

                lastPosition = position;
                currentPage = position;
            }
        });

        // Each button fixes one quiz-type/bet-type pair and goes through submitQuiz, which then
        // asks for the amount.
        homeWinButton.setOnClickListener(this::betWinHome);
        drawButton.setOnClickListener(this::betWinDraw);
        awayWinButton.setOnClickListener(this::betWinAway);
        homeRangQiuButton.setOnClickListener(this::betRangQiuHome);
        awayRangQiuButton.setOnClickListener(this::betRangQiuAway);
        bigDaXiaoButton.setOnClickListener(this::betDaXiaoBig);
        smallDaXiaoButton.setOnClickListener(this::betDaXiaoSmall);
    }

    private void betWinHome(View v) {
        submitQuiz(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_HOME_WIN);
    }

    private void betWinDraw(View v) {
        submitQuiz(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_DRAW);
    }

    private void betWinAway(View v) {
        submitQuiz(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_AWAY_WIN);
    }

    private void betRangQiuHome(View v) {
        submitQuiz(PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_HOME);
    }

    private void betRangQiuAway(View v) {
        submitQuiz(PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_AWAY);
    }

    private void betDaXiaoBig(View v) {
        submitQuiz(PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_BIG);
    }

    private void betDaXiaoSmall(View v) {
        submitQuiz(PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_SMALL);
    }

    @Override
    public void onClickTopBarRightText(View v) {
        // Opens the details screen for the same group, carrying the owner flag through.
        super.onClickTopBarRightText(v);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_GROUP_ID", groupId);
        bundle.putBoolean("KEY_IS_GROUP_OWNER", isGroupOwner);
        Navigator.startActivityWithBundle(this, WinQuizDetailsActivity.class, bundle);
    }

    @Override
    public void releaseResources() {
        // Reads the launch extras and starts the first match load. A match with no matchId hides
        // the quiz panel and makes no request, so matchId stays null and onResume returns early
        // from then on.
        match = (PBMatch) getIntent().getSerializableExtra("KEY_MATCH");
        groupId = getIntent().getStringExtra("KEY_GROUP_ID");
        isGroupOwner = getIntent().getBooleanExtra("KEY_IS_GROUP_OWNER", false);

        AppContext.mUseSBMatchService = 1;

        if (match != null && !StringUtils.isEmpty(match.matchId)) {
            matchId = match.matchId;
            // true marks the initial load, which is the only path on which MatchInfoCallback
            // starts the live service.
            loadMatch(true);
        } else {
            quizLayout.setVisibility(View.GONE);
        }

        Logger.logDebug("initData:%s", match);

        initRuleWebView();

        syncUser();

        EventTracker.onEvent("win_quiz");
    }

    /**
     * Stores the synced user in the session when one comes back; a null user is ignored, and
     * errors get no handling here beyond the base callback.
     */
    private void syncUser() {
        // 同步win币信息
        Logger.logDebug("try to syncUser");
        appComponent().userApi().syncUser(new ResponseCallback<PBWinUser>() {
            @Override
            public void onSuccessResponse(PBWinUser user, int requestTypeFlag, String busiNo) {
                if (user != null) {
                    appComponent().userSession().storeUser(user);
                    Logger.logDebug("storeUser success:%s", user);
                }
            }
        });
    }


    // 从其他页面返回该页面时，开启新的比分推送
    @Override
    protected void onResume() {
        // Restarts the refresh and service only on a return to the page. It needs a matchId,
        // isFirstLoad already cleared, the first-league limit passed, an active status and no
        // service marked running. A non-empty matchId means match was set, so the reads of match
        // after it have an object. Example: back from the details page on an active first-league
        // match with isFirstLoad false, both start.
        super.onResume();

        if (!StringUtils.isNotEmpty(matchId)
                || isFirstLoad
                || (appComponent().configManager().getConfig().isOpenFirstLeagueLimit
                        && (match.league == null || !NullSafe.toBoolean(match.league.isFirst)))
                || !appComponent().oddsFormatter().isMatchActive(NullSafe.toInt(match.status))
                || isServiceRunning) {
            return;
        }

        startRefresh();
        AppContext.myApp().startService_KingPan();  //开服务
        isServiceRunning = true;

    }

    // 离开页面时停止刷新并关闭服务
    @Override
    protected void onPause() {
        // The clock loop is always stopped; the service is stopped only if marked running, and the
        // flag is cleared so onResume can start it again.
        super.onPause();
        stopRefresh();
        if (isServiceRunning) {
            AppContext.myApp().stopService_KingPan();   //关闭服务
            isServiceRunning = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Same cleanup as onPause. After a pause the flag is already false, so the service is not
        // stopped a second time.
        super.onDestroy();
        stopRefresh();
        if (isServiceRunning) {
            AppContext.myApp().stopService_KingPan();
            isServiceRunning = false;
        }
    }

    /**
     * Debounces page rebuilds: any pending reload is removed before the new one is posted on the
     * main handler, so calls within the delay produce a single setupPages.
     */
    private synchronized void postRefresh(long delayMillis) {
        if (refreshTask != null) {
            ThreadUtils.getMainHandler().removeCallbacks(refreshTask);
        }

        refreshTask = this::reloadPages;
        ThreadUtils.getMainHandler().postDelayed(refreshTask, delayMillis);
    }


    private void reloadPages() {
        setupPages();
    }

    /**
     * Builds a fresh adapter on each call, one WinQuizFragment tab per dayList entry, and attaches
     * it to both the pager and the tab strip.
     */
    public void setupPages() {
        PageItemList.Builder builder = new PageItemList.Builder(this);
        for (int i = 0; i < dayList.size(); ++i) {
            // The tab title is the date string from index 5 to its end; for example, a
            // 10-character entry gives a 5-character title.
            addDayPage(builder, i, dayList.get(i), dayList.get(i).substring(5, dayList.get(i).length()));
        }
        dayAdapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build());
        viewPager.setAdapter(dayAdapter);
        tabLayout.setViewPager(viewPager);
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the date as KEY_AREA_TYPE and the tab index as KEY_KING_PAN_RANKING_TYPE. Only tab 0
     * gets KEY_SHOW_OTHER_VIEW set to true.
     */
    private void addDayPage(PageItemList.Builder builder, int position, String areaType, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_AREA_TYPE", areaType);
        bundle.putInt("KEY_KING_PAN_RANKING_TYPE", position);
        if (position == 0) {
            bundle.putBoolean("KEY_SHOW_OTHER_VIEW", true);
        } else {
            bundle.putBoolean("KEY_SHOW_OTHER_VIEW", false);
        }
        builder.add(PageItem.of(title, 1.0F, WinQuizFragment.class, bundle));
    }

    /**
     * Lists six dates counting back from the server time. At hour 11 or later the list runs from
     * today to five days back. Before 11 it runs from one to six days back, because there the
     * decrement comes before formatting.
     */
    private void initDayList() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(AppContext.component().matchManager().getServerTime());
        Logger.logDebug("initDayList:%s;", cal.get(Calendar.HOUR_OF_DAY));
        if (cal.get(Calendar.HOUR_OF_DAY) >= 11) {
            isAfterNoon = true;
        }

        for (int i = 0; i < 6; i++) {
            if (isAfterNoon) {
                dayList.add(DateUtil.DATE_FORMAT.format(cal.getTime()));
                cal.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                cal.add(Calendar.DAY_OF_MONTH, -1);
                dayList.add(DateUtil.DATE_FORMAT.format(cal.getTime()));
            }
        }
    }

    /**
     * isFirst reaches MatchInfoCallback as isInitialLoad: true from releaseResources, false from
     * update events.
     */
    private void loadMatch(boolean isFirst) {
        appComponent().remoteMatchRepository().getMatchById(null, appComponent().userSession().getUserId(), matchId, false, new MatchInfoCallback(this, isFirst),
                true);
    }

    /**
     * Fills the score line and clock, enables the three button groups from the status and flags,
     * then sets titles and odds by sport. The enable calls come before showRangQiu and showDaXiao,
     * which read the handicap views' enabled state to choose between a value and "封".
     */
    void showMatch(@NonNull PBMatch pbMatch) {
        String text;
        // isCurrentSelected on the status decides "started". A started match shows
        // homeScore:awayScore, otherwise "vs" is shown.
        isMatchStarted = appComponent().matchManager().isCurrentSelected(NullSafe.toInt(pbMatch.status));

        if (isMatchStarted) {
            text = String.format("%s <font color=\"#333333\">%s</font> %s", MatchListItem.getHomeTeamName(pbMatch),
                    NullSafe.toInt(pbMatch.homeScore) + ":" + NullSafe.toInt(pbMatch.awayScore), MatchListItem.getAwayTeamName(pbMatch));
        } else {
            text = String.format("%s <font color=\"#333333\">%s</font> %s", MatchListItem.getHomeTeamName(pbMatch),
                    "vs", MatchListItem.getAwayTeamName(pbMatch));
        }

        scoreText.setText(Html.fromHtml(text));

        updateMatchTime();

        // An inactive status disables every group and returns without touching titles, odds or
        // handicap texts, so they keep their previous text.
        if (!appComponent().oddsFormatter().isMatchActive(NullSafe.toInt(pbMatch.status))) {

            Logger.logDebug("赛事完场无需判断是否可以竞猜");

            setWinButtonsEnabled(false);
            setRangQiuButtonsEnabled(false);
            setDaXiaoButtonsEnabled(false);

        } else {
            // Active, but isSBKaiPan, isSBZouDi and isWinCancel all false or null: every group is
            // disabled, while the sport layout and odds below are still refreshed.
            if (!NullSafe.toBoolean(pbMatch.isSBKaiPan) && !NullSafe.toBoolean(pbMatch.isSBZouDi) && !NullSafe.toBoolean(pbMatch.isWinCancel)) {
                Logger.logDebug("开盘、走地和欧赔未开始");

                setWinButtonsEnabled(false);
                setRangQiuButtonsEnabled(false);
                setDaXiaoButtonsEnabled(false);
            } else if (isMatchStarted) {
                if (NullSafe.toBoolean(pbMatch.isCanWinQuizRangQiu)) {
                    setRangQiuButtonsEnabled(!pbMatch.isOverallRangQiuClose);
                } else {
                    setRangQiuButtonsEnabled(false);
                }

                if (NullSafe.toBoolean(pbMatch.isCanWinQuizDaXiao)) {
                    setDaXiaoButtonsEnabled(!pbMatch.isOverallDaXiaoClose);
                } else {
                    setDaXiaoButtonsEnabled(false);
                }

                if (NullSafe.toBoolean(pbMatch.isCanWinQuizOuPei)) {
                    setWinButtonsEnabled(!NullSafe.toBoolean(pbMatch.isOuPeiClose));
                } else {
                    setWinButtonsEnabled(false);
                }

            } else {
                // Before the start only the isCanWinQuiz flags count, and a null flag disables its
                // group.
                setWinButtonsEnabled(NullSafe.toBoolean(pbMatch.isCanWinQuizOuPei));
                setRangQiuButtonsEnabled(NullSafe.toBoolean(pbMatch.isCanWinQuizRangQiu));
                setDaXiaoButtonsEnabled(NullSafe.toBoolean(pbMatch.isCanWinQuizDaXiao));
            }
            // Football and basketball differ in titles, the ouPei row and the clock. Any other
            // sport hides the whole quiz panel and returns before the rangQiu and daXiao texts are
            // set.
            if (ObjectUtils.isEqual(pbMatch.type, PBSportType.FOOTBALL_MATCH.getValue())) {
                Logger.logDebug("initMatch() called \nisClientHideWinquizOuPei = [%s]", AppContext.component().configManager().getConfig().isClientHideWinquizOuPei);
                // The ouPei row shows for football unless the config hides it. Basketball never
                // shows it and skips showOdds, so its win buttons are not rewritten.
                if (NullSafe.toBoolean(AppContext.component().configManager().getConfig().isClientHideWinquizOuPei)) {
                    ouPeiLayout.setVisibility(View.GONE);
                } else {
                    ouPeiLayout.setVisibility(View.VISIBLE);
                }
                rangQiuTitleText.setText("让球竞猜");
                daXiaoTitleText.setText("大小竞猜");
                matchTimeText.setVisibility(View.VISIBLE);
                showOdds(pbMatch);
            } else if (ObjectUtils.isEqual(pbMatch.type, PBSportType.BASKETBALL_MATCH.getValue())) {
                ouPeiLayout.setVisibility(View.GONE);
                rangQiuTitleText.setText("让分竞猜");
                daXiaoTitleText.setText("总分竞猜");
                matchTimeText.setVisibility(View.GONE);
            } else {
                quizLayout.setVisibility(View.GONE);
                return;
            }
            showRangQiu(pbMatch);
            showDaXiao(pbMatch);
        }

    }

    private void showOdds(@NonNull PBMatch pbMatch) {
        // floatOrZero turns a missing odd into zero before it goes into the red-highlighted HTML
        // span.
        homeWinButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "主胜", ObjectUtils.floatOrZero(pbMatch.winOdds))));
        drawButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "平局", ObjectUtils.floatOrZero(pbMatch.drawOdds))));
        awayWinButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "客胜", ObjectUtils.floatOrZero(pbMatch.lossOdds))));
    }

    /**
     * For football, a disabled group shows "封", and an enabled negative handicap gets the "受 "
     * prefix before its formatted value. The null check inside the non-negative branch turns a
     * missing handicap into "封". Basketball prints the raw float through string concatenation, so
     * -5.5 shows as "-5.5".
     */
    private void showRangQiu(@NonNull PBMatch pbMatch) {
        if (ObjectUtils.isEqual(pbMatch.type, PBSportType.FOOTBALL_MATCH.getValue())) {
            if (rangQiuHandicapText.isEnabled()) {
                if (NullSafe.toFloat(pbMatch.rangQiuHandicap) >= 0) {
                    if (pbMatch.rangQiuHandicap == null) {
                        rangQiuHandicapText.setText("封");
                    } else {
                        rangQiuHandicapText.setText(OddsFormatter.formatRangQiu(NullSafe.toFloat(pbMatch.rangQiuHandicap)));
                    }
                } else {
                    rangQiuHandicapText.setText("受 "+OddsFormatter.formatRangQiu(NullSafe.toFloat(pbMatch.rangQiuHandicap)));
                }
            } else {
                rangQiuHandicapText.setText("封");
            }
        } else if (ObjectUtils.isEqual(pbMatch.type, PBSportType.BASKETBALL_MATCH.getValue())) {
            if (rangQiuHandicapText.isEnabled()) {
                if (pbMatch.rangQiuHandicap == null) {
                    rangQiuHandicapText.setText("封");
                } else {
                    rangQiuHandicapText.setText(NullSafe.toFloat(pbMatch.rangQiuHandicap) + "");
                }
            } else {
                rangQiuHandicapText.setText("封");
            }
        }
        // Both odds labels are rewritten for football and basketball whether or not the group is
        // enabled.
        homeRangQiuButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "主", NullSafe.toFloat(pbMatch.homeRangQiuOdds))));
        awayRangQiuButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "客", NullSafe.toFloat(pbMatch.awayRangQiuOdds))));
    }

    /**
     * Works like showRangQiu without the sign branch: football uses formatDaXiao, basketball the
     * raw float, so 210.5 shows as "210.5". A disabled group or a null handicap shows "封".
     */
    private void showDaXiao(@NonNull PBMatch pbMatch) {
        if (ObjectUtils.isEqual(pbMatch.type, PBSportType.FOOTBALL_MATCH.getValue())) {
            if (daXiaoHandicapText.isEnabled()) {
                if (pbMatch.daXiaoHandicap == null) {
                    daXiaoHandicapText.setText("封");
                } else {
                    daXiaoHandicapText.setText(OddsFormatter.formatDaXiao(NullSafe.toFloat(pbMatch.daXiaoHandicap)));
                }
            } else {
                daXiaoHandicapText.setText("封");
            }
        } else if (ObjectUtils.isEqual(pbMatch.type, PBSportType.BASKETBALL_MATCH.getValue())) {
            if (daXiaoHandicapText.isEnabled()) {
                if (pbMatch.daXiaoHandicap == null) {
                    daXiaoHandicapText.setText("封");
                } else {
                    daXiaoHandicapText.setText(NullSafe.toFloat(pbMatch.daXiaoHandicap) + "");
                }
            } else {
                daXiaoHandicapText.setText("封");
            }
        }
        bigDaXiaoButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "大", NullSafe.toFloat(pbMatch.bigDaXiaoOdds))));
        smallDaXiaoButton.setText(Html.fromHtml(String.format("%s <font color=\"#ff0033\">%s</font>", "小", NullSafe.toFloat(pbMatch.smallDaXiaoOdds))));
    }

    private void setWinButtonsEnabled(boolean enabled) {
        homeWinButton.setEnabled(enabled);
        drawButton.setEnabled(enabled);
        awayWinButton.setEnabled(enabled);
    }

    /**
     * The handicap text's enabled state doubles as the open/closed marker that showRangQiu reads.
     */
    private void setRangQiuButtonsEnabled(boolean enabled) {
        homeRangQiuButton.setEnabled(enabled);
        awayRangQiuButton.setEnabled(enabled);
        rangQiuHandicapText.setEnabled(enabled);
    }

    /**
     * As with rangQiu, daXiaoHandicapText's enabled state is what showDaXiao reads.
     */
    private void setDaXiaoButtonsEnabled(boolean enabled) {
        bigDaXiaoButton.setEnabled(enabled);
        smallDaXiaoButton.setEnabled(enabled);
        daXiaoHandicapText.setEnabled(enabled);
    }

    private void initRuleWebView() {
        // An unset rule URL becomes an empty string before it is loaded.
        String ruleUrl = NullSafe.nullToEmpty(appComponent().configManager().getConfig().winquizRuleUrl);
        UiUtils.configureWebSettings(ruleWebView.getSettings());
        // Returning true after loading the link keeps clicked rule links inside this WebView
        // instead of handing them to another app.
        ruleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        ruleWebView.loadUrl(ruleUrl);
    }

    /**
     * Queues one refresh message 20 000 ms ahead, only for football. Other sports queue nothing,
     * so for them the clock loop never starts. match has to be set before this runs.
     */
    protected void scheduleRefreshMessage() {
        if (ObjectUtils.isEqual(match.type, PBSportType.FOOTBALL_MATCH.getValue())) {
            Message msg = new Message();
            msg.what = 1601060006;
            refreshHandler.sendMessageDelayed(msg, 20 * 1000);
        }
    }

    final void startRefresh() {
        // The hasMessages check keeps at most one message pending, so repeated starts do not speed
        // up the loop.
        if (!refreshHandler.hasMessages(1601060006)) {
            scheduleRefreshMessage();
        }
    }

    final void stopRefresh() {
        if (refreshHandler.hasMessages(1601060006)) {
            refreshHandler.removeMessages(1601060006);
        }
    }

    private void updateMatchTime() {
        // The status text is also kept in matchMinutes, which submitQuiz sends with live-stage
        // bets.
        matchMinutes = MatchListItem.getStatusDisplay(match);
        matchTimeText.setText(matchMinutes);
    }

    private void submitQuiz(final PBPwQuizType quizType, final PBPwUserBetType betType) {
        // The dialog hint shows the least and largest allowed amounts. An entry must be non-empty,
        // parse to a non-zero int within [winquizLeastAmount, winquizLargestAmountPerday], be a
        // multiple of 100 and not exceed the user's win coins. With bounds 100 and 5000, "250"
        // fails the multiple-of-100 rule, and "300" passes when the balance is at least 300. On
        // each failure the dialog stays open; only a valid amount dismisses it.
        new DialogFactory.DialogBuilder(this)
                .setHint(String.format("%s-%s",
                        appComponent().configManager().getConfig().winquizLeastAmount,
                        appComponent().configManager().getConfig().winquizLargestAmountPerday))
                .setInputCallback(new DialogInputCallback() {
                    @Override
                    public void onInput(Dialog dialog, int requestCode, String amountText) {
                        if (StringUtils.isEmpty(amountText)) {
                            ToastUtils.showBottomToast("请输入竞猜win币金额");
                        } else {
                            // Text that does not parse becomes 0, and the money == 0 test rejects
                            // it.
                            int money = ObjectUtils.parseInt(amountText, 0);
                            if (money == 0 || money > appComponent().configManager().getConfig().winquizLargestAmountPerday || money < appComponent().configManager().getConfig().winquizLeastAmount) {
                                ToastUtils.showBottomToast(String.format("竞猜win币金额只能输入%s-%s",
                                        appComponent().configManager().getConfig().winquizLeastAmount,
                                        appComponent().configManager().getConfig().winquizLargestAmountPerday));
                                return;
                            } else if (money % 100 > 0) {
                                ToastUtils.showBottomToast(String.format("只能输入%s-%s，并且是100的倍数",
                                        appComponent().configManager().getConfig().winquizLeastAmount,
                                        appComponent().configManager().getConfig().winquizLargestAmountPerday));
                                return;
                            } else if (money > appComponent().userSession().getWinCoins()) {
                                ToastUtils.showBottomToast("win币不足，请充值");
                                return;
                            } else {
                                Logger.logDebug("userWinQuizMatch money：%s", amountText);
                                dialog.dismiss();

                                // Bets on a started match use stage PW_ZOU_DI and also carry
                                // matchMinutes; all others use PW_SAI_QIAN.
                                int stage = PBPwStageType.PW_SAI_QIAN.getValue();
                                if (isMatchStarted) {
                                    stage = PBPwStageType.PW_ZOU_DI.getValue();
                                }

                                PBWinUserQuiz.Builder builder = new PBWinUserQuiz.Builder();
                                builder.userId(appComponent().userSession().getUserId());
                                builder.stage(stage);
                                builder.type(quizType.getValue());
                                builder.groupId(groupId);
                                builder.matchId(matchId);
                                builder.userBet(betType.getValue());
                                builder.sportType(match.type);
                                builder.betAmount(money);
                                // rangQiu and daXiao bets send a handicap plus odds1 and odds2,
                                // home/away or big/small. Win bets send the three win, draw and
                                // loss odds instead.
                                if (betType == PBPwUserBetType.RANGQIU_HOME || betType == PBPwUserBetType.RANGQIU_AWAY) {
                                    builder.handicap(NullSafe.toFloat(match.rangQiuHandicap));
                                    builder.odds1(NullSafe.toFloat(match.homeRangQiuOdds));
                                    builder.odds2(NullSafe.toFloat(match.awayRangQiuOdds));
                                } else if (betType == PBPwUserBetType.DAXIAO_SMALL || betType == PBPwUserBetType.DAXIAO_BIG) {
                                    builder.handicap(NullSafe.toFloat(match.daXiaoHandicap));
                                    builder.odds1(NullSafe.toFloat(match.bigDaXiaoOdds));
                                    builder.odds2(NullSafe.toFloat(match.smallDaXiaoOdds));
                                } else {
                                    builder.winOdds(ObjectUtils.floatOrZero(match.winOdds));
                                    builder.drawOdds(ObjectUtils.floatOrZero(match.drawOdds));
                                    builder.lossOdds(ObjectUtils.floatOrZero(match.lossOdds));
                                }
                                builder.homeScore(NullSafe.toInt(match.homeScore));
                                builder.awayScore(NullSafe.toInt(match.awayScore));
                                if (stage == PBPwStageType.PW_ZOU_DI.getValue()) {
                                    builder.matchMinutes(matchMinutes);
                                }
                                builder.matchDate(match.matchDate);
                                Logger.logDebug("userWinQuizMatch request：%s.", builder.build());
                                // The request is built from match as it stands when the amount is
                                // confirmed, so a reload while the dialog was open changes the
                                // odds sent.
                                appComponent().groupService().placeUserMatch(builder.build(), new ResponseCallback<PBWinUserQuiz>() {
                                    @Override
                                    public void onSuccessResponse(PBWinUserQuiz userWinQuiz, int requestTypeFlag, String busiNo) {
                                        Logger.logDebug("userWinQuizMatch result：%s.", userWinQuiz);
                                        // A null reply counts as failure. Success posts
                                        // quizedPeopleCount on the event bus and, when
                                        // AppContext.mShowWinShare is set, offers the share
                                        // dialog.
                                        if (userWinQuiz == null) {
                                            ToastUtils.showBottomToast("竞猜失败，请重新竞猜");
                                        } else {
                                            ToastUtils.showBottomToast("竞猜成功");
                                            EventBus.post(new CountEvent(userWinQuiz.quizedPeopleCount));

                                            if (AppContext.mShowWinShare) {
                                                appComponent().shareDialogHelper().showShareDialog(WinQuizActivity.this, "竞猜成功");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }).build().show();
    }

    public void resetViewPagerHeight(int position, int height) {
        // Applies the height to the pager's LinearLayout params, so the cast needs the pager to
        // sit in a LinearLayout. Nothing changes when the adapter returns no fragment.
        Fragment fragment = dayAdapter.getItem(position);
        Logger.logDebug("resetViewPagerHeight:%s;%s", position, height);
        if (fragment != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        }
    }

    @Subscribe
    public void onWinQuizUpdateEvent(ChatLoadEvent event) {
        Logger.logDebug("onWinQuizUpdateEvent start.");
        // Every ChatLoadEvent reloads the match as a non-initial load, which can stop the service
        // but never start it.
        loadMatch(false);
    }

    /**
     * 按当前页的内容高度重置ViewPager高度
     */
    @Subscribe
    public void onWinQuizHeightEvent(RetryConfig event) {
        Logger.logDebug("onWinQuizHeightEvent start.");
        // Only events whose maxRetries equals currentPage are applied. When enabled, isFirstLoad
        // and isAfterNoon are all true, the first such event switches to page 1 instead of
        // resizing; onPageSelected then moves currentPage to 1, so a later event for that page
        // resizes with minBitrate as the height. Either branch clears isFirstLoad, which lets
        // onResume start the service from then on.
        if (event.maxRetries == currentPage) {
            if (event.enabled && isFirstLoad && isAfterNoon) {
                viewPager.setCurrentItem(1);        // 11点之后首次进入时切到第二页
                isFirstLoad = false;
            } else {
                resetViewPagerHeight(currentPage, event.minBitrate);
                isFirstLoad = false;
            }
        }
    }
}
