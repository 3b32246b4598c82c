package com.braviro.bobo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity;
import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;
import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;
import com.braviro.bobo.modules.live.activity.repositories.RepositorySelectActivity;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.modules.live.service.ScoreRefreshService;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.stubserver.StubServer;
import com.braviro.bobo.protocol.match.PBMatch;

import unnamed.EventBus;
import unnamed.MatchViewModel2;
import unnamed.StartRefreshScoreEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The live part's jobs, at their own screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("bobo.config.USER_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.TRAFFIC_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.CHAT_SERVER_URL", server.chatUrl());
        // the text feeds' fixed hosts (port 80) reach the replacement server as through a proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Idles the main looper until the condition holds (at most 8 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static int rows(android.app.Activity a) {
        RecyclerView list = a.findViewById(R.id.frv_matches);
        return list == null ? 0 : list.getChildCount();
    }

    @Test
    public void liveTabListsMatchesAndFollowRaisesBadge() throws Exception {
        // Home is the live tab's host (its pages look Home up); its tab opens on 即时
        android.app.Activity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> rows(host) > 0);
        RecyclerView list = host.findViewById(R.id.frv_matches);
        TextView badge = ((com.braviro.commonui.view.tab.SmartTabLayout) host.findViewById(R.id.tabs)).getTabAt(1).findViewById(R.id.badge_textview);
        View star = list.getChildAt(0).findViewById(R.id.icon_favorite);
        star.performClick();
        await(() -> "关注赛事成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The rows' texts of the 7 days a results/schedule screen offers, stepping with the given arrow. */
    static String walkDays(android.app.Activity screen, int arrow) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.match_list);
        String shown = "";
        for (int day = 0; day < 7; day++) {
            if (day > 0) {
                screen.findViewById(arrow).performClick();
            }
            for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            shown += texts(list);
        }
        return shown;
    }

    /** The coming week's schedule: first-tier football leagues only; the first day is the front edge. */
    @Test
    public void weeklyScheduleListsTheComingDays() throws Exception {
        WeeklyMatchActivity weekly = Robolectric.buildActivity(WeeklyMatchActivity.class).setup().get();
        String shown = walkDays(weekly, R.id.iv_next_day);
        assertTrue(shown, shown.contains("英超") && !shown.contains("中超"));
        weekly.findViewById(R.id.iv_next_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经到达最后页，请往前翻", ShadowToast.getTextOfLatestToast());
    }

    /** Results by day: first-tier football leagues only, stepping back to the oldest day; then the filter. */
    @Test
    public void finishedResultsByDayThenLeagueFilterNeedsOne() throws Exception {
        FinishScoreActivity finish = Robolectric.buildActivity(FinishScoreActivity.class).setup().get();
        String shown = walkDays(finish, R.id.iv_prev_day);
        assertTrue(shown, shown.contains("英超") && !shown.contains("中超"));
        finish.findViewById(R.id.iv_prev_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经到达最前页，请往后翻", ShadowToast.getTextOfLatestToast());

        // the filter opens with the day's leagues; nothing chosen is refused, first tier is returned
        finish.findViewById(R.id.right_text).performClick();
        android.content.Intent next = shadowOf(finish).getNextStartedActivity();
        LeagueFilterActivity filter = Robolectric.buildActivity(LeagueFilterActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.league_clear_button).performClick();
        filter.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("至少要选择一个赛事", ShadowToast.getTextOfLatestToast());
        assertTrue(!filter.isFinishing());
        filter.findViewById(R.id.league_first_tier_button).performClick();
        filter.findViewById(R.id.right_text).performClick();
        assertEquals(101, shadowOf(filter).getResultCode());
    }

    /** The repository: countries from the feed; an empty search is refused; a league name finds the league. */
    @Test
    public void repositorySearch() throws Exception {
        RepositoryActivity repo = Robolectric.buildActivity(RepositoryActivity.class).setup().get();
        View decor = repo.getWindow().getDecorView();
        await(() -> texts(decor).contains("英格兰"));
        View search = repo.findViewById(2131755870);
        search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入国家名或联赛名称", ShadowToast.getTextOfLatestToast());
        ((TextView) repo.findViewById(2131755869)).setText("英超");
        search.performClick();
        android.content.Intent next = shadowOf(repo).getNextStartedActivity();
        RepositorySelectActivity found = Robolectric.buildActivity(RepositorySelectActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(found.getWindow().getDecorView());
        assertTrue(shown, shown.contains("搜索结果") && shown.contains("英超") && !shown.contains("西甲"));
    }

    /** Match detail: the match from the server in the header (score while under way), then its tabs. */
    @Test
    public void matchDetailShowsMatchAndTabs() throws Exception {
        // 英超's fourth seeded match kicked off half an hour ago: 利物浦 v 热刺
        android.content.Intent open = new android.content.Intent().putExtra("KEY_LIVE_MATCH", "1200003");
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        await(() -> texts(decor).contains("积分"));
        String shown = texts(decor);
        assertTrue(shown, shown.matches("(?s)利物浦\\|\\d\\d-\\d\\d\\|\\d+:\\d+\\|\\d\\d:\\d\\d\\|晴\\|22℃\\|热刺\\|.*群组\\|数据\\|分析\\|指数\\|积分.*"));
    }

    /** The score service, once started, reads the live score feed and moves a listed match on to its score. */
    @Test
    public void scoreServiceAppliesTheFeed() throws Exception {
        // 利物浦 v 热刺 as listed before kick-off; the feed has it under way at 1:0
        MatchViewModel2 listed = new MatchViewModel2(new PBMatch.Builder().matchId("1200003").leagueId("36")
                .status(0).homeScore(0).awayScore(0).homeRed(0).awayRed(0).homeYellow(0).awayYellow(0).build());
        com.braviro.bobo.AppContext.component().matchManager().putMatch("1200003", listed);
        Robolectric.buildService(ScoreRefreshService.class).create();
        EventBus.post(new StartRefreshScoreEvent());
        await(() -> Integer.valueOf(1).equals(listed.getBuilder().homeScore) && Integer.valueOf(1).equals(listed.getBuilder().status));
    }

}
