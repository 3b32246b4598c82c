/*
 * Drives the home screen and app-wide services, receivers and crash handling under Robolectric,
 * against the replacement server that StartApp starts once for this class. Two helpers move time:
 * idle advances the main looper's virtual clock so delayed posts fire, and await sleeps in real
 * time while idling, so replies from network threads get delivered. Robolectric records activity
 * and service starts but does not run them, so tests take them off the shadow application's queue
 * and build them explicitly. AppContext.messageNum, the stored user, the crash counter and the
 * activity stack are static, so tests reset what they set for the tests after them.
 */
package com.braviro.bobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.modules.main.ui.ExitActivity;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.push.PBMessageAction;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.push.MessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

import unnamed.ActivityStack;
import unnamed.CacheDirProvider;
import unnamed.EventBus;
import unnamed.MessageTab;
import unnamed.NetworkChangeEvent;
import unnamed.RefreshEvent;

/** Home's own jobs (tabs, badge, notice, exit, signature check) and the app-wide services and receivers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // Uses the same server setup as StartApp, so the settings point at the replacement before
        // any test here runs.
        StartApp.startServer();
        // Rx timers (RxThreadUtils.postDelay's waits) on the main looper's clock, which idle(ms) moves
        RxJavaHooks.setOnComputationScheduler(scheduler -> AndroidSchedulers.mainThread());
    }

    @AfterClass
    public static void stopServer() {
        // Removing the hook before the server stops gives later test classes RxJava's default
        // computation scheduler again.
        RxJavaHooks.setOnComputationScheduler(null);
        StartApp.stopServer();
    }

    /**
     * Runs every main-looper task due within millis of virtual time; idle(0) runs only what is
     * already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls at most 100 times, 50 ms of real time apart, idling the looper each round; after about
     * 5 s it fails if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each call creates, starts and resumes a new HomeActivity instance.
     */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Takes one recorded activity start off the shadow application's queue, or null when none is
     * left; each call consumes that entry.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsSwitch() {
        HomeActivity home = home();
        // Before any tab is clicked, Home shows the live-match fragment.
        assertEquals("LiveMainMatchFragment", home.getCurrentFragment().getClass().getSimpleName());
        // tabs and shown pair up by index; radioButton2 is not clicked here.
        int[] tabs = {R.id.radioButton1, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
        String[] shown = {"GroupsMainFragment", "MessageMainFragment", "KingPanHomeFragment", "UserMainFragment"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // The fragment switch is posted by the click, so it must run before the current
            // fragment is read.
            idle(0);
            assertEquals(shown[i], home.getCurrentFragment().getClass().getSimpleName());
        }
    }

    @Test
    public void signatureCheckClosesTheApp() {
        HomeActivity home = home();
        // The signature check's toast is up once 100 ms of posted work has run.
        idle(100);
        assertEquals("请卸载后从官网安装", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted()); // the exit waits 3 s
        // 3000 ms from the toast covers the exit's wait, so ExitActivity is now the queued start.
        idle(3000);
        Intent next = nextStarted();
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        // ExitActivity is created from that intent before Home's finishing state is checked.
        Robolectric.buildActivity(ExitActivity.class, next).setup();
        assertTrue(home.isFinishing());
    }

    @Test
    public void unreadBadgeForLoggedInUser() {
        // The count is set before Home is built, and reset to 0 at the end for later tests.
        AppContext.messageNum = 5;
        // With no stored user the badge stays hidden even though the count is 5.
        assertEquals(View.GONE, home().getBinding().titleText.getVisibility());
        AppContext.component().userSession().storeUser(new PBWinUser.Builder().userId("7").userName("u7").build());
        // A new Home is built after the user is stored, and its badge shows the count.
        TextView badge = home().getBinding().titleText;
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        AppContext.messageNum = 0;
    }

    /** A login from Home asks the server for the user's statistic: the badge shows the unread notices it holds. */
    @Test
    public void loginBringsTheUnreadCountFromTheServer() throws Exception {
        PBWinUser uli = UserCentreTest.user("uli", "secret30", null);
        // uli joins two groups (the first join's welcome: unread), then one's owner chats (uli's row of it: unread; the other's stays read)
        com.braviro.bobo.protocol.group.PBGroup group = GroupScreensTest.group("英超球迷会");
        com.braviro.bobo.modules.message.MessageJobsTest.join(GroupScreensTest.group("NBA篮球圈"), uli);
        com.braviro.bobo.modules.message.MessageJobsTest.join(group, uli);
        com.braviro.bobo.modules.message.MessageJobsTest.answered(cb -> AppContext.component().groupChatManager().sendChat(
                new com.braviro.bobo.protocol.chat.PBGroupChat.Builder().type(0).groupId(group.groupId).text("欢迎").fromUser(group.createUser).build(), cb));
        // Home exists before the login; the badge checked below belongs to this instance.
        HomeActivity home = home();
        com.braviro.bobo.modules.user.activity.login.LoginActivity login =
                Robolectric.buildActivity(com.braviro.bobo.modules.user.activity.login.LoginActivity.class).setup().get();
        // The values go into the fields exactly as named here; titleText is the view whose click
        // sends the login.
        login.getBinding().passwordInput.setText("uli");
        login.getBinding().accountInput.setText("secret30");
        login.getBinding().titleText.performClick();
        TextView badge = home.getBinding().titleText;
        // The login and the statistic request answer on network threads, so this polls instead of
        // idling once.
        await(() -> badge.getVisibility() == View.VISIBLE);
        // "2" counts the two unread items set up above: the first join's welcome and uli's row of
        // the owner's chat.
        assertEquals("2", badge.getText().toString());
        AppContext.messageNum = 0;
        // Clearing the count and the user leaves later tests logged out with no unread.
        AppContext.component().userSession().clearUser();
    }

    @Test
    public void stopServiceNoticeOpensWebPage() throws Exception {
        // The replaced config points the home notice at a page on this server;
        // iOSHasReviewingVersion false shows the new config has arrived.
        StartApp.server.on(PBWinMessageType.GET_BASIC_CONFIG, (request, payload) -> new PBBasicConfig.Builder()
                .iOSHasReviewingVersion(false).androidAdStayTimeAtSplash(0).homeNoticeUrl(StartApp.server.url() + "notice").build());
        AppContext.component().configManager().requestBasicConfig();
        await(() -> !AppContext.component().configManager().getConfig().iOSHasReviewingVersion);
        // Home is built only once that config is stored, so its notice dialog uses this URL.
        home();
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("停运公告", ((TextView) notice.findViewById(R.id.tv_dialog_title)).getText().toString());
        notice.findViewById(R.id.btn_dialog_sure).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The sure button passes the notice URL in the KEY_LIVE_MATCH_AD_URL extra.
        assertEquals(StartApp.server.url() + "notice", web.getStringExtra("KEY_LIVE_MATCH_AD_URL"));
        Robolectric.buildActivity(WebViewActivity.class, web).setup();
        // A second page built without that extra gives the toast checked below.
        Robolectric.buildActivity(WebViewActivity.class).setup();
        idle(0);
        assertEquals("访问链接错误", ShadowToast.getTextOfLatestToast());
    }

    /** The web page leads to a QQ link while no app that takes it is installed: a toast says so, the page stays. */
    @Test
    public void webPageQqLinkWithoutQqToasts() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("KEY_LIVE_MATCH_AD_URL", StartApp.server.url() + "notice")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a start resolves as on a device: nothing here takes the link
        android.webkit.WebView web = page.getBinding().webView;
        // true means the client handles the link itself instead of loading it in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Fk%3Dabc"));
        idle(0);
        assertEquals("您未安装QQ或版本过低", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void backAsksThenExits() {
        HomeActivity home = home();
        // Back shows a confirmation dialog instead of leaving at once.
        home.onBackPressed();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) ask.findViewById(R.id.tv_dialog_msg)).getText().toString().startsWith("是否退出"));
        ask.findViewById(R.id.btn_dialog_sure).performClick();
        idle(200);
        Intent exit = nextStarted();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // ExitActivity finishes itself as soon as it is set up, and Home is finishing too.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backgroundServicesStartAfterStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2600 ms of virtual time lets the delayed service starts queued after startup happen.
        idle(2600);
        List<String> started = new ArrayList<>();
        // Drains the queue of started services, one intent per pass, until it returns null.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getShortClassName());
            // Android then creates and starts each one
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
        }
        idle(100);
        // Sorting makes the check independent of start order.
        Collections.sort(started);
        assertEquals("[.modules.audiolive.AudioLiveRecordService, .modules.groupchat.socketio.ChatService, "
                + ".modules.live.service.OddsRefreshService, .modules.live.service.ScoreRefreshService]", started.toString());
    }

    /**
     * Records each event of these two types that reaches it, in arrival order.
     */
    public static class Events {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(NetworkChangeEvent event) {
            got.add(event);
        }

        @Subscribe
        public void on(RefreshEvent event) {
            got.add(event);
        }
    }

    @Test
    public void receiversPostTheirEvents() {
        Application app = RuntimeEnvironment.getApplication();
        Events events = new Events();
        EventBus.register(events);
        // The connectivity broadcast must post exactly one NetworkChangeEvent.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(1, events.got.size());
        assertTrue(events.got.get(0) instanceof NetworkChangeEvent);
        // These two broadcasts add one event in total: a RefreshEvent from one of them, nothing
        // from the other.
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        idle(0);
        assertEquals(2, events.got.size());
        assertTrue(events.got.get(1) instanceof RefreshEvent);
    }

    /** The push SDK hands notification taps on from its message-handling IntentService. */
    public static class PushHandler extends IntentService {
        public PushHandler() {
            super("push");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
        }
    }

    @Test
    public void pushTapOpensLiveTabOrOfficialMessages() {
        // The created service is the context handed to the receiver, as the push SDK would pass
        // it.
        PushHandler app = Robolectric.buildService(PushHandler.class).create().get();
        // no Home left over from the other tests of this run
        for (Activity home; (home = ActivityStack.getActivity(HomeActivity.class)) != null; ) {
            ActivityStack.remove(home);
        }
        // A new message carries no messageAction extra, which leads to Home on the live tab.
        MiPushMessage message = new MiPushMessage();
        new MessageReceiver().onNotificationMessageClicked(app, message);
        Intent live = nextStarted();
        assertEquals(HomeActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(MessageTab.Live.getCode(), live.getIntExtra("KEY_FRAGMENT_SHOW", -1));
        // The extra is set on the same message, so the second tap carries the official-page
        // action.
        message.getExtra().put("messageAction", String.valueOf(PBMessageAction.OFFICIAL_PAGE.getValue()));
        new MessageReceiver().onNotificationMessageClicked(app, message);
        // the latest first: the official messages, above Home started before them
        assertEquals("OfficialMsgActivity", nextStarted().getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The crash handler ends the process with System.exit: here that call is stopped and seen. */
    static boolean crash() {
        // Allows every permission check and turns System.exit into an exception carrying the
        // status.
        SecurityManager stopExit = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(stopExit);
        try {
            // Returns false if the handler comes back without calling System.exit.
            AppContext.handleUncaughtException(Thread.currentThread(), new RuntimeException("crash"));
            return false;
        } catch (SecurityException exited) {
            return true;
        } finally {
            // The manager is removed on every path, so it stays in force only for this call.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void crashRestartsHomeAndThirdCrashWipesData() {
        // The first crash queues a restart of Home flagged as a new task.
        assertTrue(crash());
        Intent restart = nextStarted();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(crash());
        // After two crashes the persisted counter reads 2.
        assertEquals(2, CacheDirProvider.getInt("key_app_crash_count", 0));
        // Drops the second restart so that after the third crash the queue can be checked as
        // empty.
        nextStarted();
        assertTrue(crash());
        // The third crash starts nothing and puts the counter back to 0.
        assertEquals(null, nextStarted());
        assertEquals(0, CacheDirProvider.getInt("key_app_crash_count", 0));
    }
}
