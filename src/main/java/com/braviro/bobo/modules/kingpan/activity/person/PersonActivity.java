/*
 * Shows one user's prediction profile. It renders the avatar, name, week, month and overall ranks
 * with win rates, and the recent result trend. Below that sits a paged list with a latest group
 * and a history group. Data first comes from the kingPanManager cache, then the person-info
 * request replaces the cache and starts history paging at offset 0, with later pages fetched 20 at
 * a time as the list scrolls. Your own profile offers a paid data reset. Anyone else's shows a
 * follow toggle, whose count is updated in place and which posts a FollowChangedEvent on success.
 */
package com.braviro.bobo.modules.kingpan.activity.person;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.commons.ui.widget.LoadingView;
import com.braviro.bobo.commons.ui.widget.paging.LoadMoreRecyclerView;
import com.braviro.bobo.modules.common.activity.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.modules.user.activity.win.WinActivity;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.model.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.model.PBPwUserQuiz;
import com.braviro.bobo.protocol.model.PBPwUserQuizList;
import com.braviro.bobo.protocol.model.PBWinUser;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.ConfirmDialog;
import unnamed.DeviceUtils;
import unnamed.Events;
import unnamed.FollowChangedEvent;
import unnamed.ImageLoader;
import unnamed.KingPanManager;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NumberUtils;
import unnamed.PersonQuizAdapter;
import unnamed.QuizGroup;
import unnamed.RankUtils;
import unnamed.ResultCallback;
import unnamed.RxUtils;
import unnamed.StringUtils;
import unnamed.TipPopup;
import unnamed.Toasts;
import unnamed.UiUtils;
import unnamed.ValueUtils;

public class PersonActivity extends BaseActivity {

    /**
     * Filled from the intent extra in initView; an empty extra falls back to the logged-in user's
     * id, which also decides own-profile mode in initData.
     */
    String userId = "";

    LoadingView loadingView;
    private ImageView avatarView;
    private TextView weekRankView;
    private TextView monthRankView;
    private TextView overallRankView;
    private TextView recentResultView;
    private TextView nameView;

    private TextView resetButton;
    /**
     * Reset cost in coins, both shown in the confirm message and compared against the user's coin
     * balance before calling the API.
     */
    private final int resetPrice = 500;

    private LinearLayout followLayout;
    TextView followButton;
    TextView followCountView;

    LoadMoreRecyclerView recyclerView;
    PersonQuizAdapter adapter;

    /**
     * Groups handed to the adapter: at most one latest group, replaced on each info fetch,
     * followed by a history group added on the first history page.
     */
    List<QuizGroup> parents;
    /**
     * Accumulates every history page received; its size before each append is the insertion index
     * reported to the adapter.
     */
    List<PBPwUserQuiz> quizList;
    /**
     * Next history offset, taken from the server's page offset plus 20 after each page rather than
     * counted locally.
     */
    int offset = 0;

    KingPanManager userCache;

    @Override
    public void beforeInitView() {
        setContentView(2130968732);
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("KEY_USER_ID");
        if (StringUtils.isEmpty(userId))
            userId = appComponent().userManager().getUserId();

        DeviceUtils.setupWindow(this);

        mTopBarView.setTitle(2131231009);

        loadingView = (LoadingView) findViewById(R.id.loading_view);

        avatarView = (ImageView) findViewById(R.id.kp_header);
        nameView = (TextView) findViewById(R.id.kp_name);
        weekRankView = (TextView) findViewById(R.id.kp_rank_1);
        monthRankView = (TextView) findViewById(R.id.kp_rank_2);
        overallRankView = (TextView) findViewById(R.id.kp_rank_3);
        recentResultView = (TextView) findViewById(R.id.kp_recent);

        resetButton = (TextView) findViewById(R.id.kp_reset);

        followLayout = (LinearLayout) findViewById(R.id.kp_followLayout);
        followButton = (TextView) findViewById(R.id.kp_transBtn);
        followCountView = (TextView) findViewById(R.id.kp_follow_count);

        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(UiUtils.newLinearLayoutManager(this));
        adapter = new PersonQuizAdapter(this);
        recyclerView.setAdapter(adapter);

        parents = new ArrayList<>();
        quizList = new ArrayList<>();
        userCache = appComponent().kingPanManager();
    }

    @Override
    public void initListener() {
        //点击加载更多分页事件
        recyclerView.setLoadMoreListener(20, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadQuizPage(offset);
            }

            @Override
            public void onRetry() {
                // Retry first switches the footer back to its loading state, then refetches the
                // same offset that failed.
                recyclerView.toLoading();
                loadQuizPage(offset);
            }
        });

        loadingView.setOnRetryClickListener(v -> onRetryClick(v) );
        resetButton.setOnClickListener(v -> onResetClick(v) );
        followLayout.setOnClickListener(v -> onFollowClick(v) );
    }

    private void onRetryClick(View v) {
        fetchUserInfo();
    }

    private void onResetClick(View v) {
        new ConfirmDialog.Builder(this)
                .setMessage("支付" + resetPrice + "win币盘王数据重置?")
                .setPositiveListener((dialog, which) -> confirmReset(dialog, which))
                .build()
                .show();
    }

    private void confirmReset(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Insufficient balance opens a second dialog leading to the top-up screen instead of
        // calling the reset API.
        if (resetPrice > AppContext.getAppComponent().userManager().getWinCoin()) {
            new ConfirmDialog.Builder(this)
                    .setMessage("win币不足，请充值")
                    .setPositiveListener((dialog1, which1) -> openWinActivity(dialog1, which1))
                    .build()
                    .show();
        } else {
            appComponent().kingPanApi().resetKingPanData(userId, new ApiCallback<PBWinUser>() {
                @Override
                public void onSuccess(PBWinUser pbWinUser, int code, String error) {
                    // A null user in a success callback is treated as failure; otherwise the ranks
                    // refresh immediately and the stored current user is updated.
                    if (pbWinUser == null) {
                        Toasts.show("重置数据失败");
                    } else {
                        Logger.debug("resetKingPanDataToUser：%s", pbWinUser);
                        showRanks(pbWinUser);
                        appComponent().userManager().updateUser(pbWinUser);
                        Toasts.show("数据重置成功");
                    }
                }
            });
        }
    }

    private void openWinActivity(DialogInterface dialog, int which) {
        dialog.dismiss();
        Navigator.start(this, WinActivity.class);
    }

    private void onFollowClick(View v) {
        if (!appComponent().userManager().isLogin()) {
            new ConfirmDialog.Builder(this)
                    .setMessage("请先登录在关注用户")
                    .setPositiveListener((dialog, which) -> onLoginConfirm(dialog, which))
                    .build()
                    .show();
        } else {
            // The count is read from the displayed text before the request, so the callback
            // adjusts the value shown when the click happened.
            final int count = NumberUtils.parseInt(followCountView.getText().toString().trim());
            // An enabled button means the user is not yet followed, so a click follows; a disabled
            // one means followed, so a click unfollows.
            if (followButton.isEnabled()){
                appComponent().kingPanApi().followUser(userId, new ResultCallback<Integer, String>() {
                    @Override
                    public void onResult(Integer code, String msg) {
                        if (code == TVError.SUCCESS.getValue()) {
                            showTipDialog("+1", UiUtils.getColor(2131558530));

                            Toasts.show("关注成功");
                            followButton.setEnabled(false);
                            followButton.setText("已关注");
                            followCountView.setText((count + 1) + "");
                            // The event is posted off the main thread so other screens can refresh
                            // their follow state.
                            RxUtils.runOnIo(() -> Events.post(new FollowChangedEvent()));
                        } else {
                            Toasts.show(msg);
                        }
                    }
                });
            } else{
                List<String> userIds = new ArrayList<>();
                userIds.add(userId);
                appComponent().kingPanApi().unfollowUsers(userIds, new ResultCallback<Integer, String>() {
                    @Override
                    public void onResult(Integer code, String msg) {
                        if (code == TVError.SUCCESS.getValue()) {
                            showTipDialog("-1", UiUtils.getColor(2131558484));

                            Toasts.show("取消关注成功");
                            followButton.setEnabled(true);
                            followButton.setText("+关注");
                            // The count is clamped at zero: a displayed 0 gives -1, which is shown
                            // as 0, while 5 becomes 4.
                            followCountView.setText((((count - 1) > 0) ? (count - 1) : 0) + "");
                            RxUtils.runOnIo(() -> Events.post(new FollowChangedEvent()));
                        } else {
                            Toasts.show(msg);
                        }
                    }
                });
            }
        }
    }

    private void onLoginConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Drops this profile's cached entry before sending the user to log in, likely so follow
        // state is reloaded rather than read from the cache.
        userCache.clearUser(userId);

        Navigator.startWithSource(this, LoginActivity.class, "Person_Record");
    }

    @Override
    public void initData() {
        // Visibility is set here before any data loads, because showUserInfo only fills follow
        // fields when followLayout is visible.
        if (userId.equals(appComponent().userManager().getUserId())) {
            resetButton.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.GONE);
        }

        // Posting to the list view delays the first load until after the current layout pass.
        recyclerView.post(() -> subscribeUserData());
    }


    private void subscribeUserData() {
        // Reads the cache on a background scheduler, delivers on the main thread, and unsubscribes
        // with the activity lifecycle.
        RxUtils.create(() -> loadCachedUser())
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifeCycle())
                .subscribe(user -> onUserLoaded(user), e -> logError(e));
    }

    private PBWinUser loadCachedUser() {
        return userCache.getCachedUser(userId);
    }

    private void onUserLoaded(PBWinUser pbWinUser) {
        if (pbWinUser != null)
            showUserInfo(pbWinUser);
        // The network fetch runs whether or not the cache had a user, so cached data only fills
        // the screen until fresh data arrives.
        fetchUserInfo();
    }

    private static void logError(Throwable e) {
        Logger.error(e, "execution occurs error:" + e);
    }

    private void fetchUserInfo() {
        // The loading view is resolved later by loadQuizPage or refreshList, not in this callback.
        loadingView.showLoading();
        appComponent().kingPanApi().getPersonInfo(userId, new ApiCallback<PBPwUserLatestQuizInfo>() {
            @Override
            public void onSuccess(PBPwUserLatestQuizInfo bean, int code, String error) {
                // With no user data the page has nothing to show, so it closes itself after the
                // toast.
                if (bean == null) {
                    Toasts.show("没有相关用户数据");
                    finish();
                } else {
                    Logger.debug("getPersonInfo:%s;%s;", bean.userQuizes.size(), bean.userQuizes);
                    showUserInfo(bean.user);
                    // Order matters: the latest group must replace parents before loadQuizPage(0)
                    // appends the history group after it.
                    updateLatestParent(bean.userQuizes);
                    loadQuizPage(0);
                    // The fresh user and latest quizzes are written to the cache on an IO thread,
                    // for the next visit's cache-first display.
                    RxUtils.runOnIo(() -> saveUserInfo(bean));
                }
            }

            private void saveUserInfo(PBPwUserLatestQuizInfo bean) {
                userCache.saveUser(bean.user);
                userCache.saveLatestQuizzes(userId, bean.userQuizes);
            }

            @Override
            public void onFailure(PBPwUserLatestQuizInfo bean, int code, String error) {
                super.onFailure(bean, code, error);
                // History is still requested after an info failure, so the list can fill even
                // without a header or latest group.
                loadQuizPage(0);
            }
        });
    }

    private void updateLatestParent(List<PBPwUserQuiz> userQuiz) {
        Logger.debug("resetLastedParent userQuiz:%s", CollectionUtils.size(userQuiz));
        // An empty or null list clears parents, so no empty latest group is ever shown.
        if (CollectionUtils.isEmpty(userQuiz)) {
            parents.clear();
        } else {
            QuizGroup parent = new QuizGroup("最新竞猜", userQuiz);
            parents.clear();
            parents.add(parent);
        }
    }

    private void addHistoryParent(List<PBPwUserQuiz> userQuiz) {
        Logger.debug("addHistoryParent userQuiz:%s", CollectionUtils.size(userQuiz));
        // Appends rather than replaces, keeping the latest group at index 0 when it exists.
        if (!CollectionUtils.isEmpty(userQuiz)) {
            QuizGroup parent = new QuizGroup("历史竞猜", userQuiz);
            parents.add(parent);
        }
    }


    private void showUserInfo(PBWinUser user) {
        if (user != null) {
            showRanks(user);

            ImageLoader.loadAvatar(user.avatar, avatarView);
            nameView.setText(user.userName);

            String recent = userCache.formatRecentResult(ValueUtils.orDefault(user.recentPwResult));
            // An empty formatted trend shows a placeholder text; otherwise the string is rendered
            // as HTML.
            recentResultView.setText(recent == "" ? "暂无走势" : Html.fromHtml(recent));

            // Follow count and state come from the server here; for your own profile the layout is
            // gone and these fields are left untouched.
            if (followLayout.getVisibility() == View.VISIBLE) {
                followCountView.setText("" + ValueUtils.orDefault(user.pwFollowCount));
                followButton.setEnabled(!ValueUtils.orDefault(user.isPwFollowed));
                followButton.setText(ValueUtils.orDefault(user.isPwFollowed) ? "已关注" : "+关注");
            }
        }
    }

    private void loadQuizPage(int offset) {
        // Offset 0 marks a full load: it adds the history group, rebinds the adapter and resolves
        // the loading view, while later pages only notify an insertion.
        boolean refresh = (offset == 0);
        appComponent()
                .kingPanApi()
                .getPersonHistory(userId,
                        offset,
                        20,
                        new ApiCallback<PBPwUserQuizList>() {
                            @Override
                            public void onSuccess(PBPwUserQuizList bean, int code, String error) {
                                Logger.debug("getPersonHistoryList:offset:%s,\npageInfo:%s;\nuserQuizes.size:%s;\nuserQuizes:%s;",
                                        offset, bean.pageInfo, bean.userQuizes.size(), bean.userQuizes);
                                // The old size is taken before appending, because it is the start
                                // position of the new rows in the history group.
                                int size = quizList.size();
                                quizList.addAll(bean.userQuizes);
                                if (refresh) {
                                    addHistoryParent(quizList);
                                    adapter.setData(parents);
                                    loadingView.handleResult(CollectionUtils.size(parents), false);
                                } else if (bean.userQuizes.size() > 0) {
                                    // The history group is the last parent. With 20 rows held and
                                    // 20 more received, the inserted range starts at 20 with
                                    // length 20.
                                    adapter.notifyChildRangeInserted(parents.size() - 1, size, bean.userQuizes.size());
                                }
                                // Example: a server page offset of 40 makes the next onLoadMore
                                // request offset 60.
                                PersonActivity.this.offset = (int) ValueUtils.orDefault(bean.pageInfo.pageOffset) + 20;
                                // Filtered items count as received, so 18 rows with filterCount 2
                                // report 20 to the list.
                                recyclerView.onItemCountChanged(CollectionUtils.size(bean.userQuizes) + ValueUtils.orDefault(bean.pageInfo.filterCount));
                                // Only the first page is cached, through
                                // userCache.saveHistoryList, on an IO thread.
                                if (refresh)
                                    RxUtils.runOnIo(() -> saveHistoryList(bean));
                            }

                            private void saveHistoryList(PBPwUserQuizList pageBean) {
                                userCache.saveHistoryList(userId, pageBean);
                            }

                            @Override
                            public void onFailure(PBPwUserQuizList bean, int code, String error) {
                                super.onFailure(bean, code, error);
                                // A failed page rebinds whatever groups exist and shows the result
                                // state with the failure flag set.
                                refreshList(false);
                            }
                        });
    }

    /**
     * Passes the flag straight to onLoadComplete; the only call site passes false after a failed
     * page.
     */
    private void refreshList(boolean refresh) {
        adapter.setData(parents);
        loadingView.handleResult(CollectionUtils.size(parents), true);
        recyclerView.onLoadComplete(refresh);
    }

    private void showRanks(PBWinUser user) {
        String weekRankText = RankUtils.format(ValueUtils.orDefault(user.weekRank));
        String monthRankText = RankUtils.format(ValueUtils.orDefault(user.monthRank));
        String overallRankText = RankUtils.format(ValueUtils.orDefault(user.overallRank));
        // Each rank label gets its win rate appended after a space unless the formatted rank is
        // "-", and the result is rendered as HTML.
        weekRankText = "周榜" + weekRankText + (weekRankText == "-" ? "" : (" " + userCache.formatWinRate(ValueUtils.orDefault(user.weekWinRate))));
        monthRankText = "月榜" + monthRankText + (monthRankText == "-" ? "" : (" " + userCache.formatWinRate(ValueUtils.orDefault(user.monthWinRate))));
        overallRankText = "总榜" + overallRankText + (overallRankText == "-" ? "" : (" " + userCache.formatWinRate(ValueUtils.orDefault(user.overallWinRate))));
        weekRankView.setText(Html.fromHtml(weekRankText));
        monthRankView.setText(Html.fromHtml(monthRankText));
        overallRankView.setText(Html.fromHtml(overallRankText));
    }

    private void showTipDialog(String str, int color) {
        TipPopup tip = new TipPopup.Builder(this)
                .setTextColor(color)
                .setDistance(50)
                .setText(str)
                .build();
        // The popup is initialised before showing, then anchored to the follow count view so the
        // +1 or -1 appears beside the number.
        tip.init();
        tip.showAt(followCountView);
    }

}
