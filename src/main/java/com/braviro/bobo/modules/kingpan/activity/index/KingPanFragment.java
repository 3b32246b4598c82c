/*
 * Shows one match's header with the score, the status minutes and two handicap markets with their
 * odds, plus a grouped list of quiz entries, and lets a logged-in user submit a pick on either
 * market. The match and group ids come from the arguments. showLoading or onRelease (chosen by
 * showOtherView) calls refreshMatch, and the response goes to KingPanMatchListener, which binds
 * the header through bindMatch and, on the first load, calls fetchMasterList. Tapping an odds text
 * opens a confirm dialog whose positive button reaches submitQuiz through the static entry points
 * at the end. A successful submission reloads the list. A Handler reposts itself every 20 seconds
 * to update the minutes, and ConnectEvent bus events refetch the match.
 */
package com.braviro.bobo.modules.kingpan.activity.index;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.quiz.PBPwMasterQuizList;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChildItem;
import unnamed.ConnectEvent;
import unnamed.CoreDialog;
import unnamed.CollectionUtils;
import unnamed.HeaderRecyclerAdapter;
import unnamed.KingPanDefaultClickListener;
import unnamed.KingPanDialogClickListener;
import unnamed.KingPanIndexedClickListener;
import unnamed.KingPanRetryClickListener;
import unnamed.MainTab;
import unnamed.MatchListItem;
import unnamed.Navigator;
import unnamed.NetworkUtils;
import unnamed.NullSafe;
import unnamed.OddsFormatter;
import unnamed.RankQuizAdapter;
import unnamed.RequestCanceller;
import unnamed.AbstractResponseListener;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import unnamed.VisibilityCallback;
import unnamed.Logger;

public class KingPanFragment extends BaseFragment implements View.OnClickListener, VisibilityCallback {

    private TextView emptyTipText;
    LoadingView loadingView;
    private RecyclerView recyclerView;
    private PtrFrameLayout refreshLayout;
    private TextView tabOverview;
    private TextView tabGroups;
    private TextView tabData;
    private TextView tabAnalyze;
    private TextView tabExponent;

    /**
     * Last match stored by bindMatch. It is null until the first successful response, and
     * openLiveGroup and submitQuiz both read it.
     */
    private PBMatch match;
    private String matchId;
    private String groupId;
    private Handler uiHandler;
    private RankQuizAdapter quizAdapter;
    /**
     * Status text computed by refreshMatchMinutes. submitQuiz sends it only with in-play picks.
     */
    private String matchMinutes;
    private boolean showOtherView;
    /**
     * Set by bindMatch from MatchListItem.isInPlay. It decides whether the score is shown, how the
     * odds buttons are gated and which stage submitQuiz sends.
     */
    private boolean isZouDiStage = false;

    /**
     * Shared with KingPanMatchListener, which sets it when it starts the KingPan service and
     * auto-refresh and clears it when it stops them. The flag keeps each start and stop to one
     * call per run.
     */
    boolean serviceRunning = false;
    private TextView homeScoreText, matchMinutesText;
    TextView homeTeamText;
    private TextView rangQiuHandicapHomeText;
    private TextView rangQiuOddsHomeText;
    private TextView daXiaoHandicapBigText;
    private TextView daXiaoOddsBigText;
    TextView awayTeamText;
    private TextView rangQiuHandicapAwayText;
    private TextView rangQiuOddsAwayText;
    private TextView daXiaoHandicapSmallText;
    private TextView daXiaoOddsSmallText;
    /**
     * Wraps quizAdapter. The listener removes headerView from it when the first load fails or
     * returns no match.
     */
    HeaderRecyclerAdapter wrapperAdapter;
    View headerView;

    /**
     * Checked by each odds case in onClick before confirmQuiz is called.
     */
    private boolean canBet = true;
    /**
     * Keeps track of every request made by fetchMatch.
     */
    private RequestCanceller requestHolder = new RequestCanceller("kingpan getSBMatchInfoById");
    /**
     * Cleared by KingPanMatchListener.onFinish after the first match response. Only that first
     * response can show the error or no-quiz state or remove the header.
     */
    boolean isFirstLoad = true;
    /**
     * True between onPause and onResume. While it is true, onKingPanUpdate skips its refetch.
     */
    private boolean isPaused;
    /**
     * userChecked records that refreshMatch has already made a pass while the network was
     * connected.
     */
    private boolean isVisible,userChecked;

    @Override
    public int getLayoutResId() {
        return R.layout.game_kingpan_main;
    }

    /**
     * Looks up the views, reads the arguments, builds the adapters, caches the header views and
     * creates the UI handler. Click and refresh listeners are attached later, in onExit.
     */
    @Override
    public void onEnter() {
        emptyTipText = (TextView) findView(R.id.empty_tip_text);
        loadingView = (LoadingView) findView(R.id.loading_view);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        refreshLayout = (PtrFrameLayout) findView(R.id.refresh_layout);
        tabOverview = (TextView) findView(R.id.tab_overview);
        tabGroups = (TextView) findView(R.id.tab_groups);
        tabData = (TextView) findView(R.id.tab_data);
        tabAnalyze = (TextView) findView(R.id.tab_analyze);
        tabExponent = (TextView) findView(R.id.tab_exponent);

        // Missing arguments fall back to "" and false. An empty matchId makes hasNoMatch() true,
        // so onRelease skips the load and refreshMatch shows the error state instead of fetching.
        matchId = getArguments().getString("KEY_MATCH_ID", "");
        groupId = getArguments().getString("KEY_GROUP_ID", "");
        showOtherView = getArguments().getBoolean("KEY_SHOW_OTHER_VIEW", false);

        UiUtils.setupPullRefresh(getActivity(), refreshLayout);
        // Pull-to-refresh is turned off during horizontal moves, so sideways swipes are not taken
        // as a refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getContext()));
        loadingView.setExtraView(refreshLayout);

        quizAdapter = new RankQuizAdapter(getActivity());
        // Quiz rows go into quizAdapter, but the RecyclerView sees the header wrapper, which
        // KingPanMatchListener edits when the first load fails.
        wrapperAdapter = new HeaderRecyclerAdapter(quizAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // The odds views looked up here must exist before onExit attaches click listeners
        // to them.
        initHeaderViews();
        initHandler();
    }

    /**
     * Called by KingPanMatchListener when the first load has no match or a not-open error code.
     * showHeaderViews runs at the start of every successful response.
     */
    final void hideHeaderViews() {
        findView(R.id.header).setVisibility(View.GONE);
        findView(R.id.group).setVisibility(View.GONE);
    }

    final void showHeaderViews() {
        findView(R.id.header).setVisibility(View.VISIBLE);
        findView(R.id.group).setVisibility(View.VISIBLE);
    }

    /**
     * Caches the header's score, minutes, team names and the handicap and odds texts for both
     * markets. bindMatch fills them, and onExit makes the four odds texts clickable.
     */
    private void initHeaderViews() {
        headerView = findView(R.id.header);
        homeScoreText = (TextView) headerView.findViewById(R.id.home_score_text);
        matchMinutesText = (TextView) headerView.findViewById(R.id.match_minutes_text);
        homeTeamText = (TextView) headerView.findViewById(R.id.home_team_text);

        rangQiuHandicapHomeText = (TextView) headerView.findViewById(R.id.rangqiu_handicap_home_text);
        rangQiuOddsHomeText = (TextView) headerView.findViewById(R.id.rangqiu_odds_home_text);
        daXiaoHandicapBigText = (TextView) headerView.findViewById(R.id.daxiao_handicap_big_text);
        daXiaoOddsBigText = (TextView) headerView.findViewById(R.id.daxiao_odds_big_text);

        awayTeamText = (TextView) headerView.findViewById(R.id.away_team_text);
        rangQiuHandicapAwayText = (TextView) headerView.findViewById(R.id.rangqiu_handicap_away_text);
        rangQiuOddsAwayText = (TextView) headerView.findViewById(R.id.rangqiu_odds_away_text);
        daXiaoHandicapSmallText = (TextView) headerView.findViewById(R.id.daxiao_handicap_small_text);
        daXiaoOddsSmallText = (TextView) headerView.findViewById(R.id.daxiao_odds_small_text);
    }

    /**
     * Reached through onRetryClick from the loading view's retry button. It reruns refreshMatch,
     * which shows the loading view again only if no connected pass has happened yet.
     */
    private void onRetry(View view) {
        refreshMatch();
    }

    /**
     * Wires the retry button, the pull-to-refresh handler, the navigation tabs and the four odds
     * texts to this fragment or its helper listener classes.
     */
    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(KingPanRetryClickListener.create(this));
        refreshLayout.setPtrHandler(new KingPanRefreshHandler(this));

        tabOverview.setOnClickListener(this);
        tabGroups.setOnClickListener(this);
        tabData.setOnClickListener(this);
        tabAnalyze.setOnClickListener(this);
        tabExponent.setOnClickListener(this);

        rangQiuOddsHomeText.setOnClickListener(this);
        rangQiuOddsAwayText.setOnClickListener(this);
        daXiaoOddsBigText.setOnClickListener(this);
        daXiaoOddsSmallText.setOnClickListener(this);
    }

    /**
     * Tab ids open LiveGroupActivity with the matching MainTab code. Odds ids map to a quiz type
     * and a bet side, e.g. the away handicap odds send PW_RANGQIU with RANGQIU_AWAY. Odds texts
     * disabled by bindMatch don't deliver clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_groups:
                openLiveGroup(MainTab.Groups.getCode());
                break;
            case R.id.tab_data:
                openLiveGroup(MainTab.Data.getCode());
                break;
            case R.id.tab_analyze:
                openLiveGroup(MainTab.Analyze.getCode());
                break;
            case R.id.tab_exponent:
                openLiveGroup(MainTab.Exponent.getCode());
                break;
            case R.id.rangqiu_odds_home_text:
                if (canBet) {
                    confirmQuiz(PBPwQuizType.PW_RANGQIU.getValue(), PBPwUserBetType.RANGQIU_HOME.getValue());
                }
                break;
            case R.id.rangqiu_odds_away_text:
                if (canBet) {
                    confirmQuiz(PBPwQuizType.PW_RANGQIU.getValue(), PBPwUserBetType.RANGQIU_AWAY.getValue());
                }
                break;
            case R.id.daxiao_odds_big_text:
                if (canBet) {
                    confirmQuiz(PBPwQuizType.PW_DAXIAO.getValue(), PBPwUserBetType.DAXIAO_BIG.getValue());
                }
                break;
            case R.id.daxiao_odds_small_text:
                if (canBet) {
                    confirmQuiz(PBPwQuizType.PW_DAXIAO.getValue(), PBPwUserBetType.DAXIAO_SMALL.getValue());
                }
                break;
        }
    }

    /**
     * Does nothing until bindMatch has stored a match with an id. It passes that bound match id,
     * not the matchId argument, together with the tab code.
     */
    void openLiveGroup(int tabType) {
        if (this.match == null || this.match.matchId == null)
            return;
        Intent intent = new Intent(getContext(), LiveGroupActivity.class);
        intent.putExtra("KEY_LIVE_MATCH", NullSafe.nullToEmpty(this.match.matchId));
        intent.putExtra("KEY_LIVE_MATCH_TYPE", tabType);
        Navigator.launch(getActivity(), intent);
    }

    @Override
    public void showLoading() {
        // isVisible is set true here and false in onPageShown, and onKingPanUpdate only refetches
        // while it is true. When showOtherView is true, the first fetch comes from onRelease
        // instead.
        isVisible = true;
        if (!showOtherView) {
            refreshMatch();
        }
    }

    @Override
    public void onPageShown() {
        isVisible = false;
    }

    /**
     * With a non-empty matchId, sets the adapter keyword to the group id and sets
     * AppContext.mUseSBMatchService to 0, then fetches only when showOtherView is true.
     */
    @Override
    public void onRelease() {
        if (hasNoMatch()) {
            Logger.logDebug("has no match, skip initData.");
        } else {
            quizAdapter.setKeyword(groupId);
            AppContext.mUseSBMatchService = 0;
            if (showOtherView) {
                refreshMatch();
            }
        }
    }

    private boolean hasNoMatch() {
        return StringUtils.isEmpty(matchId);
    }
    /**
     * Stops the KingPan service on destroy, whether or not serviceRunning was ever set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.myApp().stopService_KingPan();
    }
    /**
     * On the first pass the loading view is shown, and userChecked is set only if the network is
     * connected. After that, calls fetch directly without showing loading again. While there is
     * no connection, every call repeats the loading path.
     */
    private void refreshMatch() {
        if (userChecked) {
            if (StringUtils.isNotEmpty(matchId)) {
                fetchMatch();
            }
            return;
        }

        if (NetworkUtils.isConnected(AppContext.me())) {
            userChecked = true;
        }
        loadingView.showLoading();
        if (StringUtils.isEmpty(matchId)) {
            loadingView.showError();
            return;
        } else {
            fetchMatch();
        }
    }

    /**
     * Each refetch (refreshMatch, bus events) ends here. The result goes to a new
     * KingPanMatchListener, and the request is tracked in requestHolder.
     */
    private void fetchMatch() {
        Logger.logDebug("call getMatch():  isFirst = [%s]", isFirstLoad);
        requestHolder.track(
                appComponent().pwQuizApi().getMatchInfo(matchId, new KingPanMatchListener(this), false));
    }

    /**
     * Loads the quiz list for matchId and rebuilds the adapter items. It runs after the first
     * match load, after each successful submission and from the pull-to-refresh handler. onFinish
     * ends the pull-refresh indicator.
     */
    final void fetchMasterList() {
        appComponent().pwQuizApi().listMatchQuiz(matchId,
                new AbstractResponseListener<PBPwMasterQuizList>() {
                    @Override
                    public void onSuccessResponse(PBPwMasterQuizList pbPwMasterQuizList, int resultCode, String resultMessage) {
                        Logger.logDebug("getMasterList:%s", pbPwMasterQuizList);

                        // A null list leaves the current items and the empty tip as they were.
                        if (pbPwMasterQuizList != null) {
                            // The zouDiQuizes group comes first, then the saiQianQuizes group, and
                            // an empty list is skipped. The page therefore shows zero, one or two
                            // groups, and with zero the empty tip appears.
                            List<ChildItem> quizes = new ArrayList<>();
                            if (pbPwMasterQuizList.zouDiQuizes.size() > 0) {
                                String title = "滚球竞猜";
                                quizes.add(new ChildItem(title, CollectionUtils.copyList(pbPwMasterQuizList.zouDiQuizes)));
                            }

                            if (pbPwMasterQuizList.saiQianQuizes.size() > 0) {
                                String title = "赛前竞猜";
                                quizes.add(new ChildItem(title, CollectionUtils.copyList(pbPwMasterQuizList.saiQianQuizes)));
                            }
                            quizAdapter.setItems(quizes);
                            emptyTipText.setVisibility(CollectionUtils.isEmpty(quizes) ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.refreshComplete();
                    }
                }
        );
    }

    /**
     * Stores the match, writes the score and minutes, fills both markets, then enables or disables
     * the odds texts. Each market switches as a whole on its live handicap: e.g. a null
     * daXiaoHandicap makes the odds come from bigDaXiaoChuPanOdds even if bigDaXiaoOdds is set.
     */
    void bindMatch(PBMatch pbMatch) {
        isZouDiStage = MatchListItem.isInPlay(pbMatch);
        // set score
        if (isZouDiStage) {
            // Only in play does the score show, e.g. homeScore 2 and awayScore 1 give "2-1".
            // Otherwise a single dash is shown.
            homeScoreText.setText(String.format("%s-%s", NullSafe.toInt(pbMatch.homeScore), NullSafe.toInt(pbMatch.awayScore)));
        } else {
            homeScoreText.setText("-");
        }

        // match must be set before refreshMatchMinutes, which reads it.
        this.match = pbMatch;
        refreshMatchMinutes();

        // 没有即时让球盘口时使用初盘
        if (pbMatch.rangQiuHandicap == null) {
            // Only one handicap label is filled. A non-negative value goes on the home side and a
            // negative one on the away side, e.g. 0.5 fills the home text and -0.5 the away text.
            // The other label is cleared.
            if (NullSafe.toFloat(pbMatch.rangQiuChuPanHandicap) >= 0) {
                rangQiuHandicapHomeText.setText(OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.rangQiuChuPanHandicap)));
                rangQiuHandicapAwayText.setText("");
            } else {
                rangQiuHandicapAwayText.setText(OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.rangQiuChuPanHandicap)));
                rangQiuHandicapHomeText.setText("");
            }

            // Odds are printed as a float with %s, e.g. 0.95f shows as 0.95.
            rangQiuOddsHomeText.setText(String.format("%s", NullSafe.toFloat(pbMatch.homeRangQiuChuPanOdds)));
            rangQiuOddsAwayText.setText(String.format("%s", NullSafe.toFloat(pbMatch.awayRangQiuChuPanOdds)));
        } else {
            if (NullSafe.toFloat(pbMatch.rangQiuHandicap) >= 0) {
                rangQiuHandicapHomeText.setText(OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.rangQiuHandicap)));
                rangQiuHandicapAwayText.setText("");
            } else {
                rangQiuHandicapAwayText.setText(OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.rangQiuHandicap)));
                rangQiuHandicapHomeText.setText("");
            }

            rangQiuOddsHomeText.setText(String.format("%s", NullSafe.toFloat(pbMatch.homeRangQiuOdds)));
            rangQiuOddsAwayText.setText(String.format("%s", NullSafe.toFloat(pbMatch.awayRangQiuOdds)));
        }

        // 没有即时大小盘口时使用初盘
        if (pbMatch.daXiaoHandicap == null) {
            // Both labels show the same handicap and differ only in their prefix character.
            daXiaoHandicapBigText.setText(StringUtils.format("大{0}", OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.daXiaoChuPanHandicap))));
            daXiaoHandicapSmallText.setText(StringUtils.format("小{0}", OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.daXiaoChuPanHandicap))));
            daXiaoOddsBigText.setText(StringUtils.format("{0}", NullSafe.toFloat(pbMatch.bigDaXiaoChuPanOdds)));
            daXiaoOddsSmallText.setText(StringUtils.format("{0}", NullSafe.toFloat(pbMatch.smallDaXiaoChuPanOdds)));
        } else {
            daXiaoHandicapBigText.setText(StringUtils.format("大{0}", OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.daXiaoHandicap))));
            daXiaoHandicapSmallText.setText(StringUtils.format("小{0}", OddsFormatter.formatHandicap(NullSafe.toFloat(pbMatch.daXiaoHandicap))));
            daXiaoOddsBigText.setText(StringUtils.format("{0}", NullSafe.toFloat(pbMatch.bigDaXiaoOdds)));
            daXiaoOddsSmallText.setText(StringUtils.format("{0}", NullSafe.toFloat(pbMatch.smallDaXiaoOdds)));
        }

        // Betting needs an active status and no cancelled quiz, and then isSBKaiPan or isSBZouDi.
        // In play, each market also needs its overall-close flag false; before play, only its
        // can-quiz flag counts. E.g. in play with isCanQuizRangQiu true and isOverallRangQiuClose
        // true, the handicap odds are disabled.
        if (appComponent().oddsFormatter().isMatchActive(NullSafe.toInt(pbMatch.status))
                && !NullSafe.toBoolean(pbMatch.isPwQuizCancel)) {

            if (pbMatch.isSBKaiPan || pbMatch.isSBZouDi) {
                if (isZouDiStage) {
                    if (pbMatch.isCanQuizRangQiu) {
                        setRangQiuEnabled(!pbMatch.isOverallRangQiuClose);
                    } else {
                        setRangQiuEnabled(false);
                    }
                    if (pbMatch.isCanQuizDaXiao) {
                        setDaXiaoEnabled(!pbMatch.isOverallDaXiaoClose);
                    } else {
                        setDaXiaoEnabled(false);
                    }
                } else {
                    setRangQiuEnabled(pbMatch.isCanQuizRangQiu);
                    setDaXiaoEnabled(pbMatch.isCanQuizDaXiao);
                }
            } else {
                Logger.logDebug("开盘或走地未开始");
                setRangQiuEnabled(false);
                setDaXiaoEnabled(false);
            }

        } else {
            Logger.logDebug("赛事完场或盘王已撤销无需判断是否可以竞猜");
            setRangQiuEnabled(false);
            setDaXiaoEnabled(false);
        }
    }

    private void setRangQiuEnabled(boolean enable) {
        rangQiuOddsHomeText.setEnabled(enable);
        rangQiuOddsAwayText.setEnabled(enable);
    }

    private void setDaXiaoEnabled(boolean enable) {
        daXiaoOddsBigText.setEnabled(enable);
        daXiaoOddsSmallText.setEnabled(enable);
    }

    /**
     * With no user id, shows a login prompt whose confirm button opens LoginActivity through
     * onLoginClick. Otherwise shows a confirm dialog: its positive button calls submitQuiz with
     * the same type and side, and its negative button only dismisses.
     */
    private void confirmQuiz(final int quizType, final int userBet) {
        String userId = appComponent().userSession().getUserId();
        if (StringUtils.isEmpty(userId)) {
            new CoreDialog.CoreDialogBuilder(getContext())
                    .setMessage("你还没有登录,请先登录")
                    .setPositiveListener(KingPanDialogClickListener.create(this))
                    .create()
                    .show();
            return;
        }

        this.canBet = false;
        new CoreDialog.CoreDialogBuilder(getContext())
                .setMessage("确定提交此竞猜结果?")
                .setPositiveListener(KingPanIndexedClickListener.create(this, quizType, userBet))
                .setNegativeListener(KingPanDefaultClickListener.getInstance())
                .create()
                .show();
        this.canBet = true;
    }

    private void onLoginDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.startActivity(getActivity(), LoginActivity.class);
    }

    /**
     * Reads this.match at the moment the dialog is confirmed, so the values sent come from the
     * latest bound response.
     */
    private void submitQuiz(int quizType, final int userBet, DialogInterface dialog, int which) {
        dialog.dismiss();

        // The stage follows isZouDiStage as set by the last bindMatch.
        int stage;
        if (isZouDiStage) {
            stage = PBPwStageType.PW_ZOU_DI.getValue();
        } else {
            stage = PBPwStageType.PW_SAI_QIAN.getValue();
        }

        final PBMatch pbMatch = match;

        // Handicap and odds follow the same fallback rule as bindMatch. Handicap bets use the
        // handicap market and the other bets the big and small market. odds1 is always the home or
        // big side and odds2 the away or small side, whichever side was picked. E.g. DAXIAO_SMALL
        // with daXiaoHandicap 2.5 sends 2.5, bigDaXiaoOdds and smallDaXiaoOdds.
        PBPwUserQuiz.Builder builder = new PBPwUserQuiz.Builder()
                .userId(appComponent().userSession().getUserId())
                .type(quizType)
                .matchId(pbMatch.matchId)
                .groupId(groupId)
                .stage(stage)
                .userBet(userBet)
                .handicap(userBet == PBPwUserBetType.RANGQIU_HOME.getValue() || userBet == PBPwUserBetType.RANGQIU_AWAY.getValue() ?
                        (pbMatch.rangQiuHandicap == null ? NullSafe.toFloat(pbMatch.rangQiuChuPanHandicap) : NullSafe.toFloat(pbMatch.rangQiuHandicap)) :
                        (pbMatch.daXiaoHandicap == null ? NullSafe.toFloat(pbMatch.daXiaoChuPanHandicap) : NullSafe.toFloat(pbMatch.daXiaoHandicap)))
                .odds1(userBet == PBPwUserBetType.RANGQIU_HOME.getValue() || userBet == PBPwUserBetType.RANGQIU_AWAY.getValue() ?
                        (pbMatch.rangQiuHandicap == null ? NullSafe.toFloat(pbMatch.homeRangQiuChuPanOdds) : NullSafe.toFloat(pbMatch.homeRangQiuOdds)) :
                        (pbMatch.daXiaoHandicap == null ? NullSafe.toFloat(pbMatch.bigDaXiaoChuPanOdds) : NullSafe.toFloat(pbMatch.bigDaXiaoOdds)))
                .odds2(userBet == PBPwUserBetType.RANGQIU_HOME.getValue() || userBet == PBPwUserBetType.RANGQIU_AWAY.getValue() ?
                        (pbMatch.rangQiuHandicap == null ? NullSafe.toFloat(pbMatch.awayRangQiuChuPanOdds) : (NullSafe.toFloat(pbMatch.awayRangQiuOdds))) :
                        (pbMatch.daXiaoHandicap == null ? NullSafe.toFloat(pbMatch.smallDaXiaoChuPanOdds) : (NullSafe.toFloat(pbMatch.smallDaXiaoOdds))))
                .homeScore(NullSafe.toInt(pbMatch.homeScore))
                .awayScore(NullSafe.toInt(pbMatch.awayScore));
        // Minutes are sent only for in-play picks, using the text from the last
        // refreshMatchMinutes.
        if (stage == PBPwStageType.PW_ZOU_DI.getValue()) {
            builder.matchMinutes(matchMinutes);
        }
        appComponent().pwQuizApi().placeMatch(builder.build(),
                new AbstractResponseListener<PBPwUserQuiz>() {

                    // The server's message is shown as a toast, and the list is not reloaded.
                    @Override
                    public void onError(PBPwUserQuiz pbPwUserQuiz, int resultCode, String resultMessage) {
                        Logger.logDebug("call onFailure(): pbPwUserQuiz = [%s], resultCode = [%s], resultMessage = [%s]",
                                pbPwUserQuiz, resultCode, resultMessage);
                        ToastUtils.showBottomToast(resultMessage);
                    }

                    @Override
                    public void onSuccessResponse(PBPwUserQuiz pbPwUserQuiz, int resultCode, String resultMessage) {
                        Logger.logDebug("call onSuccess(): userQuiz = [%s], resultCode = [%s], resultMessage = [%s]",
                                pbPwUserQuiz, resultCode, resultMessage);
                        ToastUtils.showBottomToast(StringUtils.format("竞猜{0}成功,今天还剩{1}次竞猜",
                                (userBet == PBPwUserBetType.RANGQIU_HOME.getValue() || userBet == PBPwUserBetType.RANGQIU_AWAY.getValue() ?
                                        "让球" : "大小"),
                                NullSafe.toInt(pbPwUserQuiz.remainQuizCount)));

                        fetchMasterList();
                    }
                }
        );
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    /**
     * Bus handler. It refetches only when there is a match id, isVisible is true and the fragment
     * is not paused, and skips if the activity is gone or finishing. It calls fetchMatch directly,
     * so no loading view appears.
     */
    @Subscribe
    public void onKingPanUpdate(ConnectEvent event) {
        Logger.logDebug("call onKingPanUpdate(): event = [%s]", event);
        if (!hasNoMatch() && isVisible && !isPaused) {
            if (getActivity() == null || ViewUtils.isActivityFinishing(getActivity())) {
                return;
            }

            fetchMatch();
        }
    }

    /**
     * Posts one message 20000 ms ahead, and handleMessage posts the next after each tick, so the
     * chain repeats every 20 seconds. Two calls would queue two chains, which is why the listener
     * guards it with serviceRunning.
     */
    final void startAutoRefresh() {
        if (uiHandler != null) {
            android.os.Message msg = new android.os.Message();
            msg.what = 1601060006;
            uiHandler.sendMessageDelayed(msg, 20000);
        }
    }

    /**
     * Removes every pending tick, which ends the chain.
     */
    final void stopAutoRefresh() {
        if (uiHandler != null && uiHandler.hasMessages(1601060006)) {
            uiHandler.removeMessages(1601060006);
        }
    }

    /**
     * The handler is created in onEnter and posts to the looper of that thread, so its ticks touch
     * views on the same thread.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    // periodic refresh of the match minutes
                    case 1601060006:
                        refreshMatchMinutes();
                        startAutoRefresh();
                        break;
                }
            }
        };
    }

    /**
     * Stops the chain before nulling the handler. After that, startAutoRefresh and stopAutoRefresh
     * do nothing.
     */
    private void releaseHandler() {
        stopAutoRefresh();
        uiHandler = null;
    }

    /**
     * Recomputes the status text from the bound match. It is called by bindMatch and by each
     * handler tick.
     */
    private void refreshMatchMinutes() {
        matchMinutes = MatchListItem.getStatusDisplay(match);
        matchMinutesText.setText(matchMinutes);
    }

    @Override
    public void onDestroyView() {
        // The handler is released before the view goes away, so no tick writes to a destroyed
        // view.
        releaseHandler();
        super.onDestroyView();
    }

    // entry points used by the generated click listener classes
    public static void onCancelClick(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    public static void onSubmitClick(KingPanFragment fragment, int quizType, int userBet, DialogInterface dialog, int which) {
        fragment.submitQuiz(quizType, userBet, dialog, which);
    }

    public static void onLoginClick(KingPanFragment fragment, DialogInterface dialog, int which) {
        fragment.onLoginDialogConfirm(dialog, which);
    }

    public static void onRetryClick(KingPanFragment fragment, View view) {
        fragment.onRetry(view);
    }
}
