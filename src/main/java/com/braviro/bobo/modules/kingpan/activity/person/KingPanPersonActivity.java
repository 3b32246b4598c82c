/*
 * Shows one user's quiz profile: avatar, name, weekly, monthly and overall rank with win rates, a
 * recent-result trend, follow controls (or a paid data reset when viewing yourself), and a paged
 * list of quizzes. initData posts a cached-user read; its result is shown, then loadPersonInfo
 * fetches fresh data, which rebuilds the latest-quiz group and starts loadHistory(0). Later pages
 * come through the load-more listener with nextOffset. Header views, groups and quizzes are shared
 * state that the network callbacks mutate, and they are set up in initView before any of this
 * runs.
 */
package com.braviro.bobo.modules.kingpan.activity.person;

import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.model.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.model.PBPwUserQuiz;
import com.braviro.bobo.protocol.model.PBPwUserQuizList;
import com.braviro.bobo.protocol.model.PBWinUser;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AppLogger;
import unnamed.ArrayUtils;
import unnamed.EventPoster;
import unnamed.FollowChangedEvent;
import unnamed.ImageUtils;
import unnamed.IntUtils;
import unnamed.KingPanManager;
import unnamed.ListUtils;
import unnamed.LoadMoreListener;
import unnamed.Navigator;
import unnamed.NumberFormatter;
import unnamed.PopupTip;
import unnamed.ProtocolCallback;
import unnamed.QuizGroup;
import unnamed.QuizListAdapter;
import unnamed.QuizListAdapterHolder;
import unnamed.RefreshEvent;
import unnamed.ResourceUtils;
import unnamed.RxScheduler;
import unnamed.StatusBarUtils;
import unnamed.StringParser;
import unnamed.ToastUtils;

/**
 * 盘主详情
 */
public class KingPanPersonActivity extends BaseActivity {

    /**
     * The follow button's enabled state stands for "not yet followed": onFollowClick follows when
     * it is enabled and unfollows when it is disabled.
     */
    TextView followCountView, followButton;

    /**
     * Profile owner id; initView fills it from the intent or falls back to the logged-in user, and
     * every request and cache call uses it.
     */
    String userId = "";
    /**
     * Shared manager for cached users, latest quizzes and history, plus the trend and win-rate
     * formatting.
     */
    KingPanManager kingPanManager;

    LoadingView loadingView;

    LoadMoreRecyclerView listView;

    /**
     * Group list given to the adapter: an optional "latest" group first, then an optional
     * "history" group built from quizzes.
     */
    List<QuizGroup> groups;
    /**
     * All history quizzes loaded so far across pages; cleared on each offset-0 refresh.
     */
    List<PBPwUserQuiz> quizzes;

    QuizListAdapterHolder adapterHolder;

    private ImageView avatarView;
    private TextView nameView;
    private TextView weekRankView;
    private TextView monthRankView;
    private TextView overallRankView;
    private TextView trendView;
    private TextView resetView;
    private LinearLayout followLayout;
    /**
     * Win-coin price of a data reset, shown in the confirm dialog and checked against the balance.
     */
    private final int resetCost = 500;
    /**
     * Offset for the next history page, derived from the server's page offset plus the page size
     * of 20.
     */
    int nextOffset = 0;

    @Override
    public void beforeInitView() {
        setContentView(R.layout.activity_kingpan_person);
    }

    @Override
    public void initView() {
        // 此处跳转参数缺失时，默认当前登陆用户
        userId = getIntent().getStringExtra("KEY_USER_ID");
        // A missing or empty intent extra means the page shows the current user's own profile.
        if (ArrayUtils.isEmpty(userId)) {
            userId = appComponent().userManager().getUserId();
        }
        StatusBarUtils.setup(this);
        mTopBarView.setTitle(R.string.title_kingpan_info);

        loadingView = (LoadingView) findViewById(R.id.loading_view);

        listView = (LoadMoreRecyclerView) findViewById(R.id.rv_content);
        listView.setLayoutManager(ResourceUtils.createLinearLayoutManager(this));
        adapterHolder = new QuizListAdapterHolder(new QuizListAdapter(this));
        // The header is added before the adapter is attached, so the profile block scrolls above
        // the quiz groups.
        adapterHolder.addHeaderView(createHeaderView());
        listView.setAdapter(adapterHolder);

        groups = new ArrayList<>();
        quizzes = new ArrayList<>();

        kingPanManager = appComponent().kingPanManager();
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.header_person_info, null);

        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        nameView = (TextView) view.findViewById(R.id.tv_name);

        weekRankView = (TextView) view.findViewById(R.id.tv_week_rank);
        monthRankView = (TextView) view.findViewById(R.id.tv_month_rank);
        overallRankView = (TextView) view.findViewById(R.id.tv_overall_rank);

        trendView = (TextView) view.findViewById(R.id.tv_trend);

        resetView = (TextView) view.findViewById(R.id.tv_reset_king_data);
        followLayout = (LinearLayout) view.findViewById(R.id.ll_follow_layout);
        followButton = (TextView) view.findViewById(R.id.tv_follow);
        followCountView = (TextView) view.findViewById(R.id.tv_follow_count);
        return view;
    }

    @Override
    public void initListener() {
        // Page size 20 matches the limit passed to getPersonHistory; both load-more and retry
        // continue from nextOffset.
        listView.setupLoadMore(20, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadHistory(nextOffset);
            }

            @Override
            public void onRetry() {
                // Clears the failed load-more state before asking for the same page again.
                listView.resetLoadMore();
                loadHistory(nextOffset);
            }
        });
        loadingView.setOnRetryClickListener(this::onRetryClick);
        resetView.setOnClickListener(this::onResetClick);
        followLayout.setOnClickListener(this::onFollowClick);
    }

    /**
     * 加载重试按钮点击事件
     */
    private void onRetryClick(View view){
        loadPersonInfo();
    }
    /**
     * 重置数据点击事件
     */
    private void onResetClick(View view){
        final AlertDialogBuilder dialog = new AlertDialogBuilder.Builder(this)
                .setMessage("支付" + resetCost + "win币盘王数据重置?")
                .setConfirmListener(this::onResetConfirm)
                .build();
        dialog.show();
    }
    /**
     * 重置提示对话框确定按钮
     */
    private void onResetConfirm(DialogInterface dialog, int which){
        dialog.dismiss();
        // A reset is offered only when the balance covers the cost. With balance 499, 500 > 499
        // opens the recharge dialog; with exactly 500 the reset request is sent.
        if (resetCost > AppContext.getAppComponent().userManager().getWinCoin()) {
            final AlertDialogBuilder rechargeDialog = new AlertDialogBuilder.Builder(this)
                    .setMessage("win币不足，请充值")
                    .setConfirmListener(this::onRechargeConfirm)
                    .build();
            rechargeDialog.show();
        } else {
            // On a non-null result the returned user refreshes the rank rows and the stored
            // current user; a null result only shows the failure toast.
            appComponent().kingPanApi().resetKingPanData(userId, new ProtocolCallback<PBWinUser>() {
                @Override
                public void onSuccess(PBWinUser object, int statusCode, String errorMsg) {
                    if (object == null) {
                        ToastUtils.show("重置数据失败");
                    } else {
                        AppLogger.d("resetKingPanDataToUser：%s", object);
                        showRankInfo(object);
                        appComponent().userManager().updateUser(object);
                        ToastUtils.show("数据重置成功");
                    }
                }
            });
        }
    }

    /**
     * 充值提示对话框确定按钮
     */
    private void onRechargeConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.open(this, "Win");
    }

    /**
     * 关注按钮点击
     */
    private void onFollowClick(View view){
        if (!appComponent().userManager().isLogin()) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder.Builder(this)
                    .setMessage("请先登录在关注用户")
                    .setConfirmListener(this::onLoginConfirm)
                    .build();
            dialog.show();
        } else {
            // The count is read from the label before the request, so the success callbacks adjust
            // the displayed number locally instead of refetching it.
            final int count = StringParser.parseInt(followCountView.getText().toString().trim());
            // Enabled means not followed, so the follow call is sent; otherwise the unfollow call
            // is sent with a one-element id list.
            if (followButton.isEnabled()) {
                appComponent().kingPanApi().follow(userId, new ProtocolCallback<Message>() {
                    @Override
                    public void onSuccess(Message object, int statusCode, String errorMsg) {
                        showTip("+1", ResourceUtils.getColor(R.color.red));
                        ToastUtils.show("关注成功");

                        followButton.setEnabled(false);
                        followButton.setText("已关注");
                        // Example: label "3" becomes "4", and the button is disabled so the next
                        // tap unfollows.
                        followCountView.setText(NumberFormatter.formatCount(count + 1));

                        // RefreshEvent is posted from a background thread, while
                        // FollowChangedEvent is posted on the callback's own thread right after
                        // it.
                        RxScheduler.runInBackground(() -> EventPoster.post(new RefreshEvent()));
                        EventPoster.post(new FollowChangedEvent(userId, true));
                    }
                });
            } else {
                // Unfollow takes a list of ids, so this page's single id is wrapped in one.
                List<String> ids = new ArrayList<>();
                ids.add(userId);
                appComponent().kingPanApi().unfollow(ids, new ProtocolCallback<Message>() {
                    @Override
                    public void onSuccess(Message object, int statusCode, String errorMsg) {
                        showTip("-1", ResourceUtils.getColor(R.color.new_app_green));
                        ToastUtils.show("取消关注成功");

                        followButton.setEnabled(true);
                        followButton.setText("+关注");
                        // Clamped at zero: a label of "0" or "1" both end at "0".
                        followCountView.setText(NumberFormatter.formatCount(count - 1 > 0 ? count - 1 : 0));

                        RxScheduler.runInBackground(() -> EventPoster.post(new RefreshEvent()));
                        EventPoster.post(new FollowChangedEvent(userId, false));
                    }
                });
            }
        }
    }

    /**
     * 登陆对话框登陆按钮
     */
    private void onLoginConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Records this page's user id on the shared manager before the login screen opens.
        kingPanManager.setPendingUserId(userId);
        Navigator.startActivity(this, LoginActivity.class, "Person_Record");
    }

    @Override
    public void initData() {
        // Owners see only the reset action and others see only the follow controls; showUser later
        // uses this visibility to decide whether to fill in the follow state.
        if (userId.equals(appComponent().userManager().getUserId())) {
            resetView.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
            resetView.setVisibility(View.GONE);
        }
        // Posting to the list view delays the cache read until after the current message, which
        // lets the view setup finish first.
        listView.post(this::loadCachedUser);
    }

    private void loadCachedUser() {
        // Reads the cached user via a callable, then hands it to onCachedUserLoaded; on error only
        // onLoadError runs, so the network load is not started from this path.
        RxScheduler.fromCallable(this::getCachedUser)
                .compose(RxScheduler.applySchedulers())
                .compose(bindToLifeCycle())
                .subscribe(this::onCachedUserLoaded, KingPanPersonActivity::onLoadError);
    }

    private PBWinUser getCachedUser() {
        return kingPanManager.getUser(userId);
    }

    /**
     * 先显示缓存的用户信息，再从服务器加载
     */
    private void onCachedUserLoaded(PBWinUser cachedUser) {
        // A cache miss (null) skips straight to the network load, so the header stays empty until
        // the server answers.
        if (cachedUser != null)
            showUser(cachedUser);
        loadPersonInfo();
    }

    /**
     * Static so the method reference holds no activity reference; it only logs the throwable.
     */
    private static void onLoadError(Throwable error) {
        AppLogger.e(error, "execution occurs error:" + error, new Object[0]);
    }

    private void loadPersonInfo() {
        loadingView.showLoading();
        appComponent().kingPanApi().getPersonInfo(userId, new ProtocolCallback<PBPwUserLatestQuizInfo>() {

            @Override
            public void onSuccess(final PBPwUserLatestQuizInfo object, int statusCode, String errorMsg) {
                // A null profile ends the page after a toast, so no history is requested.
                if (null == object) {
                    ToastUtils.show("没有相关用户数据");
                    finish();
                } else {
                    AppLogger.d("getPersonInfo:%s;%s;", object.userQuizes.size(), object.userQuizes);
                    showUser(object.user);
                    // resetLatestGroup clears groups first, so the history group that
                    // loadHistory(0) appends lands after the latest group instead of piling onto
                    // older ones.
                    resetLatestGroup(ListUtils.nonNull(object.userQuizes));
                    loadHistory(0);

                    // The fresh user and latest quizzes are written to the cache off the main
                    // thread for the next cached read.
                    RxScheduler.runInBackground(() -> saveInfo(object));
                }
            }

            private void saveInfo(PBPwUserLatestQuizInfo info) {
                kingPanManager.saveUser(info.user);
                kingPanManager.saveLatestQuizzes(userId, info.userQuizes);
            }

            @Override
            public void onFailure(PBPwUserLatestQuizInfo object, int statusCode, String errorMsg) {
                // Even when the profile fails, history is still requested from offset 0, so the
                // list can show without the header data.
                super.onFailure(object, statusCode, errorMsg);
                loadHistory(0);
            }
        });
    }

    private void resetLatestGroup(List<PBPwUserQuiz> userQuiz) {
        AppLogger.d("resetLastedParent userQuiz:%s", ListUtils.size(userQuiz));

        // An empty or null latest list leaves no latest group, so the history group becomes index
        // 0.
        if (ListUtils.isEmpty(userQuiz)) {
            groups.clear();
        } else {
            QuizGroup group = new QuizGroup("最新竞猜", userQuiz);
            groups.clear();
            groups.add(group);
        }
    }

    /**
     * An empty page adds no group, leaving groups with just the latest group or nothing.
     */
    private void addHistoryGroup(List<PBPwUserQuiz> userQuiz) {
        AppLogger.d("addHistoryParent userQuiz:%s", ListUtils.size(userQuiz));
        if (!ListUtils.isEmpty(userQuiz)) {
            QuizGroup group = new QuizGroup("历史竞猜", userQuiz);
            groups.add(group);
        }
    }

    private void showUser(PBWinUser user) {
        if (null != user) {
            showRankInfo(user);
            ImageUtils.loadAvatar(user.avatar, avatarView);
            nameView.setText(user.userName);

            String trend = kingPanManager.formatTrend(IntUtils.value(user.recentPwResult));
            // An empty trend shows a placeholder; otherwise the formatted trend is placed inside
            // the far-to-near labels and parsed as HTML markup.
            trendView.setText(ArrayUtils.isEmpty(trend) ? "暂无走势" : Html.fromHtml(String.format("远%s近", trend)));

            // 0 is View.VISIBLE, so follow data is applied only when viewing another user.
            if (0 == followLayout.getVisibility()) {
                followCountView.setText(NumberFormatter.formatCount(IntUtils.value(user.pwFollowCount)));
                followButton.setEnabled(!IntUtils.value(user.isPwFollowed));
                followButton.setText(IntUtils.value(user.isPwFollowed) ? "已关注" : "+关注");
            }
        }

    }

    private void loadHistory(final int offset) {
        // Offset 0 marks a full refresh: the quiz list is cleared, the history group is rebuilt,
        // and the page is cached.
        final boolean refresh = 0 == offset;
        appComponent().kingPanApi().getPersonHistory(userId, offset, 20, new ProtocolCallback<PBPwUserQuizList>() {

            @Override
            public void onSuccess(PBPwUserQuizList object, int statusCode, String errorMsg) {
                AppLogger.d("getPersonHistoryList:offset:%s,\npageInfo:%s;\nuserQuizes.size:%s;\nuserQuizes:%s;", offset, object.pageInfo, object.userQuizes.size(), object.userQuizes);

                // Clearing before counting keeps preSize at 0 on refresh, so the new items start
                // the list.
                if (refresh) {
                    quizzes.clear();
                }
                // preSize is the child index where this page begins inside the history group.
                // Example: 20 quizzes already loaded and 20 arrive, so 20 children are inserted at
                // index 20.
                int preSize = quizzes.size();
                quizzes.addAll(object.userQuizes);

                // A refresh resets all adapter groups and reports the group count to the loading
                // view, while a later page only inserts rows into the last group.
                if (refresh) {
                    addHistoryGroup(quizzes);
                    ((QuizListAdapter) adapterHolder.getInnerAdapter()).setGroups(groups);
                    loadingView.showResult(ListUtils.size(groups), false);
                } else {
                    // Appended pages always go into the last group, which is the history group.
                    if (object.userQuizes.size() > 0) {
                        ((QuizListAdapter) adapterHolder.getInnerAdapter()).insertChildren(groups.size() - 1, preSize, object.userQuizes.size());
                    }
                }
                // Example: pageOffset 20 gives nextOffset 40; a missing pageOffset is read as 0 by
                // IntUtils.value and gives 20.
                nextOffset = (int) IntUtils.value(object.pageInfo.pageOffset) + 20;
                // The count given to the paging view is this page's size plus the server's
                // filterCount; it is not the size of the whole quiz list.
                int total = ListUtils.size(object.userQuizes) + IntUtils.value(object.pageInfo.filterCount);
                listView.onPageLoaded(total);

                // Only the first page is cached, and each refresh replaces it.
                if (refresh) {
                    RxScheduler.runInBackground(() -> cacheHistory(object));
                }
            }

            private void cacheHistory(PBPwUserQuizList object) {
                kingPanManager.saveHistory(userId, object);
            }

            @Override
            public void onFailure(PBPwUserQuizList user, int statusCode, String errorMsg) {
                super.onFailure(user, statusCode, errorMsg);
                // Every history failure, first page or later, goes through the same error path.
                onHistoryFailed(true);
            }
        });
    }

    /**
     * Pushes whatever groups exist to the adapter, shows the result state with the error flag, and
     * ends the load-more spinner, so a failed refresh still shows any latest group.
     */
    private void onHistoryFailed(boolean error) {
        ((QuizListAdapter) adapterHolder.getInnerAdapter()).setGroups(groups);
        loadingView.showResult(ListUtils.size(groups), true);
        listView.finishLoadMore(error);
    }

    private void showRankInfo(PBWinUser user) {
        int weekRankW = IntUtils.value(user.weekRank);
        int monthRankW = IntUtils.value(user.monthRank);
        int overallRankW = IntUtils.value(user.overallRank);

        String weekRank = NumberFormatter.formatRank(weekRankW);
        String monthRank = NumberFormatter.formatRank(monthRankW);
        String overallRank = NumberFormatter.formatRank(overallRankW);

        // When a rank formats to "-" the win rate is left off. Otherwise the row reads label,
        // rank, a space and the formatted win rate, and it is parsed as HTML.
        String month = "月榜" + monthRank + ("-".equals(monthRank) ? "" : " " + KingPanManager.formatWinRate((double) IntUtils.value(user.monthWinRate)));
        String week = "周榜" + weekRank + ("-".equals(weekRank) ? "" : " " + KingPanManager.formatWinRate((double) IntUtils.value(user.weekWinRate)));
        String overall = "总榜" + overallRank + ("-".equals(overallRank) ? "" : " " + KingPanManager.formatWinRate((double) IntUtils.value(user.overallWinRate)));

        weekRankView.setText(Html.fromHtml(week));
        monthRankView.setText(Html.fromHtml(month));
        overallRankView.setText(Html.fromHtml(overall));
    }

    private void showTip(String data, int color) {
        PopupTip tip = new PopupTip.Builder(this)
                .setColor(color)
                .setOffset(50)
                .setText(data)
                .build();

        // init is called before showAt, and the tip is anchored to the follow-count label with the
        // offset of 50 set above.
        tip.init();
        tip.showAt(followCountView);
    }

}
