/*
 * Robolectric tests that build the app's screens, drive them with clicks, item taps and intents,
 * and check what they show against the data of the test server reached through
 * ScoreTestSupport.server(). Every test starts after ScoreTestSupport.reset() and ends with
 * ScoreTestSupport.settle(). The helpers texts, day, nbaDetail, assertSpansItsParent and layout
 * gather shown strings, derive expected dates, open the NBA page and give views real sizes. Two
 * tests move the server store's clock forward so that it produces match events, and each puts the
 * clock back to system UTC in a finally block so the next test sees real time.
 */
package com.garvavio.mobile.score;

import static com.garvavio.mobile.score.ScoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.fenxi.Zq_FenXi;
import com.garvavio.mobile.score.activity.main.Lq_RepositoryActivity;
import com.garvavio.mobile.score.activity.main.Lq_WordReportActivity;
import com.garvavio.mobile.score.activity.main.Lq_WordReportDetailActivity;
import com.garvavio.mobile.score.activity.main.MoreActivity;
import com.garvavio.mobile.score.activity.main.WebViewActivity;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;
import com.garvavio.mobile.score.activity.more.FinalScoreActivity;
import com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;
import com.garvavio.mobile.score.activity.select.Zq_SelectRepositoryLeagueActivity;
import com.garvavio.mobile.score.service.ScoreUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ClientSwitcher;
import unnamed.FollowedItem;
import unnamed.ResId;
import unnamed.ViewIds;

/** Results, schedule, text live, repositories, cup, basketball league page, analysis, web page, score notifier (started on exit). */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    @Before
    public void setUp() { ScoreTestSupport.reset(); }

    @After
    public void settle() { ScoreTestSupport.settle(); }

    /**
     * Starts from the window's decor view, the root of the whole window, so strings in the title
     * bar and other parts outside the content view are included.
     */
    static List<String> texts(android.app.Activity a) { return texts(a.getWindow().getDecorView()); }

    /**
     * Each call fills a fresh list, so calling it again, as the await conditions do, reflects the
     * view tree as it is at that moment.
     */
    static List<String> texts(View v) {
        List<String> t = new ArrayList<>();
        ScoreTestSupport.texts(v, t);
        return t;
    }

    /**
     * Finished results: at least eight rows load, the first shows the status "完", and the "前一天"
     * button moves the date label back one day.
     */
    @Test
    public void finalScoresListYesterdaysResults() {
        FinalScoreActivity f = Robolectric.buildActivity(FinalScoreActivity.class).setup().get();
        ListView list = f.findViewById(ViewIds.finishScore_listView);
        // The rows are not there right after setup, so the count is awaited instead of read at
        // once.
        await(() -> list.getAdapter().getCount() >= 8);
        assertEquals("完", ((FollowedItem) list.getAdapter().getItem(0)).getStatusText());
        TextView date = f.findViewById(ViewIds.textVive_date);
        // The label is captured before the click so the expected day is derived from what the
        // screen showed, not from the test machine's date.
        String shown = date.getText().toString();
        Button before = f.findViewById(ViewIds.date_before);
        assertEquals("前一天", before.getText().toString());
        before.performClick();
        assertTrue(date.getText().toString().startsWith(day(shown, -1)));
    }

    /** The yyyy-MM-dd day that is days away from the one a date label starts with. */
    static String day(String label, int days) {
        // Only the first ten characters are parsed as yyyy-MM-dd, e.g. day("2024-03-01 ...", -1)
        // gives "2024-02-29", because plusDays handles month and leap-year borders; a label
        // shorter than ten characters throws StringIndexOutOfBoundsException, and one that does
        // not start with an ISO date throws DateTimeParseException.
        java.time.LocalDate d = java.time.LocalDate.parse(label.substring(0, 10));
        return d.plusDays(days).toString();
    }

    /**
     * Weekly schedule: at least three rows load, every row has status 0, and the "后一天" button
     * moves the date label one day ahead.
     */
    @Test
    public void weeklyScheduleListsComingMatchesWithDayHeaders() {
        WeeklyScheduleActivity w = Robolectric.buildActivity(WeeklyScheduleActivity.class).setup().get();
        ListView list = w.findViewById(ViewIds.finishScore_listView);
        await(() -> list.getAdapter().getCount() >= 3);
        for (int i = 0; i < list.getAdapter().getCount(); i++) assertTrue(((FollowedItem) list.getAdapter().getItem(i)).getStatus() == 0);
        TextView date = w.findViewById(ViewIds.textVive_date);
        String shown = date.getText().toString();
        Button after = w.findViewById(ViewIds.date_after);
        assertEquals("后一天", after.getText().toString());
        after.performClick();
        assertTrue(date.getText().toString().startsWith(day(shown, 1)));
    }

    /**
     * Basketball text live: the list holds three entries, tapping the first opens its detail, and
     * the detail grows lines once the server clock moves on.
     */
    @Test
    public void textLiveListOpensItsDetail() {
        // Client 2 is the basketball client that the Lq_ screens belong to; it is switched before
        // the activity is built so the list is loaded for that client.
        ClientSwitcher.switchClient(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        Lq_WordReportActivity w = Robolectric.buildActivity(Lq_WordReportActivity.class).setup().get();
        await(() -> w.adapter.getCount() == 3);
        ListView list = w.findViewById(ViewIds.word_report_list_view);
        list.performItemClick(null, 0, 0);
        // The tap only records the intent; the detail activity is then built from that intent, and
        // its "id" extra is used to look the match up in the server's store.
        Intent in = shadowOf(w).getNextStartedActivity();
        Lq_WordReportDetailActivity d = Robolectric.buildActivity(Lq_WordReportDetailActivity.class, in).setup().get();
        scoreserver.ScoreStore.Match m = ScoreTestSupport.server().store.find(in.getStringExtra("id"));
        // The opening line is built from the stored match's home and guest names.
        await(() -> texts(d).contains("比赛开始，" + m.home + " 对阵 " + m.guest));
        // Before any time has passed, no line may mention a pause or a made three-pointer.
        assertTrue(texts(d).stream().noneMatch(t -> t.contains("暂停") || t.contains("三分命中")));
        // two game minutes on, the points the server made are lines of the text live
        ScoreTestSupport.server().store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.ofMinutes(2));
        // The try/finally puts the store's clock back even if the await fails, so a shifted clock
        // cannot carry over into the next test.
        try {
            d.onRefresh();
            // Waits for the store to have produced an event and for a line ending with that
            // event's score, e.g. home 2 and guest 0 give a line ending "比分 2-0".
            await(() -> !m.events.isEmpty() && texts(d).stream().anyMatch(t -> t.endsWith("比分 " + m.events.get(0).homeScore + "-" + m.events.get(0).guestScore)));
        } finally {
            ScoreTestSupport.server().store.clock = java.time.Clock.systemUTC();
        }
    }

    /**
     * Football repository: the continent tabs are shown in a fixed order, the English league list
     * holds the Premier League, and league 36's table holds a row with "曼城".
     */
    @Test
    public void repositoryCountryLeagueTable() {
        Zq_RepositoryActivity r = Robolectric.buildActivity(Zq_RepositoryActivity.class).setup().get();
        await(() -> texts(r).contains("英格兰"));
        // The six strings after "国际" in view order must be exactly these, so both the names and
        // their order are checked.
        assertEquals(java.util.Arrays.asList("国际", "欧洲", "美洲", "亚洲", "非洲", "大洋洲"), texts(r).subList(texts(r).indexOf("国际"), texts(r).indexOf("国际") + 6));
        // The league picker is opened with a hand-built intent carrying countryId "1" and the
        // country's name, not by tapping the grid.
        Intent in = new Intent(r, Zq_SelectRepositoryLeagueActivity.class).putExtra("countryId", "1").putExtra("countryName", "英格兰");
        Zq_SelectRepositoryLeagueActivity s = Robolectric.buildActivity(Zq_SelectRepositoryLeagueActivity.class, in).setup().get();
        assertTrue(texts(s).contains("英格兰超级联赛"));
        Zq_LeagueInfoActivity l = Robolectric.buildActivity(Zq_LeagueInfoActivity.class, new Intent().putExtra("leagueId", "36")).setup().get();
        assertEquals("赛程", ((Button) l.findViewById(ViewIds.btn_league_schedule)).getText().toString());
        ListView table = l.findViewById(ViewIds.listView_zq_repository);
        // The table's adapter is set only after the data arrives, so the null check guards the
        // count.
        await(() -> table.getAdapter() != null && table.getAdapter().getCount() > 1);
        boolean found = false;
        // found is or-ed over every row, so the assertion passes if any single row's cells hold
        // the club name.
        for (int i = 0; i < table.getAdapter().getCount(); i++) found |= java.util.Arrays.asList(((unnamed.RowItem) table.getAdapter().getItem(i)).cells).contains("曼城");
        assertTrue(found);
    }

    /**
     * Cup page: league 103 shows its groups, the schedule tab swaps in a CupMatchAdapter with
     * scores, and a later reload keeps that schedule.
     */
    @Test
    public void cupPageShowsItsGroup() {
        // The repository screen is built only so that the league filter gets loaded; the cup page
        // is opened only after league 103 is known there.
        Robolectric.buildActivity(Zq_RepositoryActivity.class).setup();
        await(() -> AppConfig.getRepositoryManager().getLeagueFilter().getLeague("103") != null);
        Zq_CupInfoActivity c = Robolectric.buildActivity(Zq_CupInfoActivity.class, new Intent().putExtra("leagueId", "103")).setup().get();
        ExpandableListView list = c.findViewById(ResId.repository_zq_expandableListview);
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals("A组", ((unnamed.SectionGroup) list.getExpandableListAdapter().getGroup(0)).getName());
        c.findViewById(ResId.btn_repository_cup_scsg).performClick();
        assertTrue(list.getExpandableListAdapter() instanceof unnamed.CupMatchAdapter);
        // The score pattern accepts strings such as "2-1(1-0)": digits, a dash, digits, then the
        // same in parentheses.
        await(() -> texts(c).contains("巴黎圣日耳曼") && texts(c).stream().anyMatch(t -> t.matches("\\d+-\\d+\\(\\d+-\\d+\\)")));
        // a reply landing after the tap (the first load's follow-up, a reload) keeps the schedule
        android.widget.ExpandableListAdapter shown = list.getExpandableListAdapter();
        // The adapter that is shown is kept and a reload is started; once a different adapter
        // instance appears, it must still be the schedule, not the group table.
        c.onRefresh();
        await(() -> list.getExpandableListAdapter() != shown);
        assertTrue(list.getExpandableListAdapter() instanceof unnamed.CupMatchAdapter);
    }

    /**
     * Basketball repository: the first grid button reads "NBA", and tapping it opens a page whose
     * first standings group has more than one row.
     */
    @Test
    public void basketballRepositoryGridOpensTheLeagueStandings() {
        ClientSwitcher.switchClient(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        Lq_RepositoryActivity r = Robolectric.buildActivity(Lq_RepositoryActivity.class).setup().get();
        android.widget.TableLayout grid = r.findViewById(ViewIds.selectCountry_tableLayout);
        await(() -> grid.getChildCount() > 0);
        // The grid's first row's first child is assumed to be the Button for the first league.
        android.widget.Button nba = (android.widget.Button) ((android.widget.TableRow) grid.getChildAt(0)).getChildAt(0);
        assertEquals("NBA", nba.getText().toString());
        nba.performClick();
        // The detail is built from the intent the tap started, so it gets whatever extras the grid
        // puts there.
        Lq_RepositoryDetailActivity d = Robolectric.buildActivity(Lq_RepositoryDetailActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        ExpandableListView list = d.findViewById(ViewIds.repository_lq_expandableListview);
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) > 1);
    }

    /** The basketball repository's first league (NBA), opened from its grid. */
    static Lq_RepositoryDetailActivity nbaDetail() {
        // Does the same steps as the test above without its assertions, for the tests that only
        // need the NBA page.
        ClientSwitcher.switchClient(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        Lq_RepositoryActivity r = Robolectric.buildActivity(Lq_RepositoryActivity.class).setup().get();
        android.widget.TableLayout grid = r.findViewById(ViewIds.selectCountry_tableLayout);
        await(() -> grid.getChildCount() > 0);
        ((android.widget.TableRow) grid.getChildAt(0)).getChildAt(0).performClick();
        Lq_RepositoryDetailActivity d = Robolectric.buildActivity(Lq_RepositoryDetailActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        return d;
    }

    /**
     * On the NBA schedule, switching the kind between regular season and play-offs shows one
     * picker at a time and clears the value of the hidden one.
     */
    @Test
    public void basketballScheduleKindSendsOnlyTheShownPicker() {
        Lq_RepositoryDetailActivity d = nbaDetail();
        View month = d.findViewById(ViewIds.btn_repository_month), pid = d.findViewById(ViewIds.btn_repository_pid);
        d.findViewById(ViewIds.btn_scsg).performClick();
        // The schedule tab is ready once the month picker is visible and its value is "3月".
        await(() -> month.getVisibility() == View.VISIBLE && d.monthValue.equals("3月"));
        // play-offs: the month picker is hidden and its month no longer asked for
        d.findViewById(ViewIds.btn_repository_kind).performClick();
        ((unnamed.PickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // pidValue is read through ReflectionHelpers because the test cannot read it as a field,
        // unlike monthValue.
        await(() -> pid.getVisibility() == View.VISIBLE && "1".equals(org.robolectric.util.ReflectionHelpers.getField(d, "pidValue")));
        assertEquals("", d.monthValue);
        // back to the regular season: the round picker is hidden and its round no longer asked for
        d.findViewById(ViewIds.btn_repository_kind).performClick();
        ((unnamed.PickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        await(() -> month.getVisibility() == View.VISIBLE && d.monthValue.equals("3月"));
        assertEquals("", org.robolectric.util.ReflectionHelpers.getField(d, "pidValue"));
    }

    /**
     * Both repository grids, football and then basketball, are as wide as their parent once laid
     * out at screen size.
     */
    @Test
    public void repositoryCountryGridsSpanTheScreen() {
        Zq_RepositoryActivity r = Robolectric.buildActivity(Zq_RepositoryActivity.class).setup().get();
        android.widget.TableLayout grid = r.findViewById(ViewIds.selectCountry_tableLayout);
        await(() -> texts(r).contains("英格兰"));
        assertSpansItsParent(r, grid);
        // The client is switched to basketball between the two builds, since Lq_RepositoryActivity
        // is the basketball screen.
        ClientSwitcher.switchClient(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        Lq_RepositoryActivity l = Robolectric.buildActivity(Lq_RepositoryActivity.class).setup().get();
        android.widget.TableLayout lqGrid = l.findViewById(ViewIds.selectCountry_tableLayout);
        await(() -> lqGrid.getChildCount() > 0);
        assertSpansItsParent(l, lqGrid);
    }

    /** Lays the window out at the screen's size: the grid is as wide as its parent and its first button has a column's share. */
    static void assertSpansItsParent(android.app.Activity a, android.widget.TableLayout grid) {
        // Widths read 0 until a view is measured and laid out, so the window is laid out first.
        layout(a);
        assertEquals(((View) grid.getParent()).getWidth(), grid.getWidth());
        // Integer division: a grid 1080 px wide requires the first button to be wider than 135 px.
        assertTrue(((android.widget.TableRow) grid.getChildAt(0)).getChildAt(0).getWidth() > grid.getWidth() / 8);
    }

    static void layout(android.app.Activity a) {
        // Uses the display's pixel size so the decor view is measured to the full screen, with
        // both measure specs EXACTLY.
        android.util.DisplayMetrics dm = a.getResources().getDisplayMetrics();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Team statistics: scrolling one row sideways scrolls the other rows and the header view by
     * the same amount.
     */
    @Test
    public void basketballTeamStatsHeaderScrollsWithTheRows() {
        Lq_RepositoryDetailActivity d = nbaDetail();
        ExpandableListView standings = d.findViewById(ViewIds.repository_lq_expandableListview);
        await(() -> standings.getExpandableListAdapter() != null && standings.getExpandableListAdapter().getChildrenCount(0) > 1);
        ListView list = d.findViewById(ViewIds.repository_lq_listView);
        d.findViewById(ViewIds.btn_qdtj).performClick();
        // The team statistics tab is loaded once the list's adapter is a StatsGrid with more than
        // one row.
        await(() -> list.getAdapter() instanceof unnamed.StatsGrid && list.getAdapter().getCount() > 1);
        // the list laid out at the screen's width (this layout's many tab buttons leave it no height of its own)
        int w = d.getResources().getDisplayMetrics().widthPixels;
        // A fixed 800 px height lets the list lay out more than one row, so getChildAt(1) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w, 800);
        android.widget.HorizontalScrollView row = (android.widget.HorizontalScrollView) list.getChildAt(0);
        // Only the first row is scrolled; the next two assertions check that the second row and
        // the header followed it to 20 px.
        row.scrollTo(20, 0);
        assertEquals(20, row.getScrollX());
        assertEquals(20, ((View) list.getChildAt(1)).getScrollX());
        assertEquals(20, d.headerView.getScrollX());
    }

    /**
     * Football analysis: an ended match with goals shows its goal events, and tab 3 shows the home
     * team's recent matches.
     */
    @Test
    public void analysisShowsEventsAndRecentMatches() {
        ScoreTestSupport.server();
        // Picks the first football match (client 1) with status -1 and at least one home goal;
        // get() throws NoSuchElementException if the store has none.
        String id = ScoreTestSupport.server().store.matches.stream().filter(m -> m.client == 1 && m.status == -1 && m.homeScore > 0).findFirst().get().id;
        // The team extras "主" and "客" are what the screen prints, so the recent-matches heading is
        // expected as "主 近期战绩".
        Intent in = new Intent().putExtra("matchid", id).putExtra("hometeam", "主").putExtra("guestteam", "客").putExtra("status", -1)
                .putExtra("homescore", "1").putExtra("guestscore", "0").putExtra("matchtime", "20240101120000");
        Zq_FenXi f = Robolectric.buildActivity(Zq_FenXi.class, in).setup().get();
        await(() -> texts(f).stream().anyMatch(t -> t.contains("前锋 进球")));
        f.showTab(3);
        await(() -> texts(f).contains("主 近期战绩"));
    }

    /**
     * Analysis of a match id the server does not know: a dialog shows the server's "没有这场比赛" text,
     * and no string on the screen contains "null".
     */
    @Test
    public void analysisOfAnUnknownMatchShowsTheServersMessage() {
        Zq_FenXi f = Robolectric.buildActivity(Zq_FenXi.class, new Intent().putExtra("matchid", "999999")).setup().get();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有这场比赛"));
        assertTrue(texts(f).stream().noneMatch(t -> t.contains("null")));
    }

    @Test
    public void webPageShowsItsTitle() {
        // The url is the second server url with "../notice" appended, and type "notice" sets the
        // title.
        Intent in = new Intent().putExtra("type", "notice").putExtra("url", AppConfig.serverUrls[1] + "../notice");
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
        assertEquals("公告", ((TextView) w.findViewById(ViewIds.tvTitle)).getText().toString());
        // The notify button is expected to be hidden on a notice page.
        assertEquals(View.GONE, w.findViewById(ViewIds.btn_notify).getVisibility());
    }

    /**
     * Exiting with score notification on starts ScoreUpdateService, which posts a notification for
     * each goal of the followed match; the match's analysis then lists the goal minutes.
     */
    @Test
    public void exitWithNotifyStartsTheNotifierWhichPostsAGoal() {
        // The first football match with status 1 is followed by storing its id under
        // "ShareKey_Follow_Zq" before the More screen is built.
        scoreserver.ScoreStore.Match m = ScoreTestSupport.server().store.matches.stream().filter(x -> x.client == 1 && x.status == 1).findFirst().get();
        AppConfig.putString(org.robolectric.RuntimeEnvironment.getApplication(), "ShareKey_Follow_Zq", m.id);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(ViewIds.line_exit).performClick();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The notify box is ticked before the confirm button, so the exit is done with
        // notification on.
        exit.findViewById(ViewIds.cbt_exit_notify_score).performClick();
        exit.findViewById(ViewIds.btnSure).performClick();
        Intent start = shadowOf(more).getNextStartedService();
        assertEquals(ScoreUpdateService.class.getName(), start.getComponent().getClassName());
        // Only create() is run on the service, so anything it does happens from onCreate onward.
        ScoreUpdateService s = Robolectric.buildService(ScoreUpdateService.class, start).create().get();
        // a quarter of an hour on, the followed match's planned goals have been scored
        ScoreTestSupport.server().store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.ofMinutes(15));
        try {
            // Runs the main looper's tasks for up to ten seconds of simulated time so the
            // service's scheduled polling happens.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            android.app.NotificationManager nm = (android.app.NotificationManager) s.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            await(() -> shadowOf(nm).size() >= 2);
            List<String> shown = new ArrayList<>();
            for (android.app.Notification n : shadowOf(nm).getAllNotifications()) shown.add(shadowOf(n).getContentText().toString());
            // Each event must appear as "home h:g guest", e.g. home A and guest B with a 1:0 goal
            // give "A 1:0 B".
            for (scoreserver.ScoreStore.Event e : m.events) assertTrue(shown.contains(m.home + " " + e.homeScore + ":" + e.guestScore + " " + m.guest));
            // The events come from exactly two distinct sides, so goals by both teams are covered.
            assertEquals(2, m.events.stream().map(e -> e.side).distinct().count());
            // the match's analysis lists those goals at their minutes
            Zq_FenXi f = Robolectric.buildActivity(Zq_FenXi.class, new Intent().putExtra("matchid", m.id)).setup().get();
            // Each goal's minute must be shown as a string such as "37'".
            await(() -> m.events.stream().allMatch(e -> texts(f).contains(e.minute + "'")));
        } finally {
            ScoreTestSupport.server().store.clock = java.time.Clock.systemUTC();
        }
    }
}
