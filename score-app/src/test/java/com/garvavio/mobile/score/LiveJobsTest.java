/*
 * Robolectric tests of the live match lists: following a match, the league and handicap filters,
 * the basketball client, saved follows, the goal popup and the odds company pickers. The football
 * helper builds the football list and waits for its first rows. The filter tests press the filter
 * button, take the intent the list started for a result, build the picker with that intent, press
 * its buttons and return the picker's result intent to the list through receiveResult, so the
 * whole round trip runs inside one test.
 */
package com.garvavio.mobile.score;

import static com.garvavio.mobile.score.ScoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.garvavio.mobile.score.activity.main.BackViewActivity;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;
import com.garvavio.mobile.score.activity.select.SelectCompanyActivity;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import unnamed.ActionNames;
import unnamed.AppConfig;
import unnamed.CompanyItem;
import unnamed.FollowedItem;
import unnamed.FollowedWriter;
import unnamed.MatchItem;
import unnamed.ViewIds;

/** The live lists' jobs: follow, league and handicap filters, basketball client, saved follows, goal popup, odds company pickers. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    @Before
    public void setUp() { ScoreTestSupport.reset(); }

    @After
    public void settle() { ScoreTestSupport.settle(); }

    /**
     * Returns only after the adapter holds at least one row, so the tests can read item 0 right
     * away.
     */
    Zq_RealtimeMatchActivity football() {
        Zq_RealtimeMatchActivity a = Robolectric.buildActivity(Zq_RealtimeMatchActivity.class).setup().get();
        await(() -> a.adapter.getCount() > 0);
        return a;
    }

    /**
     * Following a match: a toast reads "关注成功", the id is stored under "ShareKey_Follow_Zq", the
     * server's follows include it, and the follow counter shows "1".
     */
    @Test
    public void followStarFollowsAndTellsTheServer() {
        Zq_RealtimeMatchActivity a = football();
        String id = ((FollowedItem) a.adapter.getItem(0)).getMatchId();
        a.toggleSelection(id);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(id, AppConfig.getString(a, "ShareKey_Follow_Zq", ""));
        // The server stores follows as a map, so every value is checked for the id.
        await(() -> ScoreTestSupport.server().store.follows.values().stream().anyMatch(s -> s.contains(id)));
        assertEquals("1", ((android.widget.TextView) a.findViewById(ViewIds.tv_follow)).getText().toString());
    }

    /**
     * League filter: only La Liga is left chosen, and the list narrows to its one match, with Real
     * Madrid at home.
     */
    @Test
    public void leagueFilterKeepsTheChosenLeagues() {
        Zq_RealtimeMatchActivity a = football();
        a.findViewById(ViewIds.btn_Select).performClick();
        a.firstPopup.getContentView().findViewById(ViewIds.tv_league).performClick();
        Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectLeagueActivity s = Robolectric.buildActivity(SelectLeagueActivity.class, in).setup().get();
        SelectLeagueActivity.refreshSelectionState(s);
        // The football league page shows the 足彩 level and hides the NBA level.
        assertEquals("全部", ((Button) s.findViewById(ViewIds.btn_all)).getText().toString());
        assertTrue(s.findViewById(ViewIds.btn_zc).isShown());
        assertFalse(s.findViewById(ViewIds.btn_nba_lq).isShown());
        // A non-null tag marks a chosen button, so clicking every chosen button except La Liga's
        // leaves only La Liga chosen.
        for (Button b : s.leagueButtons) if (b.getTag() != null && !b.getText().toString().equals("西班牙甲级联赛")) b.performClick();
        s.findViewById(ViewIds.btn_select_ok).performClick();
        shadowOf(a).receiveResult(in, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        await(() -> a.adapter.getCount() == 1);
        assertEquals("皇家马德里", ((FollowedItem) a.adapter.getItem(0)).getHome());
    }

    /**
     * Handicap filter: after choosing none, then every line that starts with "平手", three buttons
     * are chosen, and every remaining row has that handicap.
     */
    @Test
    public void handicapFilterKeepsTheChosenLines() {
        Zq_RealtimeMatchActivity a = football();
        a.findViewById(ViewIds.btn_Select).performClick();
        a.firstPopup.getContentView().findViewById(ViewIds.tv_pankou).performClick();
        Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectPanKouActivity p = Robolectric.buildActivity(SelectPanKouActivity.class, in).setup().get();
        p.findViewById(ViewIds.btn_select_null).performClick();
        for (Button b : p.leagueButtons) if (b.getText().toString().startsWith("平手")) b.performClick();
        assertEquals(3, java.util.Arrays.stream(p.leagueButtons).filter(b -> b.getTag() != null).count());
        p.findViewById(ViewIds.btn_select_ok).performClick();
        shadowOf(a).receiveResult(in, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // The list is known to have filtered once it has fewer than seven rows.
        await(() -> a.adapter.getCount() < 7);
        for (int i = 0; i < a.adapter.getCount(); i++) assertEquals("平手", ((FollowedItem) a.adapter.getItem(i)).getPankou());
        // Needed because the loop above passes on an empty list.
        assertTrue(a.adapter.getCount() > 0);
    }

    /**
     * Basketball client: its first match has "凯尔特人" as guest, and its league page shows the NBA
     * level, not the 足彩 one.
     */
    @Test
    public void basketballClientListsItsMatches() {
        unnamed.ClientSwitcher.switchClient(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        Lq_RealtimeMatchActivity a = Robolectric.buildActivity(Lq_RealtimeMatchActivity.class).setup().get();
        await(() -> a.adapter.getCount() > 0);
        assertEquals("凯尔特人", ((MatchItem) a.adapter.getItem(0)).getGuest());
        // its league page offers the basketball levels only
        a.findViewById(ViewIds.btn_Select2).performClick();
        SelectLeagueActivity s = Robolectric.buildActivity(SelectLeagueActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(s.findViewById(ViewIds.btn_nba_lq).isShown());
        assertEquals("NBA", ((Button) s.findViewById(ViewIds.btn_nba_lq)).getText().toString());
        assertFalse(s.findViewById(ViewIds.btn_zc).isShown());
    }

    /**
     * Saved follows: a stored match shows up on the saved screen and is gone after selecting and
     * deleting it.
     */
    @Test
    public void savedFollowsShowAndDelete() {
        Zq_RealtimeMatchActivity z = football();
        FollowedItem done = (FollowedItem) z.adapter.getItem(0);
        // The database is opened before FollowedWriter writes, and the saved screen is built
        // afterwards so it reads the stored row.
        AppConfig.initDatabase();
        new FollowedWriter(AppConfig.database).write(done);
        BackViewActivity b = Robolectric.buildActivity(BackViewActivity.class).setup().get();
        assertEquals(1, b.leagueAdapter.getCount());
        b.toggleSelection(done.getMatchId());
        b.findViewById(ViewIds.btn_delete).performClick();
        // The delete listener is called directly with button index 0, in place of a tap on the
        // delete dialog.
        new unnamed.BackViewDeleteListener(b).onClick(null, 0);
        assertEquals(0, b.leagueAdapter.getCount());
    }

    /**
     * Goal popup: two goals queued one after another; the second, 1:1 by side 2, leaves the away
     * score "1" in red and the home score in another colour.
     */
    @Test
    public void goalPopupShowsOnTheOpenScreenAndMarksTheScoringSide() {
        Zq_RealtimeMatchActivity a = football();
        String[][] goals = {{"1", "1:0"}, {"2", "1:1"}};
        for (String[] g : goals) {
            // The event time is set to now before each goal is queued and broadcast.
            AppConfig.liveEventTime = System.currentTimeMillis();
            AppConfig.pendingLives.add(new unnamed.LiveScore(0, Integer.parseInt(g[0]), g[1], "皇家马德里", "巴塞罗那", "西甲", "20:00"));
            a.sendBroadcast(new Intent(ActionNames.ACTION_LIVE_EVENT));
            // Waits until the queue is drained and the popup is showing before queuing the next
            // goal, so each goal is shown in turn.
            await(() -> AppConfig.pendingLives.isEmpty() && a.realtimePopup.isShowing());
        }
        android.widget.TextView home = a.realtimePopup.getContentView().findViewById(ViewIds.live_home_team_score);
        android.widget.TextView away = a.realtimePopup.getContentView().findViewById(ViewIds.live_away_team_score);
        assertEquals("1", away.getText().toString());
        assertEquals(android.graphics.Color.RED, away.getCurrentTextColor());
        assertTrue(home.getCurrentTextColor() != android.graphics.Color.RED);
    }

    /**
     * Odds companies: the European tab saves the chosen company and the odds type, and the
     * basketball picker saves its first company and finishes.
     */
    @Test
    public void oddsCompanyPickersSaveTheChoice() {
        // A company with id "3" is added to the provider's list so the European tab has it as its
        // first button.
        AppConfig.getInstance().getIndexProvider().getCompanyList().add(new CompanyItem("3", "皇冠", "1", "0"));
        SelectCompanyActivity c = Robolectric.buildActivity(SelectCompanyActivity.class).setup().get();
        c.findViewById(ViewIds.button_oupei).performClick();
        android.widget.TableLayout t = c.findViewById(ViewIds.selectCompany_tableLayout);
        ((android.widget.TableRow) t.getChildAt(0)).getChildAt(0).performClick();
        c.findViewById(ViewIds.button_ok).performClick();
        assertEquals(unnamed.OddsType.OUPEI, AppConfig.getInstance().getIndexProvider().getCurrentType());
        // The first of the selected European companies must be the added one.
        assertEquals("3", AppConfig.getInstance().getIndexProvider().getOupeiSelected().iterator().next().getId());
        Lq_SelectCompanyActivity l = Robolectric.buildActivity(Lq_SelectCompanyActivity.class).setup().get();
        l.buttons[0].performClick();
        l.findViewById(ViewIds.button_ok).performClick();
        assertEquals("1", AppConfig.getString(l, "ShareKey_ClientSet_Lq_Index_Company", ""));
        assertTrue(l.isFinishing());
    }

    /**
     * European odds picker: of the seven listed companies, the main-company button keeps ids 1, 3
     * and 8.
     */
    @Test
    public void europeanOddsPickerKeepsTheMainCompanies() {
        SelectOPCompanyActivity o = Robolectric.buildActivity(SelectOPCompanyActivity.class).setup().get();
        await(() -> o.companyAdapter.getCount() == 7);
        o.findViewById(ViewIds.btn_select_main).performClick();
        o.findViewById(ViewIds.btn_select_ok).performClick();
        // Both sides are compared as sets, so the order of the saved comma list does not matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "3", "8")),
                new java.util.HashSet<>(java.util.Arrays.asList(AppConfig.getString(o, "Key_FenXi_OP_Company", "").split(","))));
    }
}
