package com.braviro.bobo.modules.message;

import static com.braviro.bobo.StartApp.waitFor;
import static com.braviro.bobo.modules.message.MessageJobsTest.addUser;
import static com.braviro.bobo.modules.message.MessageJobsTest.confirm;
import static com.braviro.bobo.modules.message.MessageJobsTest.login;
import static com.braviro.bobo.modules.message.MessageJobsTest.store;
import static com.braviro.bobo.modules.message.MessageJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionActivity;
import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.kingpan.activity.person.ui.NearlyTwoWeeKRecordFragment;
import com.braviro.bobo.modules.kingpan.activity.person.ui.PersonRecordFragment;
import com.braviro.bobo.modules.kingpan.activity.ranking.RankingActivity;
import com.braviro.bobo.modules.kingpan.service.GetSBMatchService;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;

import com.braviro.bobo.StartApp;
import com.braviro.bobo.modules.kingpan.activity.home.KingPanDetailActivity;
import com.braviro.bobo.modules.kingpan.activity.home.KingPanHomeFragment;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.MessageStore;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity;
import com.braviro.bobo.modules.kingpan.activity.ranking.WiningDetailActivity;
import com.braviro.bobo.modules.kingpan.activity.ranking.WiningRecordActivity;
import com.braviro.bobo.modules.kingpan.activity.rule.RuleActivity;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.KingPanListItemBinding;
import unnamed.ItemViewHolder;

/** The KingPan part's jobs, each through its screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class KingPanJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    static PBMatch match(String id, String home) {
        return new PBMatch.Builder().matchId(id).homeTeamName(home).awayTeamName("Away").status(0).type(0)
                .matchDate("20991231200000").isSBKaiPan(true).isSBZouDi(false).isCanQuizRangQiu(true).isCanQuizDaXiao(true)
                .rangQiuHandicap(0.5f).homeRangQiuOdds(0.9f).awayRangQiuOdds(0.95f)
                .daXiaoHandicap(2.5f).bigDaXiaoOdds(0.85f).smallDaXiaoOdds(1.0f).build();
    }

    @Test
    public void kingPanTabPinThenQuizPageWithLoginCheck() throws Exception {
        MessageStore data = MessageStore.of(store());
        data.pwMatches.put("m1", match("m1", "Alpha"));
        data.pwMatches.put("m2", match("m2", "Beta"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KingPanHomeFragment tab = new KingPanHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = ((unnamed.KingPanHomeFragmentBinding) tab.getBinding()).recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);

        row(list, 1).loadingPanel.performClick();   // pin Beta
        waitFor(() -> "置顶成功".equals(toast()));
        assertTrue(data.topMatches.contains("m2"));

        row(list, 0).emptyPanel.performClick();     // Beta, now first: its quiz page
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KingPanDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(KingPanDetailActivity.class, next).setup().get();
        TextView homeOdds = page.findViewById(com.braviro.bobo.R.id.rangqiu_odds_home_text);
        waitFor(() -> "0.9".equals(homeOdds.getText().toString()) && homeOdds.isEnabled());
        // an unfinished match starts the match polling service
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(GetSBMatchService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        homeOdds.performClick();  // logged out: the login check
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("你还没有登录,请先登录", text(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        PBWinUser u = login(addUser("pwfan", "secret1", 0));
        homeOdds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定提交此竞猜结果?", text(ShadowDialog.getLatestDialog()));
        confirm();
        waitFor(() -> toast().startsWith("竞猜"));
        assertEquals("竞猜让球成功,今天还剩9次竞猜", toast());
        PBPwUserQuiz placed = data.quizzes.stream().filter(q -> u.userId.equals(q.userId)).findFirst().get();
        assertEquals("m2", placed.matchId);
        assertEquals(0.9f, placed.odds1, 0.001f);
    }

    @Test
    public void rankingsWeekTabWithSearch() throws Exception {
        MessageStore data = MessageStore.of(store());
        for (String name : new String[] {"rankAlpha", "rankBeta"}) {
            data.quizzes.add(new PBPwUserQuiz.Builder().quizId(store().nextId()).userId(addUser(name, "secret1", 0).userId)
                    .matchId("m9").type(1).result(1).profitScore(90).participateTime(System.currentTimeMillis() - 86400000L).build());
        }
        FragmentActivity page = Robolectric.buildActivity(RankingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment week = page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = ((LoadMoreRecyclerView) week.getView().findViewById(com.braviro.bobo.R.id.recycler_view));
        waitFor(() -> rows.getAdapter() != null && ((LoadMoreRecyclerView) rows).getInnerAdapter().getItemCount() == 2);
        EditText search = week.getView().findViewById(com.braviro.bobo.R.id.rank_search_input);
        search.setText("Beta");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((LoadMoreRecyclerView) rows).getInnerAdapter().getItemCount() == 1);
    }

    @Test
    public void followedUsersLatestQuizzesRemindThenUnfollowNeedsASelection() throws Exception {
        PBWinUser me = login(addUser("fanOne", "secret1", 0));
        java.util.Map<String, Boolean> follows = new java.util.concurrent.ConcurrentHashMap<>();
        PBWinUser starA = addUser("starA", "secret1", 0);
        follows.put(starA.userId, false);
        follows.put(addUser("starB", "secret1", 0).userId, false);
        MessageStore.of(store()).follows.put(me.userId, follows);
        MessageStore.of(store()).quizzes.add(quiz(starA, "a1", 0));
        FragmentActivity page = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoadMoreRecyclerView latest = MessageJobsTest.find(page, com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment.class)
                .getView().findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> latest.getInnerAdapter() != null && latest.getInnerAdapter().getItemCount() == 1);   // the followed users' latest quizzes
        View users = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttentionUserFragment).findFirst().get().getView();
        LoadMoreRecyclerView rows = users.findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> rows.getInnerAdapter() != null && rows.getInnerAdapter().getItemCount() == 2);
        View unfollow = users.findViewById(com.braviro.bobo.R.id.unfollow_btn);
        unfollow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择需要取消关注的用户", toast());
        assertEquals(2, follows.size());

        rows.measure(720, 1280);
        rows.layout(0, 0, 720, 1280);
        rows.findViewById(com.braviro.bobo.R.id.pw_remind).performClick();   // remind on the first row
        waitFor(() -> follows.containsValue(true));
        rows.findViewById(com.braviro.bobo.R.id.pw_user_row).performClick();  // checks the row
        unfollow.performClick();
        waitFor(() -> "移除关注用户成功".equals(toast()));
        assertEquals(1, follows.size());
    }

    @Test
    public void expertPageResetChecksTheBalance() throws Exception {
        PBWinUser me = login(addUser("resetter", "secret1", 100));
        Intent own = new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", me.userId);
        KingPanPersonActivity page = Robolectric.buildActivity(KingPanPersonActivity.class, own).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View reset = page.getBinding().headerBinding.scoreView;
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付500win币盘王数据重置?", text(ShadowDialog.getLatestDialog()));
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("win币不足，请充值", text(ShadowDialog.getLatestDialog()));

        PBWinUser rich = new PBWinUser.Builder(store().users.get(Long.parseLong(me.userId))).winCoins(600L).build();
        store().users.put(Long.parseLong(me.userId), rich);
        login(rich);
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> "数据重置成功".equals(toast()));
        assertEquals(100L, (long) store().users.get(Long.parseLong(me.userId)).winCoins);
    }

    @Test
    public void quizPageRefetchesTheMatchOnTheServicePoll() throws Exception {
        MessageStore data = MessageStore.of(store());
        data.pwMatches.put("p1", match("p1", "Gamma"));
        Intent open = unnamed.KingPanDetailIntentBuilder.newBuilder().setMatchId("p1").setNotLazy(true).build(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(KingPanDetailActivity.class, open).setup().get();
        TextView homeOdds = page.findViewById(com.braviro.bobo.R.id.rangqiu_odds_home_text);
        waitFor(() -> "0.9".equals(homeOdds.getText().toString()));
        data.pwMatches.put("p1", new PBMatch.Builder(match("p1", "Gamma")).homeRangQiuOdds(1.1f).build());
        Robolectric.buildService(GetSBMatchService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));   // its first tick
        waitFor(() -> "1.1".equals(homeOdds.getText().toString()));
        data.pwMatches.remove("p1");
    }

    @Test
    public void rulesPageLoadsTheConfiguredRules() throws Exception {
        com.braviro.bobo.GroupScreensTest.loadConfig();
        android.webkit.WebView web = Robolectric.buildActivity(RuleActivity.class).setup().get().findViewById(com.braviro.bobo.R.id.panwang_rule_webview);
        assertTrue(StartApp.page(shadowOf(web).getLastLoadedUrl()).startsWith("盘王规则"));
    }

    static PBPwTopUser award(PBWinUser u, String name, long date) {
        return new PBPwTopUser.Builder().user(u).awardName(name).generateDate(date).winRate(0.5f).coinType(1).awardAmount(100).build();
    }

    @Test
    public void winningDetailAndTheRecordByMonth() throws Exception {
        PBWinUser u = addUser("winner", "secret1", 0);
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        MessageStore.of(store()).awards.addAll(java.util.Arrays.asList(award(u, "周榜冠军", System.currentTimeMillis()),
                award(u, "月榜亚军", System.currentTimeMillis()), award(u, "总榜季军", lastMonth.getTimeInMillis())));

        Robolectric.buildActivity(WiningDetailActivity.class).setup();
        assertEquals("数据出错", toast());   // no user named
        Activity detail = Robolectric.buildActivity(WiningDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), WiningDetailActivity.class)
                .putExtra("KEY_USER_ID", u.userId).putExtra("KEY_USER_NAME", "winner")).setup().get();
        LoadMoreRecyclerView awards = detail.findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> awards.getInnerAdapter().getItemCount() == 3);

        Activity record = Robolectric.buildActivity(WiningRecordActivity.class).setup().get();
        LoadMoreRecyclerView rows = record.findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> rows.getInnerAdapter().getItemCount() == 2);   // this month
        record.findViewById(com.braviro.bobo.R.id.tv_month).performClick();
        android.widget.ListView months = ShadowDialog.getLatestDialog().findViewById(com.braviro.bobo.R.id.list_view);
        months.performItemClick(null, 1, 1);
        waitFor(() -> rows.getInnerAdapter().getItemCount() == 1);
    }

    static PBPwUserQuiz quiz(PBWinUser u, String matchId, int result) throws Exception {
        return new PBPwUserQuiz.Builder().quizId(store().nextId()).userId(u.userId).user(u).matchId(matchId).type(1).stage(1).userBet(1)
                .result(result).profitScore(result == 1 ? 90 : 0).match(match(matchId, "H")).participateTime(System.currentTimeMillis() - 40 * 86400000L).build();   // outside the week/month rankings
    }

    @Test
    public void ownExpertPageTabsAndTheViewingRecord() throws Exception {
        PBWinUser me = login(addUser("tabber", "secret1", 600));
        PBWinUser star = addUser("tabStar", "secret1", 0);
        MessageStore data = MessageStore.of(store());
        data.quizzes.addAll(java.util.Arrays.asList(quiz(me, "t1", 0), quiz(me, "t2", 1)));
        data.viewHistory.put(me.userId, new java.util.concurrent.CopyOnWriteArrayList<>(java.util.Arrays.asList(quiz(star, "t3", 0), quiz(star, "t4", 1))));
        FragmentActivity page = Robolectric.buildActivity(KingPanPersonActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView record = MessageJobsTest.find(page, PersonRecordFragment.class).getView().findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> record.getAdapter().getItemCount() == 4);   // 最新竞猜 + t1, 历史竞猜 + t2
        LoadMoreRecyclerView viewed = MessageJobsTest.find(page, NearlyTwoWeeKRecordFragment.class).getBinding().recyclerView;
        waitFor(() -> viewed.getInnerAdapter().getItemCount() == 2);

        LoadMoreRecyclerView look = Robolectric.buildActivity(LookRecordActivity.class).setup().get().findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> look.getInnerAdapter().getItemCount() == 2);
    }

    @Test
    public void expertPageFollowRemindThenUnfollow() throws Exception {
        PBWinUser me = login(addUser("followMe", "secret1", 0));
        PBWinUser star = addUser("starC", "secret1", 0);
        FragmentActivity followed = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoadMoreRecyclerView rows = MessageJobsTest.find(followed, AttentionUserFragment.class).getView().findViewById(com.braviro.bobo.R.id.recycler_view);
        KingPanPersonActivity page = Robolectric.buildActivity(KingPanPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", star.userId)).setup().get();
        unnamed.PersonCenterHeaderBinding header = page.getBinding().headerBinding;
        waitFor(() -> header.getViewModel() != null && header.getViewModel().user.isPwFollowed != null);
        header.bottomLayout.performClick();
        waitFor(() -> "关注成功".equals(toast()));
        java.util.Map<String, Boolean> follows = MessageStore.of(store()).follows.get(me.userId);
        assertEquals(java.util.Collections.singletonMap(star.userId, false), follows);
        waitFor(() -> rows.getInnerAdapter().getItemCount() == 1);   // the followed users' list reloads
        header.executePendingBindings();
        header.extraView.performClick();
        waitFor(() -> "设置用户提醒成功".equals(toast()));
        assertEquals(true, follows.get(star.userId));
        assertEquals("已提醒", header.extraView.getText().toString());
        header.bottomLayout.performClick();   // followed: this tap unfollows
        waitFor(() -> "取消关注成功".equals(toast()));
        assertTrue(follows.isEmpty());
    }

    @Test
    public void expertPageLoginReturnsToThatExpert() throws Exception {
        PBWinUser star = addUser("starD", "secret1", 0);
        KingPanPersonActivity page = Robolectric.buildActivity(KingPanPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", star.userId)).setup().get();
        page.getBinding().headerBinding.bottomLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录再关注用户", text(ShadowDialog.getLatestDialog()));
        confirm();
        addUser("lateFan", "secret1", 0);
        com.braviro.bobo.modules.user.activity.login.LoginActivity login = Robolectric.buildActivity(
                com.braviro.bobo.modules.user.activity.login.LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        login.getBinding().passwordInput.setText("lateFan");   // the name field
        login.getBinding().accountInput.setText("secret1");
        login.getBinding().titleText.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KingPanPersonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(star.userId, next.getStringExtra("KEY_USER_ID"));
    }

    static KingPanListItemBinding row(RecyclerView list, int position) {
        return (KingPanListItemBinding) ((ItemViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    static String text(android.app.Dialog d) {
        return ((TextView) d.findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString();
    }
}
