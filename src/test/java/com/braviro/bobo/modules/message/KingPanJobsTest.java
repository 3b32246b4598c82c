/*
 * Drives the KingPan screens under Robolectric against the stub server, judging each job by the
 * toasts, dialogs, list counts and store records it leaves behind. Static helpers share the setup:
 * served fetches the open matches through the app's own quiz API, nextKickOff picks the earliest
 * unstarted one, place opens a match's quiz page and confirms a handicap quiz for whoever is
 * logged in, and later runs a check with the stub's clock pushed ahead, then puts it back. Most
 * tests create and log in users with the MessageJobsTest helpers, place quizzes, open a screen and
 * wait on its adapters. User names differ from test to test.
 */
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
import com.braviro.bobo.stubserver.LiveStore;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.KingPanListItemBinding;
import unnamed.ItemViewHolder;

/** The KingPan part's jobs, each through its screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class KingPanJobsTest {

    /**
     * Runs once, before the first test of the class, so every test talks to the same running
     * server instance.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StartApp.startServer();
    }

    /**
     * Runs once after the last test, stopping the instance that startServer began.
     */
    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    /** The KingPan tab's matches as the replacement serves them (the app's own call): the live data's open ones. */
    static List<PBMatch> served() throws Exception {
        // The list and the flag are written in the response callback and read after the wait, so
        // the list is a thread-safe one.
        List<PBMatch> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous listener set the flag, because captured locals
        // must be effectively final.
        boolean[] done = {false};
        // The null, 0 and MANDARIN arguments are passed as the app passes them, and the result
        // arrives only through onSuccessResponse.
        AppContext.component().pwQuizApi().getCurrentMatch(null, 0, com.braviro.bobo.protocol.match.PBLanguageType.MANDARIN,
                new unnamed.AbstractResponseListener<com.braviro.bobo.protocol.match.PBMatchList>() {
                    @Override
                    public void onSuccessResponse(com.braviro.bobo.protocol.match.PBMatchList list, int code, String message) {
                        got.addAll(list.matches);
                        done[0] = true;
                    }
                });
        // Only onSuccessResponse sets the flag, so an error response never ends this wait early.
        waitFor(() -> done[0]);
        return got;
    }

    /** the served match that kicks off next (the clock 4 hours on has finished it) */
    static PBMatch nextKickOff() throws Exception {
        // Only matches with status 0 are kept, and the earliest matchDate wins. For example, with
        // matches at 10:00 (status 1), 12:00 (status 0) and 15:00 (status 0), the 12:00 one is
        // returned. If no match has status 0, get throws NoSuchElementException.
        return served().stream().filter(m -> m.status == 0).min(Comparator.comparing(m -> m.matchDate)).get();
    }

    /** The signed-in user places a 让球 quiz on the home or away side on the match's KingPan quiz page. */
    static void place(String matchId, boolean home) throws Exception {
        // Builds the same intent the app uses to open a match's quiz page, for the given id.
        Intent open = unnamed.KingPanDetailIntentBuilder.newBuilder().setMatchId(matchId).setNotLazy(true).build(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(KingPanDetailActivity.class, open).setup().get();
        // The home flag chooses which handicap odds text gets tapped: the home one when true, the
        // away one when false.
        TextView odds = page.findViewById(home ? com.braviro.bobo.R.id.rangqiu_odds_home_text : com.braviro.bobo.R.id.rangqiu_odds_away_text);
        // The odds must show text and be enabled before the tap, because a tap on an unloaded or
        // closed quiz would not open the dialog.
        waitFor(() -> odds.length() > 0 && odds.isEnabled());
        // Clears the toasts recorded so far, so the wait below cannot be met by a success toast
        // left by an earlier placement.
        ShadowToast.reset();
        odds.performClick();
        // Runs the main looper so the confirmation dialog is showing before confirm() answers it.
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        // Only the prefix is matched, because the rest of the success toast varies from call to
        // call.
        waitFor(() -> toast().startsWith("竞猜让球成功"));
    }

    /** Moves the replacement's clock on (LiveStore's: the matches move with it), then back. */
    static void later(long ms, Callable<?> check) throws Exception {
        // Sets the shared clock offset on the LiveStore view of the store, so every match the stub
        // serves during the check is judged at now plus ms.
        LiveStore live = LiveStore.of(store());
        live.ahead = ms;
        try {
            // The check is a Callable, so the lambdas can throw checked exceptions; each one
            // returns null.
            check.call();
        } finally {
            // The offset is reset in finally, so a failing check cannot leave the shifted clock in
            // place for the tests that follow.
            live.ahead = 0;
        }
    }

    /**
     * Pins the second match, opens the pinned match's quiz page, meets the login prompt while
     * logged out, then logs in and places a quiz that the store records with the shown odds.
     */
    @Test
    public void kingPanTabPinThenQuizPageWithLoginCheck() throws Exception {
        MessageStore data = MessageStore.of(store());
        // A bare FragmentActivity hosts the tab so the fragment can be tested on its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KingPanHomeFragment tab = new KingPanHomeFragment();
        // commitNow attaches the fragment at once, so its binding and list exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getBinding().recyclerView;
        // More than one item is needed, because row 1 is tapped below.
        waitFor(() -> list.getAdapter().getItemCount() > 1);   // the live data's matches open for quizzes
        // Measuring and laying out creates the view holders; without it,
        // findViewHolderForAdapterPosition in row() gives null.
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
        // Row 1 of the tab is taken to show served().get(1), the same order the API returns.
        String second = served().get(1).matchId;

        // This tap pins the row's match, as the 置顶成功 toast and the store's topMatches confirm.
        row(list, 1).loadingPanel.performClick();   // pin the second
        waitFor(() -> "置顶成功".equals(toast()));
        assertTrue(data.topMatches.contains(second));

        // After pinning, the pinned match moves to position 0, and a tap on that row asks for the
        // quiz page.
        row(list, 0).emptyPanel.performClick();     // the pinned one, now first: its quiz page
        // getNextStartedActivity removes the intent from the queue, and Robolectric does not
        // launch it, so the page is built from the intent by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KingPanDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(KingPanDetailActivity.class, next).setup().get();
        TextView homeOdds = page.findViewById(com.braviro.bobo.R.id.rangqiu_odds_home_text);
        waitFor(() -> homeOdds.length() > 0 && homeOdds.isEnabled());
        // an unfinished match starts the match polling service
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(GetSBMatchService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // No user is logged in yet, so the tap shows the login dialog instead of the confirmation.
        homeOdds.performClick();  // logged out: the login check
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("你还没有登录,请先登录", text(ShadowDialog.getLatestDialog()));
        // Dismissing the dialog leaves the confirmation dialog opened by the next tap as the
        // latest one.
        ShadowDialog.getLatestDialog().dismiss();

        PBWinUser u = login(addUser("pwfan", "secret1", 0));
        // The odds shown at the moment of the tap are kept for comparison with the odds1 the store
        // records.
        String odds = homeOdds.getText().toString();
        homeOdds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定提交此竞猜结果?", text(ShadowDialog.getLatestDialog()));
        confirm();
        // The wait is on the prefix only, then the whole toast text is compared exactly.
        waitFor(() -> toast().startsWith("竞猜"));
        assertEquals("竞猜让球成功,今天还剩9次竞猜", toast());
        // The newly added user has only this quiz, so the first match on userId finds it.
        PBPwUserQuiz placed = data.quizzes.stream().filter(q -> u.userId.equals(q.userId)).findFirst().get();
        assertEquals(second, placed.matchId);
        // Comparing the parsed text with the stored float allows 0.001 of rounding.
        assertEquals(Float.parseFloat(odds), placed.odds1, 0.001f);
    }

    /** Two users' quizzes on a match, settled when the clock finishes it, rank them in the week's tab. */
    @Test
    public void rankingsWeekTabWithSearch() throws Exception {
        // Alpha takes the home side and Beta the away side of the same match, so the settled
        // quizzes rank the two users apart.
        String match = nextKickOff().matchId;
        for (String name : new String[] {"rankAlpha", "rankBeta"}) {
            login(addUser(name, "secret1", 0));
            place(match, name.endsWith("Alpha"));
        }
        // Four hours is 4 × 3,600,000 = 14,400,000 ms ahead, by which point the match is finished
        // and the quizzes are settled.
        later(4 * 3_600_000L, () -> {
            FragmentActivity page = Robolectric.buildActivity(RankingActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The first fragment in the manager is taken to be the week tab.
            Fragment week = page.getSupportFragmentManager().getFragments().get(0);
            LoadMoreRecyclerView rows = week.getView().findViewById(com.braviro.bobo.R.id.recycler_view);
            EditText search = week.getView().findViewById(com.braviro.bobo.R.id.rank_search_input);
            search.setText("rank");
            // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The adapter stays null until the first load. "rank" matches both rankAlpha and
            // rankBeta, which gives two rows.
            waitFor(() -> rows.getInnerAdapter() != null && rows.getInnerAdapter().getItemCount() == 2);
            search.setText("Beta");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // "Beta" matches only rankBeta, so the list narrows to one row.
            waitFor(() -> rows.getInnerAdapter().getItemCount() == 1);
            return null;
        });
    }

    /** names of the users a ranking list shows */
    static List<String> rankedNames(LoadMoreRecyclerView list) {
        // The cast assumes the ranking list's inner adapter is a RankingAdapter. The names come
        // back in row order.
        unnamed.RankingAdapter rows = (unnamed.RankingAdapter) list.getInnerAdapter();
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) names.add(rows.getUser(i).user.userName);
        return names;
    }

    /** A search in the week's tab, then its clear button: the tab lists the unsearched ranking again. */
    @Test
    public void rankingsClearedSearchListsEveryoneAgain() throws Exception {
        String match = nextKickOff().matchId;
        for (String name : new String[] {"clearAlpha", "clearBeta"}) {
            login(addUser(name, "secret1", 0));
            place(match, name.endsWith("Alpha"));
        }
        // Same four-hour shift as the week-tab test, so both users' quizzes are settled before the
        // ranking is read.
        later(4 * 3_600_000L, () -> {
            FragmentActivity page = Robolectric.buildActivity(RankingActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment week = page.getSupportFragmentManager().getFragments().get(0);
            LoadMoreRecyclerView rows = week.getView().findViewById(com.braviro.bobo.R.id.recycler_view);
            EditText search = week.getView().findViewById(com.braviro.bobo.R.id.rank_search_input);
            search.setText("clearBeta");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // An exact single-element list proves that the search really filtered the rows down to
            // clearBeta alone.
            waitFor(() -> rows.getInnerAdapter() != null && rankedNames(rows).equals(java.util.Collections.singletonList("clearBeta")));
            week.getView().findViewById(com.braviro.bobo.R.id.rank_search_clear).performClick();
            // containsAll rather than equality, so other ranked users in the unsearched list do
            // not fail the check.
            waitFor(() -> rankedNames(rows).containsAll(java.util.Arrays.asList("clearAlpha", "clearBeta")));
            return null;
        });
    }

    /**
     * The fan follows two users, only one of whom has a quiz. Unfollowing with nothing checked is
     * refused, while a checked row can be unfollowed after a remind is set.
     */
    @Test
    public void followedUsersLatestQuizzesRemindThenUnfollowNeedsASelection() throws Exception {
        PBWinUser starA = login(addUser("starA", "secret1", 0));
        // starA places the only quiz here, so the latest-quizzes tab should show exactly one.
        place(served().get(0).matchId, true);
        PBWinUser me = login(addUser("fanOne", "secret1", 0));
        // The map goes from followed user id to remind flag, starting at false. The test keeps
        // this reference and reads the server's changes through it.
        java.util.Map<String, Boolean> follows = new java.util.concurrent.ConcurrentHashMap<>();
        follows.put(starA.userId, false);
        follows.put(addUser("starB", "secret1", 0).userId, false);
        // The follows are written straight into the store rather than made through the app.
        MessageStore.of(store()).follows.put(me.userId, follows);
        FragmentActivity page = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoadMoreRecyclerView latest = MessageJobsTest.find(page, com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment.class)
                .getView().findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> latest.getInnerAdapter() != null && latest.getInnerAdapter().getItemCount() == 1);   // the followed users' latest quizzes
        View users = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttentionUserFragment).findFirst().get().getView();
        LoadMoreRecyclerView rows = users.findViewById(com.braviro.bobo.R.id.recycler_view);
        // Two followed users give two rows.
        waitFor(() -> rows.getInnerAdapter() != null && rows.getInnerAdapter().getItemCount() == 2);
        View unfollow = users.findViewById(com.braviro.bobo.R.id.unfollow_btn);
        // With no row checked, unfollow only toasts, and the follows map keeps both entries.
        unfollow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择需要取消关注的用户", toast());
        assertEquals(2, follows.size());

        // The rows need layout before findViewById can reach their views.
        rows.measure(720, 1280);
        rows.layout(0, 0, 720, 1280);
        // findViewById returns the first match in the view tree, which here is the first row's
        // remind button.
        rows.findViewById(com.braviro.bobo.R.id.pw_remind).performClick();   // remind on the first row
        // A true value in the map shows the server stored the remind.
        waitFor(() -> follows.containsValue(true));
        // Checking the row gives the unfollow button a selection to act on.
        rows.findViewById(com.braviro.bobo.R.id.pw_user_row).performClick();  // checks the row
        unfollow.performClick();
        waitFor(() -> "移除关注用户成功".equals(toast()));
        // One checked row removed leaves the other followed user.
        assertEquals(1, follows.size());
    }

    @Test
    public void expertPageResetChecksTheBalance() throws Exception {
        // The user starts with 100 coins, short of the 500 named in the dialog.
        PBWinUser me = login(addUser("resetter", "secret1", 100));
        Intent own = new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", me.userId);
        KingPanPersonActivity page = Robolectric.buildActivity(KingPanPersonActivity.class, own).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the header's scoreView opens the reset confirmation.
        View reset = page.getBinding().headerBinding.scoreView;
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付500win币盘王数据重置?", text(ShadowDialog.getLatestDialog()));
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming with 100 coins, a second dialog replaces the first and reports the
        // balance as too low.
        assertEquals("win币不足，请充值", text(ShadowDialog.getLatestDialog()));

        // The store's user is copied through its Builder with 600 coins and written back under the
        // same id.
        PBWinUser rich = new PBWinUser.Builder(store().users.get(Long.parseLong(me.userId))).winCoins(600L).build();
        store().users.put(Long.parseLong(me.userId), rich);
        // Logging in again gives the app's session the updated user.
        login(rich);
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> "数据重置成功".equals(toast()));
        // The 500-coin charge takes 600 down to 100.
        assertEquals(100L, (long) store().users.get(Long.parseLong(me.userId)).winCoins);
    }

    /** The match kicks off on the replacement's clock: the service's next poll shows its score. */
    @Test
    public void quizPageRefetchesTheMatchOnTheServicePoll() throws Exception {
        Intent open = unnamed.KingPanDetailIntentBuilder.newBuilder().setMatchId(nextKickOff().matchId).setNotLazy(true).build(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(KingPanDetailActivity.class, open).setup().get();
        TextView score = page.findViewById(com.braviro.bobo.R.id.home_score_text);
        TextView homeOdds = page.findViewById(com.braviro.bobo.R.id.rangqiu_odds_home_text);
        // A score of "-" shows the match has not kicked off yet.
        waitFor(() -> homeOdds.length() > 0 && "-".equals(score.getText().toString()));
        // Two hours is 7,200,000 ms ahead, which puts the match under way on the stub's clock.
        later(2 * 3_600_000L, () -> {
            // The service is created directly, because Robolectric only records started services
            // and does not run them.
            Robolectric.buildService(GetSBMatchService.class).create();
            // Advancing the looper clock by ten seconds lets the service's first poll tick fire.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));   // its first tick
            // A score such as "1-0" matches the digits-dash-digits form.
            waitFor(() -> score.getText().toString().matches("\\d+-\\d+"));
            return null;
        });
    }

    @Test
    public void rulesPageLoadsTheConfiguredRules() throws Exception {
        // The rules page reads its URL from the config, so the config is loaded first.
        com.braviro.bobo.GroupScreensTest.loadConfig();
        android.webkit.WebView web = Robolectric.buildActivity(RuleActivity.class).setup().get().findViewById(com.braviro.bobo.R.id.panwang_rule_webview);
        // StartApp.page gives the page body for the URL the WebView last loaded, and that body
        // starts with the rules title.
        assertTrue(StartApp.page(shadowOf(web).getLastLoadedUrl()).startsWith("盘王规则"));
    }

    /** names of the award rows a list shows */
    static List<String> awardNames(LoadMoreRecyclerView list) {
        // The cast assumes the inner adapter is an ItemListAdapter holding PBPwTopUser items.
        // Names come back in row order.
        unnamed.ItemListAdapter<?> rows = (unnamed.ItemListAdapter<?>) list.getInnerAdapter();
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) names.add(((PBPwTopUser) rows.getItem(i)).awardName);
        return names;
    }

    /** Two users' quizzes settle; once the week and the month close on the replacement's clock, their leaders get awards. */
    @Test
    public void winningDetailAndTheRecordByMonth() throws Exception {
        String match = nextKickOff().matchId;
        for (String name : new String[] {"awardA", "awardB"}) {
            login(addUser(name, "secret1", 0));
            place(match, name.endsWith("A"));
        }
        // Opened without a user id or name, the detail page toasts 数据出错.
        Robolectric.buildActivity(WiningDetailActivity.class).setup();
        assertEquals("数据出错", toast());   // no user named
        // 32 days is 2,764,800,000 ms, which lands in a later calendar month from any start date,
        // so both the week and the month the quizzes fall in have closed.
        later(32 * 86_400_000L, () -> {
            Activity record = Robolectric.buildActivity(WiningRecordActivity.class).setup().get();
            LoadMoreRecyclerView rows = record.findViewById(com.braviro.bobo.R.id.recycler_view);
            waitFor(() -> rows.getInnerAdapter() != null && awardNames(rows).contains("月榜冠军"));   // this month's
            // The row carrying 月榜冠军 identifies the month's leader, whose id and name open the
            // detail page.
            PBWinUser first = ((PBPwTopUser) ((unnamed.ItemListAdapter<?>) rows.getInnerAdapter()).getItem(awardNames(rows).indexOf("月榜冠军"))).user;
            Activity detail = Robolectric.buildActivity(WiningDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), WiningDetailActivity.class)
                    .putExtra("KEY_USER_ID", first.userId).putExtra("KEY_USER_NAME", first.userName)).setup().get();
            LoadMoreRecyclerView awards = detail.findViewById(com.braviro.bobo.R.id.recycler_view);
            // the week's quizzes are the month's: the month's leader led the week too
            waitFor(() -> awards.getInnerAdapter() != null && awardNames(awards).containsAll(java.util.Arrays.asList("周榜冠军", "月榜冠军")));

            // Tapping the month label opens a dialog with a list of months.
            record.findViewById(com.braviro.bobo.R.id.tv_month).performClick();
            android.widget.ListView months = ShadowDialog.getLatestDialog().findViewById(com.braviro.bobo.R.id.list_view);
            // The item at position 1 is chosen, with no view and id 1. Under the shifted clock it
            // has no awards, so the list empties.
            months.performItemClick(null, 1, 1);   // last month: none yet
            waitFor(() -> rows.getInnerAdapter().getItemCount() == 0);
            return null;
        });
    }

    /** results (赢/走/输) a quiz list shows, laid out tall enough for all its rows */
    static List<String> results(RecyclerView list) {
        // A 2560-pixel height lets every row of these short lists bind. Only rows that are
        // attached and laid out are read.
        list.measure(720, 2560);
        list.layout(0, 0, 720, 2560);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView result = list.getChildAt(i).findViewById(com.braviro.bobo.R.id.quiz_result_status);
            // Only status views that are shown count, so rows without a result add nothing.
            if (result != null && result.isShown()) out.add(result.getText().toString());
        }
        return out;
    }

    /**
     * Both users quiz on a match kicking off soon and on the last one listed; the first settles when the clock
     * finishes it, from its final score against the handicap; the viewer has looked at the other's two quizzes.
     */
    @Test
    public void ownExpertPageTabsAndTheViewingRecord() throws Exception {
        // soon is the earliest unstarted match, and last is the latest-dated one, which the
        // four-hour shift leaves unfinished.
        PBMatch soon = nextKickOff();
        List<PBMatch> open = served();
        String last = open.stream().max(Comparator.comparing(m -> m.matchDate)).get().matchId;
        // The star takes the away side twice. The viewer, with 600 coins, then takes the home side
        // of both matches.
        PBWinUser star = login(addUser("tabStar", "secret1", 0));
        place(soon.matchId, false);
        place(last, false);
        PBWinUser me = login(addUser("tabber", "secret1", 600));
        place(soon.matchId, true);
        place(last, true);
        // The callbacks may run off the test thread, so the count is atomic.
        java.util.concurrent.atomic.AtomicInteger looked = new java.util.concurrent.atomic.AtomicInteger();
        // For each of the star's two quizzes in the store, the viewer calls the app's view API.
        // The null argument is passed as the app passes it.
        for (PBPwUserQuiz q : MessageStore.of(store()).quizzes) {
            if (star.userId.equals(q.userId)) {   // the viewer looks at the other's quiz (the app's call)
                AppContext.component().pwQuizApi().viewTopUserQuiz(q.matchId, star.userId, null, q.quizId, new unnamed.AbstractResponseListener<PBPwUserQuiz>() {
                    @Override
                    public void onSuccessResponse(PBPwUserQuiz viewed, int code, String message) {
                        looked.incrementAndGet();
                    }
                });
            }
        }
        // Both views must be recorded before the clock moves.
        waitFor(() -> looked.get() == 2);
        later(4 * 3_600_000L, () -> {
            PBMatch done = LiveStore.of(store()).match(soon.matchId);   // the clock has finished it
            // The home side gives the handicap. With a 2-1 final score, a handicap of 0.5 gives a
            // margin of 0.5 (赢), 1 gives 0 (走), and 1.5 gives -0.5 (输).
            float margin = done.homeScore - done.awayScore - soon.rangQiuHandicap;   // the home side gives the handicap
            String result = margin > 0 ? "赢" : margin == 0 ? "走" : "输";
            // No user id extra, so the page opens as the logged-in viewer's own.
            FragmentActivity page = Robolectric.buildActivity(KingPanPersonActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView record = MessageJobsTest.find(page, PersonRecordFragment.class).getView().findViewById(com.braviro.bobo.R.id.recycler_view);
            waitFor(() -> record.getAdapter().getItemCount() == 4);   // 最新竞猜 + the last match's, 历史竞猜 + the settled one
            // Only the settled quiz shows a result, and it must equal the one worked out from the
            // score and the handicap.
            waitFor(() -> results(record).equals(java.util.Collections.singletonList(result)));
            LoadMoreRecyclerView viewed = MessageJobsTest.find(page, NearlyTwoWeeKRecordFragment.class).getBinding().recyclerView;
            // The viewed tab lists the star's two quizzes that the viewer looked at.
            waitFor(() -> viewed.getInnerAdapter().getItemCount() == 2);

            // The viewing-record page lists the same two views.
            LoadMoreRecyclerView look = Robolectric.buildActivity(LookRecordActivity.class).setup().get().findViewById(com.braviro.bobo.R.id.recycler_view);
            waitFor(() -> look.getInnerAdapter().getItemCount() == 2);
            return null;
        });
    }

    /** A viewed quiz's row shows its user's week and month ranks, each with the win rate of that list. */
    @Test
    public void viewedQuizRowShowsTheWinRateBesideTheRank() {
        // Rates of 65.4 and 50 are shown as whole percentages beside each rank.
        PBWinUser user = new PBWinUser.Builder().userId("1").weekRank(12).weekWinRate(65.4f).monthRank(3).monthWinRate(50f).build();
        unnamed.TwoWeekRecordItemViewModel row = new unnamed.TwoWeekRecordItemViewModel(new PBPwUserQuiz.Builder().user(user).build());
        assertEquals("周榜12 65%", row.getWeekRankText().toString());
        assertEquals("月榜3 50%", row.getMonthRankText().toString());
    }

    /** A user without quizzes opens the own expert page: the record tab shows its empty state. */
    @Test
    public void ownExpertPageWithoutQuizzesShowsTheEmptyRecord() throws Exception {
        login(addUser("noQuizYet", "secret1", 0));
        FragmentActivity page = Robolectric.buildActivity(KingPanPersonActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View record = MessageJobsTest.find(page, PersonRecordFragment.class).getView();
        // The empty-state view sits inside the loading view of the record tab.
        View empty = record.findViewById(com.braviro.bobo.R.id.loading_view).findViewById(com.braviro.bobo.R.id.lly_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void expertPageFollowRemindThenUnfollow() throws Exception {
        PBWinUser me = login(addUser("followMe", "secret1", 0));
        PBWinUser star = addUser("starC", "secret1", 0);
        // The followed-users page is opened first, so its list can be seen reloading after the
        // follow.
        FragmentActivity followed = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoadMoreRecyclerView rows = MessageJobsTest.find(followed, AttentionUserFragment.class).getView().findViewById(com.braviro.bobo.R.id.recycler_view);
        KingPanPersonActivity page = Robolectric.buildActivity(KingPanPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", star.userId)).setup().get();
        unnamed.PersonCenterHeaderBinding header = page.getBinding().headerBinding;
        // The wait lasts until the header knows the follow state, so the tap acts on the loaded
        // state.
        waitFor(() -> header.getViewModel() != null && header.getViewModel().user.isPwFollowed != null);
        header.bottomLayout.performClick();
        waitFor(() -> "关注成功".equals(toast()));
        java.util.Map<String, Boolean> follows = MessageStore.of(store()).follows.get(me.userId);
        // A new follow is stored with its remind flag false.
        assertEquals(java.util.Collections.singletonMap(star.userId, false), follows);
        waitFor(() -> rows.getInnerAdapter().getItemCount() == 1);   // the followed users' list reloads
        // Pending data binding is flushed so extraView reflects the current view model before it
        // is tapped.
        header.executePendingBindings();
        header.extraView.performClick();
        waitFor(() -> "设置用户提醒成功".equals(toast()));
        assertEquals(true, follows.get(star.userId));
        // The label changes to 已提醒 once the remind is set.
        assertEquals("已提醒", header.extraView.getText().toString());
        header.bottomLayout.performClick();   // followed: this tap unfollows
        waitFor(() -> "取消关注成功".equals(toast()));
        // The map taken from the store empties, which shows the unfollow removed the entry.
        assertTrue(follows.isEmpty());
    }

    @Test
    public void expertPageLoginReturnsToThatExpert() throws Exception {
        PBWinUser star = addUser("starD", "secret1", 0);
        KingPanPersonActivity page = Robolectric.buildActivity(KingPanPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", star.userId)).setup().get();
        // While logged out, a tap on follow shows the login prompt dialog.
        page.getBinding().headerBinding.bottomLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录再关注用户", text(ShadowDialog.getLatestDialog()));
        // Confirming the prompt starts the login activity, whose intent is taken from the queue
        // below.
        confirm();
        addUser("lateFan", "secret1", 0);
        com.braviro.bobo.modules.user.activity.login.LoginActivity login = Robolectric.buildActivity(
                com.braviro.bobo.modules.user.activity.login.LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        login.getBinding().passwordInput.setText("lateFan");   // the name field
        login.getBinding().accountInput.setText("secret1");
        // This tap signs in, as the wait for the next started activity shows.
        login.getBinding().titleText.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KingPanPersonActivity.class.getName(), next.getComponent().getClassName());
        // After login, the expert page opens again for the same star id.
        assertEquals(star.userId, next.getStringExtra("KEY_USER_ID"));
    }

    /** Another user taps 查看 on the expert's open quiz in 最新竞猜: the row shows the expert's side, also when the page opens again. */
    @Test
    public void expertPageViewShowsTheLatestQuizSide() throws Exception {
        PBWinUser star = login(addUser("viewStar", "secret1", 0));
        // place(..., false) puts the star on the away side, which the row shows as 客队.
        place(served().get(0).matchId, false);
        login(addUser("viewFan", "secret1", 0));
        // The first pass taps 查看. The second pass opens a fresh page without tapping, to show the
        // side is kept.
        for (int opened = 0; opened < 2; opened++) {
            FragmentActivity page = Robolectric.buildActivity(KingPanPersonActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), KingPanPersonActivity.class).putExtra("KEY_USER_ID", star.userId)).setup().get();
            RecyclerView record = MessageJobsTest.find(page, PersonRecordFragment.class).getView().findViewById(com.braviro.bobo.R.id.recycler_view);
            waitFor(() -> record.getAdapter().getItemCount() == 2);   // 最新竞猜 + the open quiz
            if (opened == 0) {
                record.measure(720, 1280);
                record.layout(0, 0, 720, 1280);
                // findViewById reaches the first view button, which belongs to the only open quiz.
                record.findViewById(com.braviro.bobo.R.id.quiz_view_button).performClick();
            }
            // Layout is rerun on every poll, so rows rebound after the response are measured and
            // read.
            waitFor(() -> {
                record.measure(720, 1280);
                record.layout(0, 0, 720, 1280);
                TextView side = record.findViewById(com.braviro.bobo.R.id.quiz_result_text);
                return side.isShown() && "客队".equals(side.getText().toString());
            });
        }
    }

    /**
     * The row must already be laid out. Otherwise findViewHolderForAdapterPosition gives null and
     * this line throws.
     */
    static KingPanListItemBinding row(RecyclerView list, int position) {
        return (KingPanListItemBinding) ((ItemViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /**
     * Reads the message view that the app's dialogs share.
     */
    static String text(android.app.Dialog d) {
        return ((TextView) d.findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString();
    }

    /** A remind set on the first followed user stays set when the list scrolls away and back: the next tap clears it. */
    @Test
    public void followedUsersRemindKeptWhenTheRowComesBack() throws Exception {
        PBWinUser me = login(addUser("scrollFan", "secret1", 0));
        java.util.Map<String, Boolean> follows = new java.util.concurrent.ConcurrentHashMap<>();
        // Fifteen followed users are more than the 400-pixel height below can show at once.
        for (int i = 0; i < 15; i++) follows.put(addUser("scrollStar" + i, "secret1", 0).userId, false);
        MessageStore.of(store()).follows.put(me.userId, follows);
        FragmentActivity page = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoadMoreRecyclerView rows = MessageJobsTest.find(page, AttentionUserFragment.class).getView().findViewById(com.braviro.bobo.R.id.recycler_view);
        waitFor(() -> rows.getInnerAdapter() != null && rows.getInnerAdapter().getItemCount() == 15);
        // The short height means only the first rows get laid out, so a scroll can recycle the
        // first row.
        rows.measure(720, 400);
        rows.layout(0, 0, 720, 400);
        rows.findViewById(com.braviro.bobo.R.id.pw_remind).performClick();
        waitFor(() -> follows.containsValue(true) && rows.findViewById(com.braviro.bobo.R.id.pw_remind).isSelected());
        // Scrolling 2000 pixels away and back detaches the first row and binds it again.
        rows.scrollBy(0, 2000);   // the first row scrolls away, then back
        rows.scrollBy(0, -2000);
        View remind = rows.findViewById(com.braviro.bobo.R.id.pw_remind);
        // The rebound row still shows the remind as selected.
        assertTrue(remind.isSelected());
        remind.performClick();
        // A second tap clears the remind in the store.
        waitFor(() -> !follows.containsValue(true));
    }
}
