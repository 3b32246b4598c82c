package com.braviro.bobo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.StartApp;
import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity;
import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;
import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;
import com.braviro.bobo.modules.live.activity.repositories.RepositorySelectActivity;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.modules.live.activity.video.RedPackActivity;
import com.braviro.bobo.modules.live.activity.video.RedPackListActivity;
import com.braviro.bobo.modules.live.activity.video.WinQuizFragment;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.stubserver.GroupStore;
import com.braviro.bobo.stubserver.LiveStore;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.StartRecordEvent;
import com.braviro.bobo.modules.live.activity.group.VideoEnabledWebViewActivity;
import com.braviro.bobo.modules.live.activity.home.LiveAdActivity;
import com.braviro.bobo.modules.live.activity.exponent.CompanyFilterActivity;
import com.braviro.bobo.modules.live.service.OddsRefreshService;
import com.braviro.bobo.modules.live.service.ScoreRefreshService;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.stubserver.StubServer;
import com.braviro.bobo.protocol.match.PBMatch;

import unnamed.EventBus;
import unnamed.HeaderRecyclerAdapter;
import unnamed.LiveMatchListAdapter;
import unnamed.MatchListItem;
import unnamed.StartRefreshOddsEvent;
import unnamed.TabPagerAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import unnamed.StartRefreshScoreEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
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
        StartApp.startServer();
        server = StartApp.server;
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    /** Idles the main looper until the condition holds (at most 8 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 400);
    }

    static void await(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static final java.util.List<org.robolectric.android.controller.ActivityController<HomeActivity>> homes = new java.util.ArrayList<>();

    /** Home, the live tab's host; closed after the test, so its delayed start work (user sync, update check: timers of
     *  a few seconds) cannot land in the next test's app (a room test's user was logged out by it). */
    static HomeActivity home() {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    @After
    public void closeHomes() {
        homes.forEach(home -> home.pause().stop().destroy());
        homes.clear();
    }

    static int rows(android.app.Activity a) {
        RecyclerView list = a.findViewById(R.id.frv_matches);
        return list == null ? 0 : list.getChildCount();
    }

    @Test
    public void liveTabListsMatchesAndFollowRaisesBadge() throws Exception {
        // Home is the live tab's host (its pages look Home up); its tab opens on 即时
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        RecyclerView list = host.findViewById(R.id.frv_matches);
        TextView badge = ((com.braviro.commonui.view.tab.SmartTabLayout) host.findViewById(R.id.tabs)).getTabAt(1).findViewById(R.id.badge_textview);
        View star = list.getChildAt(0).findViewById(R.id.icon_favorite);
        star.performClick();
        await(() -> "关注赛事成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        // a second tap unfollows (UNFOLLOW_MATCH) and the badge goes
        list.getChildAt(0).findViewById(R.id.icon_favorite).performClick();
        await(() -> "取消赛事关注成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> badge.getVisibility() != View.VISIBLE);
        // 篮球 lists the basketball leagues' matches only
        ((android.widget.RadioGroup) host.findViewById(R.id.tab_radio_group)).getChildAt(1).performClick();
        await(() -> rows(host) > 0 && texts(host.findViewById(R.id.frv_matches)).contains("NBA"));
        assertTrue(!texts(host.findViewById(R.id.frv_matches)).contains("英超"));
    }

    /** The match id of the Live tab's list row at the given position. */
    static String shown(android.app.Activity host, int row) {
        RecyclerView list = host.findViewById(R.id.frv_matches);
        return ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) list.getAdapter()).getInnerAdapter()).getItem(row).getBuilder().matchId;
    }

    /** A row's top icon pins its match first (kept through a new list load); tapped again, the pin goes. */
    @Test
    public void pinMatchOnLiveTab() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 3);
        String third = shown(host, 2), first = shown(host, 0);
        ((RecyclerView) host.findViewById(R.id.frv_matches)).getChildAt(2).findViewById(R.id.icon_top).performClick();
        await(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()) && third.equals(shown(host, 0)));
        // 篮球 and back to 足球: a new GET_CURRENT_MATCH, the saved pin put back
        android.widget.RadioGroup sports = host.findViewById(R.id.tab_radio_group);
        sports.getChildAt(1).performClick();
        await(() -> rows(host) > 0 && texts(host.findViewById(R.id.frv_matches)).contains("NBA"));
        sports.getChildAt(0).performClick();
        await(() -> rows(host) > 3 && third.equals(shown(host, 0)));
        ((RecyclerView) host.findViewById(R.id.frv_matches)).getChildAt(0).findViewById(R.id.icon_top).performClick();
        await(() -> "取消置顶成功".equals(ShadowToast.getTextOfLatestToast()) && first.equals(shown(host, 0)));
    }

    /** A row's league label shows that league only, under a header; tapping the header brings the full list back. */
    @Test
    public void singleLeagueFilter() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 3);
        RecyclerView list = host.findViewById(R.id.frv_matches);
        TextView header = host.findViewById(R.id.txt_header);
        TextView league = list.getChildAt(0).findViewById(R.id.league_text);
        String name = league.getText().toString();
        // other leagues' names (all end in 超, 甲 or 杯) are listed until the label is tapped
        BooleanSupplier others = () -> texts(list).replace(name + "|", "").matches("(?s).*[超甲杯]\\|.*");
        assertTrue(others.getAsBoolean());
        league.performClick();
        await(() -> header.getVisibility() == View.VISIBLE && !others.getAsBoolean());
        assertTrue(header.getText().toString().startsWith("当前仅显示 " + name + " 赛事 点击返回"));
        header.performClick();
        await(() -> header.getVisibility() == View.GONE && others.getAsBoolean());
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

    /** The repository: countries from the feed; an empty search is refused; a league name finds the league, whose row opens its standings (a cup's, the cup standings). */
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
        // its row opens the league's standings: the points table (from its finished matches) reaches the page
        ((RecyclerView) found.findViewById(2131755872)).getChildAt(0).findViewById(R.id.rl_league_integral_container).performClick();
        android.app.Activity league = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity.class,
                shadowOf(found).getNextStartedActivity()).setup().get();
        await(() -> league.findViewById(R.id.wb_page) != null && String.valueOf(shadowOf((WebView) league.findViewById(R.id.wb_page)).getLastLoadedUrl()).contains("^曼联^"));
        // a cup's row opens the cup standings: its groups and table reach the page
        ((TextView) repo.findViewById(2131755869)).setText("欧冠杯");
        search.performClick();
        RepositorySelectActivity cups = Robolectric.buildActivity(RepositorySelectActivity.class, shadowOf(repo).getNextStartedActivity()).setup().get();
        await(() -> ((RecyclerView) cups.findViewById(2131755872)).getChildCount() > 0);
        ((RecyclerView) cups.findViewById(2131755872)).getChildAt(0).findViewById(R.id.rl_league_integral_container).performClick();
        android.app.Activity cup = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.integral.CupIntegralActivity.class,
                shadowOf(cups).getNextStartedActivity()).setup().get();
        await(() -> cup.findViewById(R.id.webview) != null && String.valueOf(shadowOf((WebView) cup.findViewById(R.id.webview)).getLastLoadedUrl()).contains("A组^true"));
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

    /** The odds service the Application starts polls the odds feed: a listed match's stale odds come back to the feed's. */
    @Test
    public void oddsServiceUpdatesTheList() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        // the Application asks for its services 2.5 s after start (Robolectric leaves creating them to the test)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        android.content.Intent started;
        do {
            started = shadowOf(host.getApplication()).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(OddsRefreshService.class.getName()));
        Robolectric.buildService(OddsRefreshService.class, started).create();
        EventBus.post(new StartRefreshOddsEvent());
        RecyclerView list = host.findViewById(R.id.frv_matches);
        MatchListItem listed = null;
        for (MatchListItem m : ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) list.getAdapter()).getInnerAdapter()).getItems()) {
            listed = "1200003".equals(m.getBuilder().matchId) ? m : listed;
        }
        PBMatch.Builder odds = listed.getBuilder().homeRangQiuOdds(0f);
        await(() -> odds.homeRangQiuOdds > 0.5f, 800);
    }

    /** The live list's view torn down and set up again (as its pager does) still takes odds changes. */
    @Test
    public void oddsReachTheListAfterItsViewIsRebuilt() throws Exception {
        HomeActivity host = home();
        await(() -> rows(host) > 0);
        android.support.v4.view.ViewPager pager = host.findFragment(com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment.class)
                .getView().findViewById(R.id.slide_page);
        android.support.v4.app.Fragment list = ((TabPagerAdapter) pager.getAdapter()).getFragment(0);
        list.getFragmentManager().beginTransaction().detach(list).commitNow();
        list.getFragmentManager().beginTransaction().attach(list).commitNow();
        await(() -> list.getView() != null);
        RecyclerView rows = list.getView().findViewById(R.id.frv_matches);
        PBMatch.Builder listed = ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) rows.getAdapter()).getInnerAdapter()).getItems().stream()
                .filter(m -> !m.isVisible()).findFirst().get().getBuilder();
        EventBus.post(new unnamed.ExtraData<>(com.braviro.bobo.protocol.quiz.PBPwQuizType.PW_RANGQIU, new PBMatch.Builder()
                .matchId(listed.matchId).homeRangQiuOdds(1.23f).awayRangQiuOdds(0.77f).rangQiuHandicap(0.5f).build(), false));
        await(() -> Float.valueOf(1.23f).equals(listed.homeRangQiuOdds));
    }

    /** Match detail's data and analysis pages route their H5 page; the odds page's company filter sends the choice to the page. */
    @Test
    public void matchDetailPagesAndCompanyFilter() throws Exception {
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class,
                new android.content.Intent().putExtra("KEY_LIVE_MATCH", "1200003")).setup().get();
        await(() -> texts(detail.getWindow().getDecorView()).contains("指数"));
        android.support.v4.view.ViewPager pager = detail.findViewById(2131755400);
        String routes = "";
        for (int tab = 1; tab <= 3; tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            android.support.v4.app.Fragment page = ((TabPagerAdapter) pager.getAdapter()).getFragment(tab);
            if (tab < 3) {
                // the bare page loads; once loaded, the page is sent on to its route
                WebView web = page.getView().findViewById(R.id.web_view);
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
                routes += shadowOf(web).getLastLoadedUrl() + "|";
            }
        }
        assertTrue(routes, routes.matches(".*football.html#/data/1200003\\?lang=\\d.*\\|.*football.html#/analysis/1200003\\?lang=\\d.*"));

        // the odds page asks for the company filter (the page's companyClicked)
        android.support.v4.view.ViewPager companies = ((TabPagerAdapter) pager.getAdapter()).getFragment(3).getView().findViewById(R.id.vp_view_pager);
        android.support.v4.app.Fragment odds = ((TabPagerAdapter) companies.getAdapter()).getFragment(0);
        BridgeWebView web = odds.getView().findViewById(R.id.webView);
        web.handlerReturnData("yy://return/" + java.net.URLEncoder.encode("[{\"handlerName\":\"companyClicked\"}]", "UTF-8"));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        CompanyFilterActivity filter = Robolectric.buildActivity(CompanyFilterActivity.class, asked.intent).setup().get();
        TextView count = filter.findViewById(R.id.tv_league_count);
        await(() -> "6".contentEquals(count.getText()));
        filter.findViewById(R.id.tv_clear_selection).performClick();
        filter.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("至少要选择一个赛事", ShadowToast.getTextOfLatestToast());
        // 默认: the main companies
        filter.findViewById(R.id.tv_select_default).performClick();
        filter.findViewById(R.id.right_text).performClick();
        assertEquals(201, shadowOf(filter).getResultCode());
        shadowOf(detail).receiveResult(asked.intent, 201, shadowOf(filter).getResultIntent());
        String sent = shadowOf(web).getLastLoadedUrl().replaceAll("[\\\\\"]", "");
        assertTrue(sent, sent.matches(".*updateCompanyFilter.*\\[((1|3|8|12),?){4}\\].*"));
    }

    static LiveGroupActivity detail(String matchId) throws InterruptedException {
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class,
                new android.content.Intent().putExtra("KEY_LIVE_MATCH", matchId)).setup().get();
        RecyclerView channels = detail.findViewById(2131755787);
        await(() -> channels.getChildCount() > 0);
        channels.getChildAt(0).performClick();
        return detail;
    }

    /** A match's web live channel opens the video page on its link (none before kick-off); an ad of the data page opens the ad page. */
    @Test
    public void webLiveVideoAndAdPages() throws Exception {
        detail("1200005");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("比赛未开始，暂无视频数据", ShadowToast.getTextOfLatestToast());
        LiveGroupActivity detail = detail("1200003");
        android.app.Activity video = Robolectric.buildActivity(VideoEnabledWebViewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1/live/1200003.html", shadowOf((WebView) video.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(texts(video.getWindow().getDecorView()).contains("直播1"));

        // the data page passes an ad the user tapped (clickAd)
        android.support.v4.view.ViewPager pager = detail.findViewById(2131755400);
        BridgeWebView data = ((TabPagerAdapter) pager.getAdapter()).getFragment(1).getView().findViewById(R.id.web_view);
        data.handlerReturnData("yy://return/" + java.net.URLEncoder.encode(
                "[{\"handlerName\":\"clickAd\",\"data\":\"{\\\"link\\\":\\\"127.0.0.1/ad/1.html\\\",\\\"showLink\\\":true}\"}]", "UTF-8"));
        android.app.Activity ad = Robolectric.buildActivity(LiveAdActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1/ad/1.html", shadowOf((WebView) ad.findViewById(2131755833)).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/ad/1.html", ((TextView) ad.findViewById(2131755832)).getText().toString());
        Robolectric.buildActivity(LiveAdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("访问链接错误", ShadowToast.getTextOfLatestToast());
    }

    /** 英超球迷会 showing 利物浦 v 热刺 (under way), its owner logged in. */
    static PBGroup room() {
        GroupStore groups = GroupStore.of(server.store);
        PBGroup group = groups.groups.values().stream().filter(g -> "英超球迷会".equals(g.name)).findFirst().get();
        group = new PBGroup.Builder(group).currentMatchId("1200003").currentMatch(LiveStore.of(server.store).match("1200003")).build();
        groups.groups.put(group.groupId, group);
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        return group;
    }

    /** Match detail's groups tab lists the groups linked to the match (LIST_MATCH_GROUP); its owner's button links the match. */
    @Test
    public void matchGroupsTabListsLinkedGroups() throws Exception {
        PBGroup group = room();
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class,
                new android.content.Intent().putExtra("KEY_LIVE_MATCH", "1200003")).setup().get();
        android.support.v4.view.ViewPager pager = detail.findViewById(2131755400);
        await(() -> pager.getAdapter() != null && ((TabPagerAdapter) pager.getAdapter()).getFragment(0).getView() != null);
        View tab = ((TabPagerAdapter) pager.getAdapter()).getFragment(0).getView();
        await(() -> texts(tab.findViewById(R.id.mrv_groups)).contains("关联本场比赛的群组|英超球迷会"));
        long members = GroupStore.of(server.store).membersOf(group.groupId).values().stream()
                .filter(m -> m.status == com.braviro.bobo.protocol.group.PBGroupMemberStatus.NORMAL.getValue()).count();
        assertEquals(String.valueOf(members), ((TextView) tab.findViewById(R.id.mrv_groups).findViewById(R.id.memberCount)).getText().toString());
        tab.findViewById(R.id.bt_bind_match).performClick();
        await(() -> "已关联本场比赛".equals(((TextView) tab.findViewById(R.id.bt_bind_match)).getText().toString()));
    }

    /** The live room's quiz panel: the match's markets open; a stake off the hundreds is refused with the code's message; one of 300 is placed. */
    @Test
    public void liveRoomQuizPanel() throws Exception {
        PBGroup group = room();
        LiveChatActivity live = Robolectric.buildActivity(LiveChatActivity.class, new android.content.Intent().putExtra("param_pbgroup_item", group)).setup().get();
        View home = live.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WinQuizFragment)
                .findFirst().get().getView().findViewById(R.id.home_win_button);
        await(home::isEnabled);
        long coins = server.store.users.get(Long.parseLong(group.createUser.userId)).winCoins;
        TextView amount = live.findViewById(com.braviro.bobo.videoplayer.R.d.et_win_count);
        View submit = live.findViewById(com.braviro.bobo.videoplayer.R.d.btn_submit);
        home.performClick();
        amount.setText("250");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只能输入100-100000，并且是100的倍数", ShadowToast.getTextOfLatestToast());
        home.performClick();
        amount.setText("300");
        submit.performClick();
        await(() -> "竞猜成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coins - 300, (long) server.store.users.get(Long.parseLong(group.createUser.userId)).winCoins);
    }

    /** A red pack: a greeting past 30 characters is refused; sent, it reaches the group's chat; a detail without id is refused. */
    @Test
    public void redPackSendAndDetail() throws Exception {
        PBGroup group = room();
        RedPackActivity send = Robolectric.buildActivity(RedPackActivity.class, new android.content.Intent().putExtra("KEY_GROUP_ID", group.groupId)).setup().get();
        ((TextView) send.findViewById(R.id.count_input)).setText("2");
        ((TextView) send.findViewById(R.id.amount_input)).setText("2000");
        TextView greetings = send.findViewById(R.id.greetings_input);
        greetings.setText("恭喜发财恭喜发财恭喜发财恭喜发财恭喜发财恭喜发财恭喜发财恭喜发财");
        send.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("祝福语最多可输入30个中文字符", ShadowToast.getTextOfLatestToast());
        greetings.setText("恭喜发财");
        send.findViewById(R.id.send_button).performClick();
        await(() -> "发送红包成功".equals(ShadowToast.getTextOfLatestToast()));
        PBGroupChat sent = GroupStore.of(server.store).chatsOf(group.groupId).stream().filter(c -> c.redPack != null).findFirst().get();
        assertEquals("恭喜发财|2000|2", sent.redPack.greetings + "|" + sent.redPack.totalAmount + "|" + sent.redPack.totalNum);
        android.content.Intent open = new android.content.Intent().putExtra("KEY_GROUP_ID", group.groupId);
        Robolectric.buildActivity(RedPackListActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取红包详情错误", ShadowToast.getTextOfLatestToast());

        // the detail of the pack the server keeps, and the sender's resend
        java.util.List<PBGroupChat> chats = GroupStore.of(server.store).chatsOf(group.groupId);
        RedPackListActivity detail = Robolectric.buildActivity(RedPackListActivity.class, open.putExtra("KEY_RED_PACK_ID", String.valueOf(sent.redPack.redPackId))).setup().get();
        TextView count = detail.findViewById(R.id.red_packs_tv);
        await(() -> "已领取0/2个，共0/2000win币".contentEquals(count.getText()));
        detail.findViewById(R.id.send_red_pack_btn).performClick();
        await(() -> chats.stream().anyMatch(c -> c.type == PBGroupChatType.RED_PACK_AGAIN.getValue()));
    }

    /** The anchor service: with a headset on, a start gets a stream from the audio server and pushes; unplugging breaks it off with the code's dialog. */
    @Test
    public void audioLiveAnchorService() throws Exception {
        // a room of its own: chat screens of earlier tests, still in the seeded room, would hear the broadcast and stop it
        PBGroup group = new PBGroup.Builder(room()).groupId(String.valueOf(server.store.nextId())).build();
        GroupStore.of(server.store).groups.put(group.groupId, group);
        Robolectric.buildActivity(LiveAdActivity.class).setup();
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setWiredHeadsetOn(true);
        org.robolectric.android.controller.ServiceController<AudioLiveRecordService> service = Robolectric.buildService(AudioLiveRecordService.class).create();
        EventBus.post(new StartRecordEvent(server.url() + "audiolive/", group.groupId, group));
        await(() -> AudioLiveRecordService.isRecordingRoom(group.groupId), 1000); // a stream request and the publisher's start: slow under load
        assertTrue(shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(998) != null);
        audio.setWiredHeadsetOn(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent("android.intent.action.HEADSET_PLUG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!AudioLiveRecordService.isRecordingRoom(group.groupId));
        // among the dialogs shown: an earlier test's recorder thread may show its own one late
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("未接上耳机线, 直播中断")));
        service.destroy(); // as the app's stop does: its voice callback leaves the shared Voice (later tests record through it)
    }

    /** Presses the button for the given time (ms). */
    static void press(View button, int millis) throws InterruptedException {
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hold to talk in the live room's chat: a press under a second is refused; ten takes of 1.6 s in a row each arrive
     *  as a voice message. */
    @Test
    public void holdToTalk() throws Exception {
        PBGroup group = room();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the upload service the app starts (Robolectric leaves creating it to the test) takes the voice file
        Robolectric.buildService(com.braviro.bobo.qiniu.upload.MediaUploadService.class).create();
        LiveChatActivity live = Robolectric.buildActivity(LiveChatActivity.class, new android.content.Intent().putExtra("param_pbgroup_item", group)).setup().get();
        View record = live.findViewById(R.id.record);
        press(record, 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("录音时间太短"));
        Thread.sleep(1000);
        java.util.function.LongSupplier voices = () -> GroupStore.of(server.store).chatsOf(group.groupId).stream().filter(c -> c.type == PBGroupChatType.VOICE.getValue()).count();
        long before = voices.getAsLong();
        for (int take = 0; take < 10; take++) {
            press(record, 1600);
        }
        // the takes' saves, their uploads and the sends: up to 20 s under load
        await(() -> voices.getAsLong() == before + 10, 1000);
    }

    /** The intent as another activity gets it: through a parcel (its extras copied, as between activities on a device). */
    static android.content.Intent parcelled(android.content.Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return android.content.Intent.CREATOR.createFromParcel(parcel);
    }

    /** The live tab's 筛选 (football): the handicap pages list the matches' first handicaps; nothing chosen is refused; one chosen narrows the list to it. */
    @Test
    public void handicapFiltersNarrowTheLiveList() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        String[] keys = {"KEY_SELECTED_CONCEDE_POINTS", "KEY_SELECTED_BIG_SMALL"};
        for (int page = 1; page <= 2; page++) {
            host.findViewById(R.id.refresh_text_view).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
            android.app.Activity filter = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.filter.MatchFilterActivity.class, parcelled(asked.intent)).setup().get();
            android.support.v4.view.ViewPager pager = filter.findViewById(R.id.viewpager);
            pager.setCurrentItem(page);
            View shown = ((TabPagerAdapter) pager.getAdapter()).getFragment(page).getView();
            RecyclerView grid = shown.findViewById(R.id.recycler_view);
            await(() -> grid.getChildCount() > 1);
            shown.findViewById(R.id.mFilterClearButton).performClick();
            filter.findViewById(R.id.txt_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("至少要选择一个赛事", ShadowToast.getTextOfLatestToast());
            grid.getChildAt(1).findViewById(R.id.handicap_name).performClick();
            filter.findViewById(R.id.txt_confirm).performClick();
            assertEquals(101 + page, shadowOf(filter).getResultCode());
            java.util.Set<?> chosen = (java.util.Set<?>) shadowOf(filter).getResultIntent().getSerializableExtra(keys[page - 1]);
            assertEquals(1, chosen.size());
            shadowOf(host).receiveResult(asked.intent, 101 + page, parcelled(shadowOf(filter).getResultIntent()));
            boolean concede = page == 1;
            await(() -> {
                java.util.List<MatchListItem> items = ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) ((RecyclerView) host.findViewById(R.id.frv_matches)).getAdapter()).getInnerAdapter()).getItems();
                return items.stream().anyMatch(m -> m.getAd() == null) && items.stream().allMatch(m -> m.getAd() != null
                        || chosen.contains(concede ? m.getBuilder().rangQiuChuPanHandicap : m.getBuilder().daXiaoChuPanHandicap));
            });
        }
    }

    /** 篮球 on the live tab, then its repository: a league opens the basketball standings, whose tabs route basketball.html with the stage and filters the feeds give. */
    @Test
    public void basketballStandingsFromTheRepository() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        ((android.widget.RadioGroup) host.findViewById(R.id.tab_radio_group)).getChildAt(1).performClick();
        host.findViewById(R.id.live_main_repository).performClick();
        RepositoryActivity repo = Robolectric.buildActivity(RepositoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> repo.findViewById(2131755875) != null && ((RecyclerView) repo.findViewById(2131755875)).getChildCount() > 0);
        ((RecyclerView) repo.findViewById(2131755875)).getChildAt(0).performClick();
        RepositorySelectActivity area = Robolectric.buildActivity(RepositorySelectActivity.class, shadowOf(repo).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) area.findViewById(2131755872)).getChildAt(0).findViewById(R.id.rl_league_integral_container).performClick();
        android.app.Activity league = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity.class,
                shadowOf(area).getNextStartedActivity()).setup().get();
        android.support.v4.view.ViewPager pager = league.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        String routes = "";
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            View page = ((TabPagerAdapter) pager.getAdapter()).getFragment(tab).getView();
            await(() -> page != null && shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
            routes += shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl() + "|" + ((TextView) page.findViewById(R.id.tv_filter)).getText() + "|";
        }
        String query = "/1\\?season=2024-2025&lang=\\d+&kind=";
        assertTrue(routes, routes.matches("file:.*basketball.html#/basketballLeagueRank" + query + "\\|\\|.*basketballLeagueMatch" + query
                + "1&time=(\\d{4}-\\d\\d)&pid=\\|\\1\\|.*basketballLeagueTeam" + query + "1\\|\\|.*basketballLeaguePlayer" + query + "1&type=1\\|得分\\|"));
    }

    /** The league ids of the Live tab's listed matches. */
    static java.util.Set<String> leagueIds(android.app.Activity host) {
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (MatchListItem m : ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) ((RecyclerView) host.findViewById(R.id.frv_matches)).getAdapter()).getInnerAdapter()).getItems()) {
            if (m.getAd() == null) {
                ids.add(m.getBuilder().leagueId);
            }
        }
        return ids;
    }

    /** The live tab's 筛选 league page: 北单 lists that lottery's leagues only (中超 in, 西甲 out); 全部 then lists every league again. */
    @Test
    public void leagueFilterPageNarrowsTheLiveList() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        int[] tabs = {R.id.view_beijing, R.id.view_all_match};
        String[] listed = {"[103, 36, 60, 8]", "[103, 11, 31, 34, 36, 60, 8]"};
        for (int i = 0; i < 2; i++) {
            host.findViewById(R.id.refresh_text_view).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
            android.app.Activity filter = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.filter.MatchFilterActivity.class, parcelled(asked.intent)).setup().get();
            View page = ((TabPagerAdapter) ((android.support.v4.view.ViewPager) filter.findViewById(R.id.viewpager)).getAdapter()).getFragment(0).getView();
            page.findViewById(tabs[i]).performClick();
            boolean all = i == 1;
            await(() -> texts(page.findViewById(R.id.recyclerView)).contains("中超") && all == texts(page.findViewById(R.id.recyclerView)).contains("西甲"));
            filter.findViewById(R.id.txt_confirm).performClick();
            shadowOf(host).receiveResult(asked.intent, 101, parcelled(shadowOf(filter).getResultIntent()));
            String want = listed[i];
            await(() -> want.equals(leagueIds(host).toString()));
        }
    }

    /** The 关注 tab lists the matches followed on 即时 (GET_USER_FOLLOW_MATCH); its star unfollows and the row goes. */
    @Test
    public void followedTabListsFollowedMatches() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        String id = shown(host, 0);
        ((RecyclerView) host.findViewById(R.id.frv_matches)).getChildAt(0).findViewById(R.id.icon_favorite).performClick();
        await(() -> "关注赛事成功".equals(ShadowToast.getTextOfLatestToast()));
        android.support.v4.view.ViewPager pager = host.findViewById(R.id.slide_page);
        pager.setCurrentItem(1);
        RecyclerView followed = ((TabPagerAdapter) pager.getAdapter()).getFragment(1).getView().findViewById(R.id.frv_matches);
        LiveMatchListAdapter rows = (LiveMatchListAdapter) ((HeaderRecyclerAdapter) followed.getAdapter()).getInnerAdapter();
        BooleanSupplier listed = () -> rows.getItems().stream().anyMatch(m -> id.equals(m.getBuilder().matchId));
        await(listed);
        for (int i = 0; i < followed.getChildCount(); i++) {
            MatchListItem m = rows.getItem(followed.getChildAdapterPosition(followed.getChildAt(i)));
            if (m.getAd() == null && id.equals(m.getBuilder().matchId)) {
                followed.getChildAt(i).findViewById(R.id.icon_favorite).performClick();
            }
        }
        await(() -> !listed.getAsBoolean() && "取消赛事关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A pull on the Live tab's list asks the server again: a row shown with a stale score gets the server's. */
    @Test
    public void pullRefreshReloadsTheLiveList() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        LiveMatchListAdapter rows = (LiveMatchListAdapter) ((HeaderRecyclerAdapter) ((RecyclerView) host.findViewById(R.id.frv_matches)).getAdapter()).getInnerAdapter();
        BooleanSupplier stale = () -> rows.getItems().stream().anyMatch(m -> Integer.valueOf(77).equals(m.getBuilder().homeScore));
        rows.getItems().stream().filter(m -> m.getAd() == null).findFirst().get().getBuilder().homeScore(77);
        assertTrue(stale.getAsBoolean());
        ((in.srain.cube.views.ptr.PtrFrameLayout) host.findViewById(R.id.pcfl_match_list)).autoRefresh(true, 0);
        await(() -> !stale.getAsBoolean());
    }

    /** The score service's feed reaches the Live tab's rows (a row shown at a stale score moves on to the feed's) and the open match detail's score line. */
    @Test
    public void scoreFeedReachesTheLiveList() throws Exception {
        RuntimeEnvironment.setQualifiers("+h2000dp");
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class,
                new android.content.Intent().putExtra("KEY_LIVE_MATCH", "1200003")).setup().get();
        await(() -> texts(detail.getWindow().getDecorView()).contains("利物浦|"));
        java.util.ArrayList<View> colons = new java.util.ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(colons, ":", View.FIND_VIEWS_WITH_TEXT);
        TextView line = (TextView) colons.get(0);
        line.setText("");
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        RecyclerView list = host.findViewById(R.id.frv_matches);
        LiveMatchListAdapter rows = (LiveMatchListAdapter) ((HeaderRecyclerAdapter) list.getAdapter()).getInnerAdapter();
        // the row shown at a stale score (set again when a list load of Home's start replaced the row meanwhile)
        await(() -> {
            if (!texts(list).contains("77:")) {
                rows.getItems().stream().filter(m -> "1200003".equals(m.getBuilder().matchId)).findFirst().get().getBuilder().homeScore(77);
                rows.notifyDataSetChanged();
            }
            return texts(list).contains("77:");
        });
        Robolectric.buildService(ScoreRefreshService.class).create();
        EventBus.post(new StartRefreshScoreEvent());
        await(() -> !texts(list).contains("77:") && line.getText().toString().matches("\\d+:\\d+"), 800);
    }

    /** A row under way shows the minute played (the served dates read as the app reads them, whatever this machine's zone): the 英超 match 30 minutes in shows 30'. */
    @Test
    public void liveRowsShowTheMinutePlayed() throws Exception {
        RuntimeEnvironment.setQualifiers("+h2000dp");
        android.app.Activity host = home();
        await(() -> rows(host) > 10);
        String shown = texts(host.findViewById(R.id.frv_matches));
        assertTrue(shown, shown.matches("(?s).*\\|3[01]'\\|.*") && !shown.contains("45+") && !shown.contains("90+"));
    }

    /** The live-match row shows the kick-off as served (yyyyMMddHHmmss); a match with no date shows none. */
    @Test
    public void liveMatchRowShowsTheKickOff() throws Exception {
        LiveMatchListAdapter adapter = new LiveMatchListAdapter(home());
        String shown = "";
        for (String date : new String[] {"20180618200000", ""}) {
            unnamed.BaseViewHolder<MatchListItem> row = adapter.newHolder(adapter.getContext(), null, 5);
            adapter.bindItem(row, 0, new MatchListItem(new PBMatch.Builder().matchId("1").status(0)
                    .homeTeamName("主队").awayTeamName("客队").matchDate(date)));
            shown += ((TextView) row.itemView.findViewById(R.id.status_text)).getText() + "|";
        }
        // 20:00 in GMT+8, the served time, shown in this machine's zone
        assertEquals(new java.text.SimpleDateFormat("MM月dd日 HH:mm").format(new java.util.Date(1529323200000L)) + "||", shown);
    }

    /** The weekly schedule's 筛选: every league of the day chosen, its second-tier matches (中超) join the first-tier ones. */
    @Test
    public void weeklyScheduleLeagueFilter() throws Exception {
        RuntimeEnvironment.setQualifiers("+h2000dp");
        WeeklyMatchActivity weekly = Robolectric.buildActivity(WeeklyMatchActivity.class).setup().get();
        RecyclerView list = weekly.findViewById(R.id.match_list);
        await(() -> texts(list).contains("英超"));
        assertTrue(!texts(list).contains("中超"));
        weekly.findViewById(R.id.right_text).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(weekly).getNextStartedActivityForResult();
        LeagueFilterActivity filter = Robolectric.buildActivity(LeagueFilterActivity.class, parcelled(asked.intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.league_select_all_button).performClick();
        filter.findViewById(R.id.right_text).performClick();
        shadowOf(weekly).receiveResult(asked.intent, 101, parcelled(shadowOf(filter).getResultIntent()));
        await(() -> texts(list).contains("中超") && texts(list).contains("英超"));
    }

    /** The repository's continent tabs list their own countries (亚洲: 中国); a country opens its league list. */
    @Test
    public void repositoryCountryLeagues() throws Exception {
        RepositoryActivity repo = Robolectric.buildActivity(RepositoryActivity.class).setup().get();
        await(() -> texts(repo.getWindow().getDecorView()).contains("英格兰"));
        android.support.v4.view.ViewPager pager = repo.findViewById(2131755400);
        pager.setCurrentItem(3);
        RecyclerView grid = ((TabPagerAdapter) pager.getAdapter()).getFragment(3).getView().findViewById(2131755875);
        await(() -> texts(grid).contains("中国|"));
        assertTrue(texts(grid), !texts(grid).contains("英格兰"));
        grid.getChildAt(0).performClick();
        RepositorySelectActivity country = Robolectric.buildActivity(RepositorySelectActivity.class, shadowOf(repo).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(country.getWindow().getDecorView());
        assertTrue(shown, shown.contains("中国赛事资料库") && shown.contains("中超") && !shown.contains("英超"));
    }

    /** Results' date picker: the oldest of the 7 days picked, its date and results show and ◀ is at the front edge. */
    @Test
    public void finishedResultsDatePicker() throws Exception {
        FinishScoreActivity finish = Robolectric.buildActivity(FinishScoreActivity.class).setup().get();
        finish.findViewById(R.id.tv_date).performClick();
        android.widget.ListView days = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        shadowOf(days).performItemClick(7);
        String oldest = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 7 * 86_400_000L));
        assertTrue(((TextView) finish.findViewById(R.id.tv_date)).getText().toString().startsWith(oldest));
        // that day's result: 西甲's 塞维利亚 v 巴萨 at 11:00
        await(() -> texts(finish.findViewById(R.id.match_list)).contains("塞维利亚|"));
        finish.findViewById(R.id.iv_prev_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经到达最前页，请往后翻", ShadowToast.getTextOfLatestToast());
    }

    /** 篮球's 筛选 opens the league filter with its match types: NBA chosen, the list keeps the NBA's matches only. */
    @Test
    public void basketballLeagueFilter() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        ((android.widget.RadioGroup) host.findViewById(R.id.tab_radio_group)).getChildAt(1).performClick();
        await(() -> "[1, 5]".equals(leagueIds(host).toString()));
        host.findViewById(R.id.refresh_text_view).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        LeagueFilterActivity filter = Robolectric.buildActivity(LeagueFilterActivity.class, parcelled(asked.intent)).setup().get();
        filter.findViewById(R.id.league_sport_tab).performClick();
        await(() -> texts(filter.findViewById(R.id.lst_league_filter)).contains("NBA") && !texts(filter.findViewById(R.id.lst_league_filter)).contains("CBA"));
        filter.findViewById(R.id.right_text).performClick();
        shadowOf(host).receiveResult(asked.intent, 101, parcelled(shadowOf(filter).getResultIntent()));
        await(() -> "[1]".equals(leagueIds(host).toString()));
    }

    /** Match detail's 积分 tab opens the standings of the match's league, found in the repository feed. */
    @Test
    public void matchDetailPointsTabOpensStandings() throws Exception {
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class,
                new android.content.Intent().putExtra("KEY_LIVE_MATCH", "1200003")).setup().get();
        await(() -> texts(detail.getWindow().getDecorView()).contains("利物浦|"));
        ((com.braviro.commonui.view.tab.SmartTabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(4).performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("英超", ((unnamed.LeagueItem) next.getSerializableExtra("KEY_LEAGUE_INTEGRAL_DATA")).getPbLeague().name);
        // its 赛程 offers the rounds of its six teams (a double round robin), its 射手榜 page gets the scorers of its results
        android.app.Activity league = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity.class, next).setup().get();
        android.support.v4.view.ViewPager pager = league.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        View fixtures = ((TabPagerAdapter) pager.getAdapter()).getFragment(1).getView();
        await(() -> fixtures != null && ((TextView) fixtures.findViewById(R.id.tv_spinner_other)).getText().toString().startsWith("第"));
        fixtures.findViewById(R.id.tv_spinner_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView rounds = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals("第10轮", rounds.getItemAtPosition(rounds.getCount() - 1));
        pager.setCurrentItem(4);
        View archer = ((TabPagerAdapter) pager.getAdapter()).getFragment(4).getView();
        await(() -> archer != null && String.valueOf(shadowOf((WebView) archer.findViewById(R.id.wb_page)).getLastLoadedUrl())
                .matches("(?s).*1\\^[^^!]+\\^(曼联|切尔西|阿森纳|利物浦|热刺|曼城)\\^[1-9].*"));
        assertTrue(!shadowOf((WebView) archer.findViewById(R.id.wb_page)).getLastLoadedUrl().contains("球员甲"));
    }

    /** The live room of a locked group: FAST_ENTER_GROUP_MATCH refuses it, the server's message shows and the room closes. */
    @Test
    public void lockedGroupRoomCloses() throws Exception {
        PBGroup group = new PBGroup.Builder(room()).groupId(String.valueOf(server.store.nextId())).isLock(true).build();
        GroupStore.of(server.store).groups.put(group.groupId, group);
        LiveChatActivity live = Robolectric.buildActivity(LiveChatActivity.class, new android.content.Intent().putExtra("param_pbgroup_item", group)).setup().get();
        await(live::isFinishing);
        assertEquals("该群组已被锁定", ShadowToast.getTextOfLatestToast());
    }

    /** The odds page's row (the page's clickCallback with the odds id) opens its detail page on its route; a swipe right closes it. */
    @Test
    public void oddsDetailOpensAndSwipesAway() throws Exception {
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class,
                new android.content.Intent().putExtra("KEY_LIVE_MATCH", "1200003")).setup().get();
        await(() -> texts(detail.getWindow().getDecorView()).contains("指数"));
        android.support.v4.view.ViewPager pager = detail.findViewById(2131755400);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager companies = ((TabPagerAdapter) pager.getAdapter()).getFragment(3).getView().findViewById(R.id.vp_view_pager);
        View odds = ((TabPagerAdapter) companies.getAdapter()).getFragment(0).getView();
        ((BridgeWebView) odds.findViewById(R.id.webView)).handlerReturnData("yy://return/" + java.net.URLEncoder.encode("[{\"handlerName\":\"clickCallback\",\"data\":\"3\"}]", "UTF-8"));
        WebView page = odds.findViewById(R.id.webView_detail);
        assertEquals(View.VISIBLE, page.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().matches(".*football.html#/matchDetailIndex/1200003/3/\\d+"));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 200, 10, 0));
        assertEquals(View.GONE, page.getVisibility());
    }

    /** 篮球: the score service's basketball feed reaches a listed match (the feed's ids are bare, the app keys basketball matches "b_" + id). */
    @Test
    public void basketballScoreFeedReachesTheList() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        ((android.widget.RadioGroup) host.findViewById(R.id.tab_radio_group)).getChildAt(1).performClick();
        await(() -> "[1, 5]".equals(leagueIds(host).toString()));
        MatchListItem scored = ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) ((RecyclerView) host.findViewById(R.id.frv_matches)).getAdapter()).getInnerAdapter())
                .getItems().stream().filter(m -> m.getAd() == null && m.getBuilder().homeScore > 0).findFirst().get();
        scored.getBuilder().homeScore(777);
        Robolectric.buildService(ScoreRefreshService.class).create();
        EventBus.post(new StartRefreshScoreEvent());
        await(() -> scored.getBuilder().homeScore != 777, 800);
    }

    /** The football 筛选's league page: after 全不选 counts every match as left out, a new tab (北单) comes up all chosen, so 0 are left out. */
    @Test
    public void leagueFilterPageTabSwitchCountsNoneLeftOut() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        host.findViewById(R.id.refresh_text_view).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        android.app.Activity filter = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.filter.MatchFilterActivity.class, parcelled(asked.intent)).setup().get();
        View page = ((TabPagerAdapter) ((android.support.v4.view.ViewPager) filter.findViewById(R.id.viewpager)).getAdapter()).getFragment(0).getView();
        await(() -> texts(page.findViewById(R.id.recyclerView)).contains("西甲"));
        TextView count = page.findViewById(R.id.txt_game_count);
        page.findViewById(R.id.txt_select_clean).performClick();
        assertTrue(count.getText().toString(), Integer.parseInt(count.getText().toString()) > 0);
        page.findViewById(R.id.view_beijing).performClick();
        await(() -> texts(page.findViewById(R.id.recyclerView)).contains("中超") && !texts(page.findViewById(R.id.recyclerView)).contains("西甲"));
        assertEquals("0", count.getText().toString());
    }

    /** The basketball 筛选 (league filter screen): after 全不选 counts every match as left out, a new tab (NBA) comes up all chosen, so 0 are left out. */
    @Test
    public void leagueFilterTabSwitchCountsNoneLeftOut() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        ((android.widget.RadioGroup) host.findViewById(R.id.tab_radio_group)).getChildAt(1).performClick();
        await(() -> "[1, 5]".equals(leagueIds(host).toString()));
        host.findViewById(R.id.refresh_text_view).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        LeagueFilterActivity filter = Robolectric.buildActivity(LeagueFilterActivity.class, parcelled(asked.intent)).setup().get();
        await(() -> texts(filter.findViewById(R.id.lst_league_filter)).contains("CBA"));
        TextView count = filter.findViewById(R.id.league_selected_count);
        filter.findViewById(R.id.league_clear_button).performClick();
        assertTrue(count.getText().toString(), Integer.parseInt(count.getText().toString()) > 0);
        filter.findViewById(R.id.league_sport_tab).performClick();
        await(() -> texts(filter.findViewById(R.id.lst_league_filter)).contains("NBA") && !texts(filter.findViewById(R.id.lst_league_filter)).contains("CBA"));
        assertEquals("0", count.getText().toString());
    }

    /** The anchor service stopped while pushing (as the system stops it) ends the live: the room no longer counts as recording. */
    @Test
    public void audioLiveEndsWhenTheAnchorServiceStops() throws Exception {
        PBGroup group = new PBGroup.Builder(room()).groupId(String.valueOf(server.store.nextId())).build();
        GroupStore.of(server.store).groups.put(group.groupId, group);
        Robolectric.buildActivity(LiveAdActivity.class).setup();
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setWiredHeadsetOn(true);
        org.robolectric.android.controller.ServiceController<AudioLiveRecordService> service = Robolectric.buildService(AudioLiveRecordService.class).create();
        EventBus.post(new StartRecordEvent(server.url() + "audiolive/", group.groupId, group));
        await(() -> AudioLiveRecordService.isRecordingRoom(group.groupId), 1000);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        audio.setWiredHeadsetOn(false);
        assertTrue(!AudioLiveRecordService.isRecordingRoom(group.groupId));
    }

    /** 篮球: a score poll that brings the NBA match under way no change posts none for it: its open detail's score line is left as it is. */
    @Test
    public void basketballScoreFeedLeavesUnchangedMatches() throws Exception {
        android.app.Activity host = home();
        await(() -> rows(host) > 0);
        ((android.widget.RadioGroup) host.findViewById(R.id.tab_radio_group)).getChildAt(1).performClick();
        await(() -> "[1, 5]".equals(leagueIds(host).toString()));
        java.util.List<MatchListItem> items = ((LiveMatchListAdapter) ((HeaderRecyclerAdapter) ((RecyclerView) host.findViewById(R.id.frv_matches)).getAdapter()).getInnerAdapter()).getItems();
        MatchListItem playing = items.stream().filter(m -> m.getAd() == null && "1".equals(m.getBuilder().leagueId) && m.getBuilder().status > 0).findFirst().get();
        MatchListItem scored = items.stream().filter(m -> m.getAd() == null && m != playing && m.getBuilder().homeScore > 0).findFirst().get();
        LiveGroupActivity detail = Robolectric.buildActivity(LiveGroupActivity.class, new android.content.Intent().putExtra("KEY_LIVE_MATCH", playing.getBuilder().matchId)).setup().get();
        TextView line = detail.findViewById(2131755645);
        await(() -> line.getText().toString().matches("\\d+:\\d+"));
        line.setText("");
        scored.getBuilder().homeScore(777);
        Robolectric.buildService(ScoreRefreshService.class).create();
        EventBus.post(new StartRefreshScoreEvent());
        await(() -> scored.getBuilder().homeScore != 777, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", line.getText().toString());
    }

    /** A room whose match has a video channel: once the player is ready the match is played, here one not yet
     *  started shows its tip. */
    @Test
    public void liveRoomVideoStartsWhenThePlayerIsReady() throws Exception {
        PBGroup group = new PBGroup.Builder(room()).groupId(String.valueOf(server.store.nextId())).currentMatchId("1200005").build();
        GroupStore.of(server.store).groups.put(group.groupId, group);
        LiveChatActivity live = Robolectric.buildActivity(LiveChatActivity.class, new android.content.Intent().putExtra("param_pbgroup_item", group)).setup().get();
        await(() -> texts(live.getWindow().getDecorView()).contains("比赛未开始，暂无视频"));
    }

    /** A video stopped while it plays stays stopped when its surface comes back (the app back from the background). */
    @Test
    public void stoppedVideoStaysStoppedWhenItsSurfaceReturns() throws Exception {
        String url = "http://video.example/live/1200005.m3u8";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        com.braviro.bobo.view.SurfaceVideoView video = new com.braviro.bobo.view.SurfaceVideoView(RuntimeEnvironment.getApplication());
        video.surfaceCreated(video.getHolder());
        video.setVideoPath(url);
        await(video::isPlaying);
        video.stopPlayback();
        video.surfaceDestroyed(video.getHolder());
        video.surfaceCreated(video.getHolder());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!video.isPlaying());
    }

}
