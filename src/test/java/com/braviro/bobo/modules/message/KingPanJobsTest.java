package com.braviro.bobo.modules.message;

import static com.braviro.bobo.modules.message.MessageJobsTest.addUser;
import static com.braviro.bobo.modules.message.MessageJobsTest.confirm;
import static com.braviro.bobo.modules.message.MessageJobsTest.login;
import static com.braviro.bobo.modules.message.MessageJobsTest.store;
import static com.braviro.bobo.modules.message.MessageJobsTest.toast;
import static com.braviro.bobo.modules.message.MessageJobsTest.waitFor;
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
    public void followedUsersUnfollowNeedsASelection() throws Exception {
        PBWinUser me = login(addUser("fanOne", "secret1", 0));
        java.util.Map<String, Boolean> follows = new java.util.concurrent.ConcurrentHashMap<>();
        follows.put(addUser("starA", "secret1", 0).userId, false);
        follows.put(addUser("starB", "secret1", 0).userId, false);
        MessageStore.of(store()).follows.put(me.userId, follows);
        FragmentActivity page = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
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

    static KingPanListItemBinding row(RecyclerView list, int position) {
        return (KingPanListItemBinding) ((ItemViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    static String text(android.app.Dialog d) {
        return ((TextView) d.findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString();
    }
}
