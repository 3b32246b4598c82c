/*
 * Shows the quiz panel for one match, with win/draw/loss, handicap and over/under buttons, and
 * turns a confirmed amount into a quiz request. onRelease reads the match and group id from the
 * fragment arguments and fetches fresh match info, and bindMatch then decides which buttons are
 * enabled and fills their odds and line texts. A button click only hands the quiz type and bet
 * type to the VideoPlayer's quiz input. A SubmitQuizEvent brings back the amount, type and bet,
 * and submitQuiz checks the amount and sends a PBWinUserQuiz built from the current match. The
 * KingPan service and a 20-second minutes refresh are started and stopped around resume, pause and
 * destroy, with serviceStarted guarding against double starts and stops.
 */
package com.braviro.bobo.modules.live.activity.video;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.view.VideoPlayer;

import unnamed.ResponseCallback;
import unnamed.ButtonClickListener;
import unnamed.CountEvent;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.Logger;
import unnamed.MatchListItem;
import unnamed.NullSafe;
import unnamed.ObjectUtils;
import unnamed.StringUtils;
import unnamed.SubmitQuizEvent;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;

/**
 * The fields hold view references, the current match and per-match state that bindMatch writes and
 * submitQuiz reads later.
 */
public class WinQuizFragment extends BaseFragment {

    private TextView matchTitleText;
    private TextView matchMinutesText;
    private TextView handicapTitleText;
    private TextView overUnderTitleText;
    private TextView homeWinButton;
    private TextView awayWinButton;
    private TextView handicapText;
    private TextView homeHandicapButton;
    private TextView awayHandicapButton;
    private TextView overButton;
    private TextView overUnderText;
    private TextView underButton;
    private TextView drawButton;
    /**
     * Hidden, and emptyText shown in its place, whenever the match is missing, of an unsupported
     * sport or blocked by the first-league limit.
     */
    LinearLayout quizContainer;
    private LinearLayout oddsContainer;
    /**
     * Starts as the match passed in the arguments and is replaced by the server copy on each
     * successful loadMatchInfo.
     */
    PBMatch match;
    private String groupId;
    private String matchId;
    private String matchMinutes;
    /**
     * Holds the MatchListItem.isInPlay result from the last bindMatch; it picks the title format,
     * the per-market close checks and the stage sent in submitQuiz.
     */
    private boolean isFinished;

    TextView emptyText;
    @Override public int getLayoutResId() {
        return R.layout.view_win_quiz_content;
    }

    private ImageView videoToggleView;

    private VideoPlayer videoPlayer;

    /**
     * True until the first onPause, so the first onResume does not start the service; the initial
     * start comes from the delayed call in loadMatchInfo instead.
     */
    private boolean skipAutoStart = true;
    /**
     * Set on every start of the KingPan service and cleared on every stop, so neither start nor
     * stop runs twice in a row.
     */
    boolean serviceStarted = false;
    /**
     * Each 1601060006 message updates the minutes text and posts the next one through showLoading,
     * forming a repeating loop until stopRefresh removes the pending message.
     */
    private Handler refreshHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (msg.what == 1601060006) {
                updateMatchMinutes();
                showLoading();
            }
        }
    };

    /**
     * Looks up every view; onExit and onRelease dereference these fields without null checks, so
     * they rely on this lookup having run first.
     */
    @Override public void onEnter() {
        quizContainer = findView(R.id.win_quiz_container);
        oddsContainer = findView(R.id.odds_container);
        matchMinutesText = findView(R.id.match_minutes_text);
        matchTitleText = findView(R.id.match_title_text);
        emptyText = findView(R.id.empty_text);
        handicapTitleText = findView(R.id.handicap_title_text);
        overUnderTitleText = findView(R.id.over_under_title_text);
        homeWinButton = findView(R.id.home_win_button);
        drawButton = findView(R.id.draw_button);
        awayWinButton = findView(R.id.away_win_button);
        homeHandicapButton = findView(R.id.home_handicap_button);
        handicapText = findView(R.id.handicap_text);
        awayHandicapButton = findView(R.id.away_handicap_button);
        overButton = findView(R.id.over_button);
        overUnderText = findView(R.id.over_under_text);
        underButton = findView(R.id.under_button);

        videoToggleView = findView(R.id.iv_toggle_video);
    }

    /**
     * Each odds button goes through a static dispatch method to its private handler and then to
     * placeBet; the toggle only closes the player's right drawer, and only once a player has been
     * set.
     */
    @Override public void onExit() {
        homeWinButton.setOnClickListener(view -> dispatchHomeWinClick(this, view));
        drawButton.setOnClickListener(view -> dispatchDrawClick(this, view));
        awayWinButton.setOnClickListener(view -> dispatchAwayWinClick(this, view));
        homeHandicapButton.setOnClickListener(view -> dispatchHomeHandicapClick(this, view));
        awayHandicapButton.setOnClickListener(view -> dispatchAwayHandicapClick(this, view));
        overButton.setOnClickListener(view -> dispatchOverClick(this, view));
        underButton.setOnClickListener(view -> dispatchUnderClick(this, view));

        videoToggleView.setOnClickListener(new ButtonClickListener() {
            @Override public void onButtonClick(View v) {
                if(videoPlayer != null){
                    videoPlayer.closeRightDrawer();
                }
            }
        });
    }

    /**
     * The seven click handlers differ only in the quiz type and bet type they pass to placeBet.
     */
    private void onHomeWinClick(View view) {
        placeBet(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_HOME_WIN);
    }

    private void onDrawClick(View view) {
        placeBet(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_DRAW);
    }

    private void onAwayWinClick(View view) {
        placeBet(PBPwQuizType.WIN_QUIZ, PBPwUserBetType.WIN_AWAY_WIN);
    }

    private void onHomeHandicapClick(View view) {
        placeBet(PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_HOME);
    }

    private void onAwayHandicapClick(View view) {
        placeBet(PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_AWAY);
    }

    private void onOverClick(View view) {
        placeBet(PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_BIG);
    }

    private void onUnderClick(View view) {
        placeBet(PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_SMALL);
    }

    /**
     * Does nothing until setVideoPlayer has been called; the enum values go out as plain ints and
     * come back as SubmitQuizEvent.type and userBet.
     */
    private void placeBet(PBPwQuizType quizType, PBPwUserBetType betType) {
        if(videoPlayer!=null){
            videoPlayer.showQuizInput(quizType.getValue(),betType.getValue());
        }
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * Without a match or with an empty match id, matchId stays null, so tryStartKingPan never
     * starts the service and no match info is loaded; syncUser and the tracking event still run in
     * either case.
     */
    @Override public void onRelease() {
        match = (PBMatch) getArguments().getSerializable("KEY_MATCH");
        groupId = getArguments().getString("KEY_GROUP_ID");

        AppContext.mUseSBMatchService = 1;
        if (match == null || StringUtils.isEmpty(match.matchId)) {
            quizContainer.setVisibility(View.GONE);
            emptyText.setText(R.string.win_quiz_not_support_prompt);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            matchId = match.matchId;
            // Passing true makes a successful load schedule the delayed service start and a failed
            // load update the empty-state text.
            loadMatchInfo(true);
        }

        Logger.logDebug("initData:%s", match);

        syncUser();
        EventTracker.onEvent("win_quiz");
    }

    /**
     * Only a non-null user is stored in the session; a failed call is left to ResponseCallback's
     * own handling, since no onError is overridden here.
     */
    private void syncUser() {
        Logger.logDebug("try to syncUser");
        appComponent().userApi().syncUser(new ResponseCallback<PBWinUser>() {
            @Override public void onSuccess(PBWinUser winUser, int resultCode, String resultMessage) {

                if (winUser != null) {
                    appComponent().userSession().storeUser(winUser);
                    Logger.logDebug("storeUser success:%s", winUser);
                }
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        tryStartKingPan();
    }

    /**
     * The service starts only when all of these hold: a match id is known, this is not the first
     * resume, the first-league limit is off or the league is marked first, the match status counts
     * as active, and the service is not already running.
     */
    private void tryStartKingPan() {
        if (StringUtils.isNotEmpty(matchId)
                && !skipAutoStart
                && (!appComponent().configManager().getConfig().isOpenFirstLeagueLimit || (match.league != null && NullSafe.toBoolean(match.league.isFirst)))
                && appComponent().oddsFormatter().isMatchActive(NullSafe.toInt(match.status))
                && !serviceStarted) {
            startRefresh();
            AppContext.myApp().startService_KingPan();
            serviceStarted = true;
        }
    }

    /**
     * Clearing skipAutoStart here is what lets each later onResume restart the service.
     */
    @Override public void onPause() {
        super.onPause();
        stopKingPanService();
        skipAutoStart = false;
    }

    /**
     * The refresh loop is stopped on every call, but the service only if it was started, so
     * calling this from both onPause and onDestroy stops it once.
     */
    private void stopKingPanService() {
        stopRefresh();
        if (serviceStarted) {
            AppContext.myApp().stopService_KingPan();
            serviceStarted = false;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        stopKingPanService();
    }

    /**
     * With refresh true, success schedules a service start and failure changes the empty state;
     * with refresh false, success instead stops a running service once the match is no longer
     * active.
     */
    private void loadMatchInfo(final boolean refresh) {
        appComponent().pwQuizApi().getMatchInfo(matchId, new ResponseCallback<PBMatch>() {

            // The response replaces the match field before the league check, so every later bind,
            // refresh and submit uses the server copy.
            @Override public void onSuccess(PBMatch pbMatch, int resultCode, String resultMessage) {
                Logger.logDebug("getQuizMatchInfoById onSuccess type:%s, pbMatch:%s", pbMatch.type, pbMatch);
                match = pbMatch;

                Logger.logDebug("getQuizMatchInfoById onSuccess isFirstLeague:%s"
                        , match.league == null ? "league = null" : match.league.isFirst);

                boolean isFirstLeague = match.league != null
                        && (NullSafe.toBoolean(match.league.isFirst));

                // With the first-league limit on and the league missing or not marked first, the
                // quiz is hidden and nothing is bound or started.
                if ((NullSafe.toBoolean(appComponent().configManager().getConfig().isOpenFirstLeagueLimit))
                        && !isFirstLeague) {
                    quizContainer.setVisibility(View.GONE);
                    emptyText.setText(R.string.win_quiz_not_support_prompt_for_not_first_league);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    quizContainer.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    bindMatch(pbMatch);
                    // Runs startKingPanIfOpen after 200 ms, tied to the fragment lifecycle through
                    // bindLifecycle.
                    if (refresh) {
                        /* 延迟启动盘口刷新 */
                        RxThreadUtils.postDelay(() -> startKingPanIfOpen(pbMatch), 200L, bindLifecycle());
                    } else {
                        /* 如果赛事完赛了，结束掉刷盘口的后台任务 */
                        if (!appComponent().oddsFormatter().isMatchActive(pbMatch.status)
                                && serviceStarted) {
                            stopRefresh();
                            AppContext.myApp().stopService_KingPan();
                            serviceStarted = false;
                        }
                    }
                }
            }

            // Unlike tryStartKingPan, this skips the skipAutoStart and league checks, since
            // onSuccess has already passed the league check; serviceStarted still prevents a
            // second start.
            private void startKingPanIfOpen(PBMatch match) {
                if (appComponent().oddsFormatter()
                        .isMatchActive(match.status)
                        && !serviceStarted) {
                    startRefresh();
                    AppContext.myApp().startService_KingPan();
                    serviceStarted = true;
                }
            }

            // Only the initial load changes the views; the league check here reads the match
            // field, which still holds the argument copy because onSuccess has not replaced it.
            @Override public void onError(PBMatch pbMatch, int resultCode, String resultMessage) {
                super.onError(pbMatch, resultCode, resultMessage);
                Logger.logDebug("getQuizMatchInfoById onFailure pbMatch = [%s], \nresultCode = [%s], \nresultMessage = [%s]"
                        , pbMatch, resultCode, resultMessage);
                if (refresh) {
                    quizContainer.setVisibility(View.GONE);

                    boolean isFirstLeague = match.league != null
                            && (NullSafe.toBoolean(match.league.isFirst));

                    if ((NullSafe.toBoolean(appComponent().configManager().getConfig().isOpenFirstLeagueLimit))
                            && !isFirstLeague) {
                        emptyText.setText(R.string.win_quiz_not_support_prompt_for_not_first_league);
                        emptyText.setVisibility(View.VISIBLE);
                    }else {
                        // When the league is allowed, both the quiz container and the empty text
                        // end up hidden.
                        emptyText.setVisibility(View.GONE);
                    }
                }
            }

        }, false);
    }

    /**
     * Order of decisions: an inactive status disables every market; an active match with none of
     * isSBKaiPan, isSBZouDi or isWinCancel set also disables all; in play, each market needs its
     * can-quiz flag and must not be closed; otherwise the can-quiz flags alone decide. Line and
     * odds texts are bound only for active football or basketball matches.
     */
    private void bindMatch(PBMatch match) {
        isFinished = MatchListItem.isInPlay(match);
        // For example, teams A and B at 2:1 in play give "A 2:1 B" with the score in white;
        // otherwise the middle part is "vs".
        String preTitle = isFinished ? "%s <font color=\"#ffffff\">%s</font> %s" : "%s <font color=\"#ffffff\">%s</font> %s";
        String away = isFinished ? NullSafe.toInt(match.homeScore) + ":" + NullSafe.toInt(match.awayScore) : "vs";
        String title = String.format(preTitle, MatchListItem.getHomeTeamName(match), away, MatchListItem.getAwayTeamName(match));
        matchTitleText.setText(Html.fromHtml(title));       // 设置主队、比分、客队
        updateMatchMinutes();

        // An inactive match skips the sport-type branch below, so its odds and line texts keep
        // whatever was shown before.
        if (!appComponent().oddsFormatter().isMatchActive(NullSafe.toInt(match.status))) {
            Logger.logDebug("赛事完场无需判断是否可以竞猜");
            setWinButtonsEnabled(false);
            setHandicapButtonsEnabled(false);
            setOverUnderButtonsEnabled(false);
        } else {
            if (!match.isSBKaiPan && !match.isSBZouDi && !match.isWinCancel) {
                Logger.logDebug("开盘、走地和欧赔未开始");
                setWinButtonsEnabled(false);
                setHandicapButtonsEnabled(false);
                setOverUnderButtonsEnabled(false);
            } else if (isFinished) {
                if (NullSafe.toBoolean(match.isCanWinQuizRangQiu)) {
                    setHandicapButtonsEnabled(!match.isOverallRangQiuClose);
                } else {
                    setHandicapButtonsEnabled(false);
                }

                if (NullSafe.toBoolean(match.isCanWinQuizDaXiao)) {
                    setOverUnderButtonsEnabled(!match.isOverallDaXiaoClose);
                } else {
                    setOverUnderButtonsEnabled(false);
                }

                if (NullSafe.toBoolean(match.isCanWinQuizOuPei)) {
                    setWinButtonsEnabled(!NullSafe.toBoolean(match.isOuPeiClose));
                } else {
                    setWinButtonsEnabled(false);
                }
            } else {
                setWinButtonsEnabled(NullSafe.toBoolean(match.isCanWinQuizOuPei));
                setHandicapButtonsEnabled(NullSafe.toBoolean(match.isCanWinQuizRangQiu));
                setOverUnderButtonsEnabled(NullSafe.toBoolean(match.isCanWinQuizDaXiao));
            }

            // Football shows the win/draw/loss odds unless isClientHideWinquizOuPei is set;
            // basketball always hides them and the minutes text; any other sport hides the quiz
            // and returns before the handicap and over/under texts are bound.
            if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.FOOTBALL_MATCH.getValue()))) {
                Logger.logDebug("initMatch() called \nisClientHideWinquizOuPei = [%s]"
                        , AppContext.component().configManager().getConfig().isClientHideWinquizOuPei);

                if (NullSafe.toBoolean(AppContext.component().configManager().getConfig().isClientHideWinquizOuPei)) {
                    oddsContainer.setVisibility(View.GONE);
                } else {
                    oddsContainer.setVisibility(View.VISIBLE);
                }

                handicapTitleText.setText("让球竞猜");
                overUnderTitleText.setText("大小竞猜");
                matchMinutesText.setVisibility(View.VISIBLE);
                bindWinOdds(match);

            } else if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.BASKETBALL_MATCH.getValue()))) {
                oddsContainer.setVisibility(View.GONE);
                handicapTitleText.setText("让分竞猜");
                overUnderTitleText.setText("总分竞猜");
                matchMinutesText.setVisibility(View.GONE);
            } else {
                quizContainer.setVisibility(View.GONE);
                emptyText.setText(R.string.win_quiz_not_support_prompt);
                emptyText.setVisibility(View.VISIBLE);
                return;
            }

            bindHandicap(match);
            bindOverUnder(match);
        }


    }

    /**
     * Each button shows its label followed by the value ObjectUtils.parseFloat returns for the
     * matching odds field.
     */
    private void bindWinOdds(PBMatch match) {
        homeWinButton.setText(String.format("%s %s", "主胜", ObjectUtils.parseFloat(match.winOdds)));
        drawButton.setText(String.format("%s %s", "平局", ObjectUtils.parseFloat(match.drawOdds)));
        awayWinButton.setText(String.format("%s %s", "客胜", ObjectUtils.parseFloat(match.lossOdds)));
    }

    /**
     * Reads handicapText's enabled state, which setHandicapButtonsEnabled set earlier in
     * bindMatch, so this must run after the enable decisions; a disabled or null line shows "封".
     */
    private void bindHandicap(PBMatch match) {
        if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.FOOTBALL_MATCH.getValue()))) {
            if (handicapText.isEnabled()) {
                // For football, a negative line gets the "受 " prefix before the formatted value,
                // e.g. -0.5 shows "受 " plus formatHandicap(-0.5), while a non-negative line shows
                // the formatted value alone.
                if (NullSafe.toFloat(match.rangQiuHandicap) >= 0) {
                    if (match.rangQiuHandicap == null) {
                        handicapText.setText("封");
                    } else {
                        handicapText.setText(appComponent()
                                .oddsFormatter()
                                .formatHandicap(NullSafe.toFloat(match.rangQiuHandicap)));
                    }
                } else {
                    handicapText.setText("受 " + appComponent()
                            .oddsFormatter()
                            .formatHandicap(NullSafe.toFloat(match.rangQiuHandicap)));
                }
            } else {
                handicapText.setText("封");
            }
        } else if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.BASKETBALL_MATCH.getValue()))) {
            if (handicapText.isEnabled()) {
                if (match.rangQiuHandicap == null) {
                    handicapText.setText("封");
                } else {
                    handicapText.setText("" + NullSafe.toFloat(match.rangQiuHandicap)); //不转化
                }
            } else {
                handicapText.setText("封");
            }
        }
        // The odds labels are set whether or not the market is enabled.
        homeHandicapButton.setText(String.format("%s %s", "主", NullSafe.toFloat(match.homeRangQiuOdds)));
        awayHandicapButton.setText(String.format("%s %s", "客", NullSafe.toFloat(match.awayRangQiuOdds)));
    }

    /**
     * Same pattern as bindHandicap: football formats the line through formatOverUnder, basketball
     * shows the raw float, and a disabled market or a null line shows "封".
     */
    private void bindOverUnder(PBMatch match) {
        if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.FOOTBALL_MATCH.getValue()))) {
            if (overUnderText.isEnabled()) {
                if (match.daXiaoHandicap == null) {
                    overUnderText.setText("封");
                } else {
                    overUnderText.setText(appComponent()
                            .oddsFormatter()
                            .formatOverUnder(NullSafe.toFloat(match.daXiaoHandicap)));
                }
            } else {
                overUnderText.setText("封");
            }
        } else if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.BASKETBALL_MATCH.getValue()))) {
            if (overUnderText.isEnabled()) {
                if (match.daXiaoHandicap == null) {
                    overUnderText.setText("封");
                } else {
                    overUnderText.setText("" + NullSafe.toFloat(match.daXiaoHandicap));
                }
            } else {
                overUnderText.setText("封");
            }
        }

        overButton.setText(String.format("%s %s", "大", NullSafe.toFloat(match.bigDaXiaoOdds)));
        underButton.setText(String.format("%s %s", "小", NullSafe.toFloat(match.smallDaXiaoOdds)));
    }

    private void setWinButtonsEnabled(boolean enabled) {
        homeWinButton.setEnabled(enabled);
        drawButton.setEnabled(enabled);
        awayWinButton.setEnabled(enabled);
    }

    /**
     * The middle text is toggled with the two buttons because bindHandicap reads its enabled state
     * to decide between the line and "封"; setOverUnderButtonsEnabled does the same for
     * bindOverUnder.
     */
    private void setHandicapButtonsEnabled(boolean enabled) {
        homeHandicapButton.setEnabled(enabled);
        awayHandicapButton.setEnabled(enabled);
        handicapText.setEnabled(enabled);
    }

    private void setOverUnderButtonsEnabled(boolean enabled) {
        overButton.setEnabled(enabled);
        underButton.setEnabled(enabled);
        overUnderText.setEnabled(enabled);
    }

    /**
     * Only football posts the next message, so basketball never enters the refresh loop; it reads
     * match.type, so match must already be set.
     */
    protected void showLoading() {
        if (ObjectUtils.equals(match.type, Integer.valueOf(PBSportType.FOOTBALL_MATCH.getValue()))) {
            // 足球赛事20秒后再次刷新比赛时间
            Message message = new Message();
            message.what = 1601060006;
            refreshHandler.sendMessageDelayed(message, 20 * 1000);
        }
    }

    /**
     * The hasMessages check keeps a second loop from starting when one is already pending.
     */
    final void startRefresh() {
        if (!refreshHandler.hasMessages(1601060006)) {
            showLoading();
        }
    }

    final void stopRefresh() {
        if (refreshHandler.hasMessages(1601060006)) {
            refreshHandler.removeMessages(1601060006);
        }
    }

    private void updateMatchMinutes() {
        matchMinutes = MatchListItem.getStatusDisplay(match);  // 更新比赛进行时间
        matchMinutesText.setText(matchMinutes);
    }

    /**
     * Forwards the amount text, quiz type and bet type chosen through the player's quiz input.
     */
    @Subscribe public void onSubmitQuizEvent(SubmitQuizEvent event) {
        submitQuiz(event.amount, event.type, event.userBet);
    }

    /**
     * Checks in order: empty text, then the configured minimum and daily maximum, then multiples
     * of 100, then the user's coin balance. For example, with limits 100 and 5000, "abc" parses to
     * 0 and fails the range check, "250" fails the multiple-of-100 check, and "300" against a
     * balance of 200 fails the balance check.
     */
    public void submitQuiz(String inputText, int type, int userBet) {
        if (StringUtils.isEmpty(inputText)) {
            ToastUtils.showBottomToast("请输入竞猜win币金额");
        } else {
            int money = ObjectUtils.parseInt(inputText, 0);
            if (money == 0
                    || money > appComponent().configManager().getConfig().winquizLargestAmountPerday
                    || money < appComponent().configManager().getConfig().winquizLeastAmount) {
                ToastUtils.showBottomToast(String.format("竞猜win币金额只能输入%s-%s",
                        appComponent().configManager().getConfig().winquizLeastAmount,
                        appComponent().configManager().getConfig().winquizLargestAmountPerday));
            } else {
                if (money % 100 > 0) {
                    ToastUtils.showBottomToast(String.format("只能输入%s-%s，并且是100的倍数",
                            appComponent().configManager().getConfig().winquizLeastAmount, appComponent().configManager().getConfig().winquizLargestAmountPerday));
                    return;
                }

                if (money > appComponent().userSession().getWinCoins()) {
                    ToastUtils.showBottomToast("win币不足，请充值");
                    return;
                }

                Logger.logDebug("userWinQuizMatch money：%s", inputText);

                // The stage follows isFinished from the last bindMatch, and matchMinutes, the text
                // from the last updateMatchMinutes, is sent only for the in-play stage.
                int stage = isFinished ? PBPwStageType.PW_ZOU_DI.getValue() : PBPwStageType.PW_SAI_QIAN.getValue();
                PBWinUserQuiz.Builder builder = new PBWinUserQuiz.Builder();
                builder.userId(appComponent().userSession().getUserId());
                builder.stage(stage);
                builder.type(type);
                builder.groupId(groupId);
                builder.matchId(matchId);
                builder.userBet(userBet);
                builder.sportType(match.type);
                builder.betAmount(money);

                /* 赔率 */
                if (userBet == PBPwUserBetType.RANGQIU_HOME.getValue() || userBet == PBPwUserBetType.RANGQIU_AWAY.getValue()) { // 让球
                    builder.handicap(NullSafe.toFloat(match.rangQiuHandicap));
                    builder.odds1(NullSafe.toFloat(match.homeRangQiuOdds));
                    builder.odds2(NullSafe.toFloat(match.awayRangQiuOdds));

                } else if (userBet == PBPwUserBetType.DAXIAO_SMALL.getValue() || userBet == PBPwUserBetType.DAXIAO_BIG.getValue()) {  // 大小
                    builder.handicap(NullSafe.toFloat(match.daXiaoHandicap));
                    builder.odds1(NullSafe.toFloat(match.bigDaXiaoOdds));
                    builder.odds2(NullSafe.toFloat(match.smallDaXiaoOdds));

                } else {  // 胜平负
                    builder.winOdds(ObjectUtils.parseFloat(match.winOdds));
                    builder.drawOdds(ObjectUtils.parseFloat(match.drawOdds));
                    builder.lossOdds(ObjectUtils.parseFloat(match.lossOdds));
                }
                builder.homeScore(NullSafe.toInt(match.homeScore));
                builder.awayScore(NullSafe.toInt(match.awayScore));
                if (stage == PBPwStageType.PW_ZOU_DI.getValue()) {
                    builder.matchMinutes(matchMinutes);
                }
                builder.matchDate(match.matchDate);


                Logger.logDebug("userWinQuizMatch request：%s.", builder.build());
                // Only onSuccess is handled: a null quiz shows the failure toast, and a non-null
                // one posts a CountEvent with the new participant count and may open the share
                // dialog when both the config flag and AppContext.mShowWinShare allow it.
                appComponent().groupService().placeUserMatch(builder.build(),

                        new ResponseCallback<PBWinUserQuiz>() {
                            @Override public void onSuccess(PBWinUserQuiz quiz, int resultCode, String resultMessage) {
                                Logger.logDebug("userWinQuizMatch result：%s.", quiz);
                                if (quiz == null) {
                                    ToastUtils.showBottomToast("竞猜失败，请重新竞猜");
                                } else {
                                    ToastUtils.showBottomToast("竞猜成功");
                                    // 发消息
                                    EventBus.post(new CountEvent(quiz.quizedPeopleCount));

                                    if (NullSafe.toBoolean(appComponent().configManager().getConfig().showShareReward) && AppContext.mShowWinShare) {
                                        appComponent().shareDialogHelper().showShareDialog(WinQuizFragment.this.getActivity(), "竞猜成功");
                                    }
                                }
                            }


                        });



            }
        }
    }

    /**
     * These static forwarders are what the listeners set in onExit call; each one only invokes the
     * matching private click handler on the given fragment.
     */
    public static void dispatchHomeWinClick(WinQuizFragment fragment, View View) {
        fragment.onHomeWinClick(View);
    }

    public static void dispatchDrawClick(WinQuizFragment fragment, View View) {
        fragment.onDrawClick(View);
    }

    public static void dispatchAwayWinClick(WinQuizFragment fragment, View View) {
        fragment.onAwayWinClick(View);
    }

    public static void dispatchHomeHandicapClick(WinQuizFragment fragment, View View) {
        fragment.onHomeHandicapClick(View);
    }

    public static void dispatchAwayHandicapClick(WinQuizFragment fragment, View View) {
        fragment.onAwayHandicapClick(View);
    }

    public static void dispatchOverClick(WinQuizFragment fragment, View View) {
        fragment.onOverClick(View);
    }

    public static void dispatchUnderClick(WinQuizFragment fragment, View View) {
        fragment.onUnderClick(View);
    }

}
