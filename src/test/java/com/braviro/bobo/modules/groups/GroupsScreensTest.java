/*
 * Drives the app's group, chat and post screens under Robolectric against a StubServer that is
 * started once for the whole class, and checks both what the screens show and what reaches the
 * server's store. Before any test runs, startServer points the app's server, chat and upload
 * addresses at that stub through system properties. Each test seeds `server.store` (groups,
 * members, chats, users), puts a user into the app's session and opens a screen with the AppCompat
 * theme. It then polls, pumping the main looper with `idle` or `StartApp.waitFor`, until the store
 * or the view tree shows the result. All tests share one server and store, so changes a test
 * makes, such as added members or silence hours, stay visible to tests that run after it.
 */
package com.braviro.bobo.modules.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.groups.activity.create.GroupsCreateFirstActivity;
import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity;
import com.braviro.bobo.modules.groups.activity.post.PostSendActivity;
import com.braviro.bobo.modules.groups.activity.report.GroupReportActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.stubserver.GroupStore;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The groups part's screens against the replacement server, one short test per job. */
@RunWith(RobolectricTestRunner.class)
public class GroupsScreensTest {
    /**
     * Set in startServer before any test runs and shared by every test; tests read and change
     * `store` directly to seed data and to check what the app sent.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // `start()` returns the server itself, so the field holds a running instance.
        server = new StubServer(0).start();
        // These properties have to be in place before a screen opens. Both HTTP servers point at
        // the same `api/` path on the stub, and uploads go to its `qiniu/` path.
        System.setProperty("bobo.config.USER_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.TRAFFIC_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.CHAT_SERVER_URL", server.chatUrl());
        System.setProperty("qiniu.upload.url", server.url() + "qiniu/");
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test, whatever the earlier tests did.
        server.stop();
    }

    /** Runs the main looper for millis, in steps, letting network answers come back. */
    static void idle(long millis) throws InterruptedException {
        // Each step sleeps 50 ms of real time, which lets network threads deliver answers, and
        // then runs main-looper tasks due within 50 ms of shadow clock. A length is rounded up to
        // whole steps: idle(120) runs steps at t = 0, 50 and 100, so 150 ms.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Returns every visible non-empty text under the view, in depth-first order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view cuts off its whole subtree, so text inside a GONE overlay is never
        // reported. Only the view's own flag is checked, so a call made directly on a child of a
        // hidden parent still reports that child.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so typed input and button labels are collected too.
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A user of the server, logged in on the app. */
    static PBWinUser login(String name, long coins) {
        // The user is put into the server's store under the numeric id and also made the app's
        // session user. Each call replaces the previous session user.
        long id = server.store.nextId();
        PBWinUser user = new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).winCoins(coins).build();
        server.store.users.put(id, user);
        AppContext.component().userSession().storeUser(user);
        return user;
    }

    /** A plain host activity with the app's AppCompat theme (the design widgets need it). */
    static FragmentActivity host() {
        // The theme has to be set before `setup()`, because setup runs onCreate, which inflates
        // the layout.
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.braviro.bobo.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    static PBGroup group(String name) {
        // This is a linear scan by exact name that returns the first match. Names that the store
        // doesn't hold fail the test at once.
        for (PBGroup g : GroupStore.of(server.store).groups.values()) {
            if (g.name.equals(name)) {
                return g;
            }
        }
        // Failing with AssertionError here stops a test before it opens a screen with a null
        // group.
        throw new AssertionError("no group " + name);
    }

    /**
     * Follows the same order as `host()`: theme first, then `setup()` drives the screen to
     * resumed.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controller.get().setTheme(com.braviro.bobo.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    static Intent withGroup(Class<?> screen, String key, PBGroup group) {
        // The intent targets the screen through the application context and carries the group
        // under the key the screen reads.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra(key, group);
    }

    /**
     * Returns the first EditText in depth-first order, whatever its visibility, or null if there
     * is none.
     */
    static android.widget.EditText findEdit(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void memberListShowsTheOwner() throws Exception {
        // A fresh user with zero coins is enough, because the member list only needs a logged-in
        // session.
        login("成员", 0);
        Activity screen = open(GroupMemberListActivity.class, withGroup(GroupMemberListActivity.class, "param_pbgroup_item", group("英超球迷会")));
        // The screen loads members over the network, so the test polls first. It then reads the
        // texts again so a failure message lists what was shown.
        com.braviro.bobo.StartApp.waitFor(() -> texts(screen.getWindow().getDecorView()).contains("群主小王"), 500);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== members: " + shown);
        assertTrue(shown.toString(), shown.contains("群主小王"));
    }

    static View findText(View view, String text) {
        // Unlike `collect`, this ignores visibility. `contentEquals` compares the CharSequence
        // itself, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the dialog's positive button: the last clickable text that is not the message or a cancel. */
    static void clickText(View root, List<String> texts) {
        // The labels are tried in this fixed order, and the first one found anywhere under root is
        // clicked. When the label's view is not clickable itself, its parent's click is performed
        // instead.
        for (String t : new String[]{"确定", "确认", "退出", "OK"}) {
            View v = findText(root, t);
            if (v != null) {
                (v.isClickable() ? v : (View) v.getParent()).performClick();
                return;
            }
        }
        // `texts` is used only in this failure message.
        throw new AssertionError("no positive button in " + texts);
    }

    /** Creating without an avatar is refused with the code's message; editing sends only the changed field. */
    @Test
    public void createChecksThenEditSendsTheChange() throws Exception {
        // The group types and limits from the config have to be loaded before the create screen
        // opens.
        com.braviro.bobo.GroupScreensTest.loadConfig();
        PBGroup group = group("NBA篮球圈");
        // Only the group's creator may edit it. The creator's string id is parsed back to the
        // store's long key.
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Class<com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity> second =
                com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity.class;
        // Without a group extra the second step runs in create mode. With `SPORT_TYPE_SELECT` 1
        // and no avatar picked, the right top-bar action should only raise a toast.
        Activity create = open(second, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), second).putExtra("SPORT_TYPE_SELECT", 1));
        idle(500);
        ((com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity) create).onClickTopBarRightText(create.findViewById(com.braviro.bobo.R.id.right_text));
        // The toast is posted on the main looper, so it can be read only after idling.
        idle(300);
        assertEquals("请上传群组头像", ShadowToast.getTextOfLatestToast());

        // Passing the group under `param_pbgroup_item` opens the same screen in edit mode. The 800
        // ms idle lets it fill its fields before they are changed.
        Activity edit = open(second, withGroup(second, "param_pbgroup_item", group));
        idle(800);
        System.out.println("== edit group: " + texts(edit.getWindow().getDecorView()));
        ((TextView) edit.findViewById(com.braviro.bobo.R.id.descInput)).setText("篮球迷的家");
        ((android.widget.CheckBox) edit.findViewById(com.braviro.bobo.R.id.agreementCheckBox)).setChecked(true);
        ((com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity) edit).onClickTopBarRightText(edit.findViewById(com.braviro.bobo.R.id.right_text));
        // Polls the server's copy of the group. The name assert that follows checks that the
        // untouched field kept its value.
        com.braviro.bobo.StartApp.waitFor(() -> "篮球迷的家".equals(GroupStore.of(server.store).groups.get(group.groupId).desc), 500);
        PBGroup stored = GroupStore.of(server.store).groups.get(group.groupId);
        assertEquals("篮球迷的家", stored.desc);
        assertEquals("NBA篮球圈", stored.name);
    }

    /** The owner turns silence on in the owner settings; the group on the server is silenced. */
    @Test
    public void ownerTurnsSilenceOn() throws Exception {
        PBGroup group = group("英超球迷会");
        // The stored group gets start hour 8 and duration 3, while the intent still carries the
        // old object read on the line above.
        GroupStore.of(server.store).groups.put(group.groupId, new PBGroup.Builder(group).silenceStartHour(8).silenceDuration(3).build());
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Class<com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity> owner =
                com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity.class;
        com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity screen = open(owner, withGroup(owner, "param_pbgroup_item", group));
        // the group as the server keeps it (its silence hours) has reached the screen
        com.braviro.bobo.StartApp.waitFor(() -> "8:00".equals(screen.getBinding().ownerView.getText().toString()), 500);
        System.out.println("== owner settings: " + texts(screen.getWindow().getDecorView()));
        // Checking the box is all that is needed. Its listener has to send the change, which the
        // test sees only through the store's isSilence.
        screen.getBinding().muteCheck.setChecked(true);
        com.braviro.bobo.StartApp.waitFor(() -> Boolean.TRUE.equals(GroupStore.of(server.store).groups.get(group.groupId).isSilence), 500);
        PBGroup stored = GroupStore.of(server.store).groups.get(group.groupId);
        assertTrue(Boolean.TRUE.equals(stored.isSilence));
        assertEquals("英超球迷会", stored.name);
        screen.getBinding().ownerView.performClick(); // the picker opens at the saved hours; 22:00 and 8 hours are picked
        // The dialog is an `android.app.AlertDialog`, so its positive button can be reached below
        // through getButton.
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first NumberPicker found sits next to the second one in the same parent: child 0 is
        // the start hour and child 1 the duration.
        ViewGroup wheels = (ViewGroup) findPicker(picker.getWindow().getDecorView()).getParent();
        android.widget.NumberPicker start = (android.widget.NumberPicker) wheels.getChildAt(0), hours = (android.widget.NumberPicker) wheels.getChildAt(1);
        // The start wheel's value is the hour itself. The duration wheel is checked through its
        // displayed label, because its value is an index into those labels.
        assertEquals(8, start.getValue());
        assertEquals("3小时", hours.getDisplayedValues()[hours.getValue()]);
        start.setValue(22);
        // As the asserts below expect, wheel value 7 is saved as a duration of 8, so the duration
        // labels start at one hour for index 0.
        hours.setValue(7);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on the duration alone is enough, because both wheels go out in the same save.
        com.braviro.bobo.StartApp.waitFor(() -> Integer.valueOf(8).equals(GroupStore.of(server.store).groups.get(group.groupId).silenceDuration), 500);
        stored = GroupStore.of(server.store).groups.get(group.groupId);
        assertEquals(Integer.valueOf(22), stored.silenceStartHour);
        assertEquals(Integer.valueOf(8), stored.silenceDuration);
        assertTrue(Boolean.TRUE.equals(stored.isSilence));
        // Changing the hours leaves silence on, and the label shows the new start.
        assertTrue(screen.getBinding().muteCheck.isChecked());
        assertEquals("22:00", screen.getBinding().ownerView.getText().toString());
    }

    static android.widget.NumberPicker findPicker(View view) {
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void addMember(PBGroup group, PBWinUser user, long reward) {
        // Writes straight into the server's member map, keyed by user id, so a second call for the
        // same user replaces the entry. `rewardAmount` is what the reward board ranks by.
        GroupStore.of(server.store).membersOf(group.groupId).put(user.userId, new com.braviro.bobo.protocol.group.PBGroupMember.Builder()
                .groupId(group.groupId).user(user).status(1).role(0).noticeType(0).joinDate(1L).rewardAmount(reward).build());
    }

    /** The index page's tabs: the group's posts and its reward board. */
    @Test
    public void groupIndexListsPostsAndRanks() throws Exception {
        PBGroup group = group("英超球迷会");
        // The reward of 500 gives the new member a place on the reward board.
        addMember(group, login("打赏王", 0), 500L);
        Activity screen = open(GroupIndexActivity.class, withGroup(GroupIndexActivity.class, "param_pbgroup_item", group));
        // Reading only the pager keeps the screen's header text out of the checks. Each loop polls
        // for up to 50 × 100 ms.
        View pages = screen.findViewById(com.braviro.bobo.R.id.view_pager);
        for (int i = 0; i < 50 && !texts(pages).contains("周末英超前瞻"); i++) {
            idle(100);
        }
        // a free post: no paid-view hint
        assertTrue(texts(pages).toString(), texts(pages).contains("周末英超前瞻") && !texts(pages).contains("送即可查看"));
        // the weekly board loads once its tab is shown
        ((android.support.v4.view.ViewPager) pages).setCurrentItem(1);
        // The board's row is loaded only after the page change, so it is polled for separately.
        for (int i = 0; i < 50 && !texts(pages).contains("打赏王"); i++) {
            idle(100);
        }
        assertTrue(texts(pages).toString(), texts(pages).contains("打赏王"));
    }

    /** The avatar menu of a member's message: the group's owner, a super user, silences, locks and removes the member. */
    @Test
    public void avatarMenuSilencesLocksAndRemoves() throws Exception {
        PBGroup group = group("竞猜高手群");
        PBWinUser owner = server.store.users.get(Long.parseLong(group.createUser.userId));
        PBWinUser fan = login("闹事者", 0);
        addMember(group, fan, 0L);
        // The message is put into the store before the room opens, so it arrives with the room's
        // history and carries the fan as sender.
        GroupStore.of(server.store).chatsOf(group.groupId).add(new com.braviro.bobo.protocol.chat.PBGroupChat.Builder().type(0).text("刷屏刷屏")
                .chatId(GroupStore.of(server.store).nextChatId()).groupId(group.groupId).fromUser(fan).date(System.currentTimeMillis()).build());
        // The owner is made a super user in the store and in the session, because the actions need
        // both. The store copy is put back after the steps so later tests see the plain owner.
        PBWinUser superOwner = new PBWinUser.Builder(owner).isSuper(true).build();
        server.store.users.put(Long.parseLong(owner.userId), superOwner);
        AppContext.component().userSession().storeUser(superOwner);
        Activity room = GroupChatRoomTest.openRoom(group);
        // Each step is a menu label and the toast that confirms it. Removal has no toast to check
        // (null), so it is confirmed by the fan leaving the member map.
        String[][] steps = {{"禁言1天", "用户禁言成功"}, {"锁定用户", "锁定用户成功"}, {"移出群组", null}};
        for (String[] step : steps) {
            // The list is looked up again on each step. The avatar header is clicked in every row
            // holding the fan's message.
            android.view.ViewGroup list = GroupChatRoomTest.chatView(room).findViewById(com.braviro.bobo.R.id.list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("刷屏刷屏")) {
                    list.getChildAt(i).findViewById(com.braviro.bobo.R.id.chat_norma_header).performClick();
                }
            }
            // Picks the menu item by its label. The confirm dialog's sure button then sends the
            // request.
            com.braviro.bobo.GroupScreensTest.choose(step[0]);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.braviro.bobo.R.id.btn_dialog_sure).performClick();
            // The condition depends on the step: it waits for the expected toast, or for the fan
            // to drop out of the group's members.
            com.braviro.bobo.StartApp.waitFor(() -> step[1] != null ? step[1].equals(ShadowToast.getTextOfLatestToast())
                    : !GroupStore.of(server.store).membersOf(group.groupId).containsKey(fan.userId), 500);
            if (step[1] != null) {
                assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            }
        }
        server.store.users.put(Long.parseLong(owner.userId), owner);
        // The lock is recorded in the store's `locked` set, apart from the group membership.
        assertTrue(GroupStore.of(server.store).locked.contains(fan.userId));
        assertTrue(!GroupStore.of(server.store).membersOf(group.groupId).containsKey(fan.userId));
    }

    /** A member the owner removes while in the room is told why (911, the code's reason text). */
    @Test
    public void removedMemberSeesTheKickReason() throws Exception {
        PBGroup group = group("NBA篮球圈");
        PBWinUser fan = login("被移出者", 0);
        addMember(group, fan, 0L);
        Activity room = GroupChatRoomTest.openRoom(group);
        // Sends the request over HTTP as the group's creator, the way another device would, with
        // quit reason 1. A null response class means the answer is not parsed.
        GroupChatRoomTest.http(com.braviro.bobo.protocol.message.PBWinMessageType.QUIT_GROUP, new com.braviro.bobo.protocol.group.PBQuitGroupReq.Builder()
                .groupId(group.groupId).userId(fan.userId).requestUserId(group.createUser.userId).quitReason(1).build(), null);
        // Polls for up to 5 s until the reason text exists anywhere in the window.
        for (int i = 0; i < 50 && findText(room.getWindow().getDecorView(), "被群主踢出") == null; i++) {
            idle(100);
        }
        // the room's overlay, with the reason
        assertEquals(View.VISIBLE, ((View) findText(room.getWindow().getDecorView(), "被群主踢出").getParent()).getVisibility());
    }

    /** The chat status as last posted. */
    public static class ChatStatus {
        /**
         * MIN_VALUE marks that no event has come yet. The field is volatile because the bus may
         * deliver on a thread other than the test's.
         */
        volatile int last = Integer.MIN_VALUE;

        @org.greenrobot.eventbus.Subscribe
        public void on(unnamed.SocketStatusChangedEvent event) {
            last = event.status;
        }
    }

    /** The chat socket drops; the keep-alive service finds it down at its next check and connects it again. */
    @Test
    public void chatServiceReconnectsTheSocket() throws Exception {
        // The computation scheduler is replaced by a hand-driven clock, so the service's timed
        // check runs only when the test advances it.
        rx.schedulers.TestScheduler clock = new rx.schedulers.TestScheduler();
        rx.plugins.RxJavaHooks.setOnComputationScheduler(s -> clock);
        ChatStatus chat = new ChatStatus();
        // Registered before connecting, so the login status event can't be missed.
        unnamed.EventBus.register(chat);
        try {
            login("常在线", 0);
            open(GroupsCreateFirstActivity.class, new Intent());
            // Only onCreate is run on the service.
            Robolectric.buildService(com.braviro.bobo.modules.groupchat.socketio.ChatService.class).create();
            unnamed.OnlineStatusHolder status = AppContext.component().onlineStatusHolder();
            unnamed.SocketClient client = AppContext.component().socketClient();
            client.refreshChatServer();
            // the chat login (901) answered, so its status comes before the drop and not after it
            int logined = com.braviro.bobo.protocol.chat.PBGroupChatOnlineUserStatus.LOGINED.getValue();
            // Polls for up to 30 s until the socket is connected and the last posted status is
            // LOGINED.
            for (int i = 0; i < 300 && !(client.getSocket() != null && client.getSocket().connected() && chat.last == logined); i++) {
                idle(100);
            }
            assertTrue(status.isConnected());
            // The disconnect is made on the client side. The status holder has to notice it before
            // the clock is advanced.
            client.getSocket().disconnect();
            for (int i = 0; i < 50 && status.isConnected(); i++) {
                idle(100);
            }
            assertTrue(!status.isConnected());
            // Advancing two minutes of test time runs any computation-scheduled work due by then,
            // with no real wait. The idling that follows lets the reconnect complete.
            clock.advanceTimeBy(2, java.util.concurrent.TimeUnit.MINUTES);
            for (int i = 0; i < 100 && !status.isConnected(); i++) {
                idle(100);
            }
            assertTrue(status.isConnected());
        } finally {
            // Unregistering and resetting the hooks in finally keeps the test clock and the
            // subscriber out of later tests, even after a failure.
            unnamed.EventBus.unregister(chat);
            rx.plugins.RxJavaHooks.reset();
        }
    }

    /** A donation from the chat: more than the balance is refused; then the coins go to the member named. */
    @Test
    public void donationFromTheChat() throws Exception {
        PBGroup group = group("英超球迷会");
        PBWinUser owner = server.store.users.get(Long.parseLong(group.createUser.userId));
        // The fan starts with 1000 coins. 2000 is more than that and is refused locally; 300
        // should leave 1000 − 300 = 700.
        PBWinUser fan = login("捐赠者", 1000);
        addMember(group, fan, 0L);
        GroupChatRoomTest.openRoom(group);
        // The receiving user goes to the screen as the `key_receive_user` extra.
        Activity donate = open(com.braviro.bobo.modules.groupchat.activity.DonateActivity.class, new Intent().putExtra("key_receive_user", owner));
        TextView amount = donate.findViewById(com.braviro.bobo.R.id.chat_donate_amount);
        amount.setText("2000");
        donate.findViewById(com.braviro.bobo.R.id.chat_donate_submit).performClick();
        idle(100);
        assertEquals("您的win币不足", ShadowToast.getTextOfLatestToast());
        amount.setText("300");
        donate.findViewById(com.braviro.bobo.R.id.chat_donate_submit).performClick();
        // The screen finishes right after the click, before the server's answer, so the balances
        // are polled separately.
        assertTrue(donate.isFinishing());
        // The owner's expected balance is the value read before the donation plus 300.
        for (int i = 0; i < 100 && (server.store.users.get(Long.parseLong(fan.userId)).winCoins != 700L
                || server.store.users.get(Long.parseLong(owner.userId)).winCoins != owner.winCoins + 300L); i++) {
            idle(100);
        }
        assertEquals(700L, (long) server.store.users.get(Long.parseLong(fan.userId)).winCoins);
        assertEquals(owner.winCoins + 300L, (long) server.store.users.get(Long.parseLong(owner.userId)).winCoins);
    }

    /** The gallery answers the app's picker (MediaPickerActivity, started from the screen) with a PNG of the width. */
    static void pickFromGallery(Activity screen, int width) throws Exception {
        // The picker is built from the intent the screen just started, so it has to run right
        // after the click that opens it.
        Activity picker = Robolectric.buildActivity(unnamed.MediaPickerActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The width is part of the file name, so two picks of different widths each get their own
        // file.
        java.io.File photo = new java.io.File(screen.getCacheDir(), "gallery" + width + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // The bitmap is width × 20. PNG is lossless and ignores the quality argument.
            android.graphics.Bitmap.createBitmap(width, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Plays the gallery's answer to the picker, RESULT_OK with the file's URI, so the picker
        // can hand the photo on to the screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
    }

    /** The chat's more-options panel: its image button opens the gallery; the picked photo goes into the room. */
    @Test
    public void moreOptionsPanelSendsAPickedPhoto() throws Exception {
        PBGroup group = group("NBA篮球圈");
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        // The upload service has to exist before a photo is picked, because the picked image goes
        // out through it.
        Robolectric.buildService(com.braviro.bobo.qiniu.upload.MediaUploadService.class).create();
        Activity room = GroupChatRoomTest.openRoom(group);
        // The permissions are granted before the image action is clicked, so no permission prompt
        // is shown.
        shadowOf(room.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupChatRoomTest.chatView(room).findViewById(com.braviro.bobo.R.id.iv_toggle_more).performClick();
        idle(300);
        GroupChatRoomTest.chatView(room).findViewById(com.braviro.bobo.R.id.action_image).performClick();
        idle(300);
        pickFromGallery(room, 60);
        List<com.braviro.bobo.protocol.chat.PBGroupChat> chats = GroupStore.of(server.store).chatsOf(group.groupId);
        // The chat is found by the picked bitmap's width, 60, so it can't be mixed up with an
        // older image in the store.
        for (int i = 0; i < 100 && chats.stream().noneMatch(c -> c.image != null && c.width == 60f); i++) {
            idle(100);
        }
        assertTrue(chats.stream().anyMatch(c -> c.image != null && c.width == 60f && group.createUser.userId.equals(c.fromUser.userId)));
    }

    /** The first step lists the group types; one who owns the most groups is refused, another goes on with the type. */
    @Test
    public void createFirstStepChecksThenPassesTheType() throws Exception {
        com.braviro.bobo.GroupScreensTest.loadConfig();
        // The creator of this seeded group is expected to be at the server's limit on owned
        // groups.
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group("英超球迷会").createUser.userId)));
        Activity first = open(GroupsCreateFirstActivity.class, new Intent());
        android.widget.ListView types = first.findViewById(com.braviro.bobo.R.id.groups_list);
        assertEquals("篮球", ((com.braviro.bobo.protocol.group.PBGroupType) types.getItemAtPosition(1)).name);
        // Clicks position 1, the type checked above. The view argument may be null here because
        // the list ignores it.
        types.performItemClick(null, 1, 1);
        com.braviro.bobo.StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 500);
        assertEquals("创建的群组已达上限", ShadowToast.getTextOfLatestToast());
        // `getNextStartedActivity` consumes the intent, so a null proves the refusal started no
        // screen.
        assertTrue(shadowOf(first).getNextStartedActivity() == null);
        // A new user with no groups replaces the session. The same list and screen are reused.
        login("新群主", 0);
        types.performItemClick(null, 1, 1);
        // `peek` leaves the intent in place for the `get` below.
        for (int i = 0; i < 30 && shadowOf(first).peekNextStartedActivity() == null; i++) {
            idle(100);
        }
        // The chosen position, 1, is passed on as the type. -1 shows up if the extra is missing.
        assertEquals(1, shadowOf(first).getNextStartedActivity().getIntExtra("SPORT_TYPE_SELECT", -1));
    }

    /** The win-quiz hub's details screen lists the user's own bets. */
    @Test
    public void winQuizDetailsListTheBets() throws Exception {
        PBGroup group = group("英超球迷会");
        PBWinUser owner = server.store.users.get(Long.parseLong(group.createUser.userId));
        // The match list and the bet are set up over HTTP before the hub opens. The first quizable
        // match of sport type 0 is used.
        com.braviro.bobo.protocol.match.PBMatch match = GroupChatRoomTest.http(com.braviro.bobo.protocol.message.PBWinMessageType.WIN_QUIZ_LIST_QUIZ_MATCH,
                new com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchReq.Builder().groupId(group.groupId).sportType(0).build(),
                com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp.class).matches.get(0);
        GroupChatRoomTest.http(com.braviro.bobo.protocol.message.PBWinMessageType.WIN_QUIZ_USER_PLACE_MATCH, new com.braviro.bobo.protocol.quiz.PBWinUserPlaceMatchReq.Builder()
                .winUserQuiz(new com.braviro.bobo.protocol.quiz.PBWinUserQuiz.Builder().userId(owner.userId).groupId(group.groupId).matchId(match.matchId)
                        .stage(1).type(1).userBet(1).handicap(0.5f).betAmount(300).build()).build(), null);
        AppContext.component().userSession().storeUser(owner);
        // This screen reads the group under `mPBGroup`, not the key the other screens use.
        Activity hub = open(com.braviro.bobo.modules.groups.activity.win.WinQuizAllActivity.class, new Intent().putExtra("mPBGroup", group));
        hub.findViewById(com.braviro.bobo.R.id.win_quiz_detail_button).performClick();
        // The details screen is built from the intent the hub's button started.
        Activity details = open(com.braviro.bobo.modules.groups.activity.win.WinQuizDetailsActivity.class, shadowOf(hub).getNextStartedActivity());
        // The list of the user's own bets is found by a raw numeric view id, which has to match
        // the built resources.
        View mine = details.findViewById(2131755474);
        // The bet's row is expected to show the match as "home vs away".
        for (int i = 0; i < 30 && !texts(mine).contains(match.homeTeamName + " vs " + match.awayTeamName); i++) {
            idle(100);
        }
        assertTrue(texts(mine).toString(), texts(mine).contains(match.homeTeamName + " vs " + match.awayTeamName));
    }

    /** A post with two photos from the gallery: they go up through the upload path and the post carries their
     *  uploaded keys, whose addresses (as a reader's app builds them) answer the uploaded files and their thumbnails. */
    @Test
    public void postWithAPhoto() throws Exception {
        PBGroup group = group("NBA篮球圈");
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Robolectric.buildService(com.braviro.bobo.qiniu.upload.MediaUploadService.class).create();
        PostSendActivity screen = open(PostSendActivity.class, withGroup(PostSendActivity.class, "param_pbgroup_item", group));
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each click starts a new picker, and each pick is awaited before the next. Widths 50 and
        // 51 make the two files differ.
        screen.findViewById(com.braviro.bobo.R.id.keepImageButton).performClick();
        idle(300);
        pickFromGallery(screen, 50);
        com.braviro.bobo.StartApp.waitFor(() -> screen.getBinding().imageList.getAdapter().getItemCount() == 1, 500); // the photo in the screen's list
        screen.findViewById(com.braviro.bobo.R.id.keepImageButton).performClick();
        idle(300);
        pickFromGallery(screen, 51);
        com.braviro.bobo.StartApp.waitFor(() -> screen.getBinding().imageList.getAdapter().getItemCount() == 2, 500);
        // The post is later found by a `postTitle` equal to the text typed here in tagEdit, not in
        // titleEdit.
        screen.getBinding().tagEdit.setText("看图说话");
        screen.getBinding().titleEdit.setText("今晚的球场");
        screen.getBinding().anonymousCheckBox.setChecked(true);
        screen.onClickTopBarRightText(screen.findViewById(com.braviro.bobo.R.id.right_text));
        java.util.function.Supplier<com.braviro.bobo.protocol.post.PBPost> sent = () -> GroupStore.of(server.store).posts.values().stream()
                .filter(p -> "看图说话".equals(p.postTitle)).findFirst().orElse(null);
        for (int i = 0; i < 100 && sent.get() == null; i++) {
            idle(100);
        }
        // Both picked photos have to have been uploaded and their keys put on the post.
        assertEquals(2, sent.get().images.size());
        AppContext.component().configManager().requestBasicConfig(); // the reader's app has the server's config
        com.braviro.bobo.StartApp.waitFor(() -> AppContext.component().configManager().getConfig().defaultImageServer.startsWith(server.url()));
        for (String image : sent.get().images) {
            // The address is built from the key alone, the way a reader's app does. The bytes it
            // serves have to equal the upload the stub recorded under that key.
            String address = AppContext.component().groupCache().buildItem(image).getUrl();
            try (java.io.InputStream in = new java.net.URL(address).openStream()) {
                assertTrue(address, java.util.Arrays.equals(com.braviro.bobo.stubserver.MessageStore.of(server.store).uploads.get(image), in.readAllBytes()));
            }
            try (java.io.InputStream in = new java.net.URL(AppContext.component().groupCache().buildItem(image).getThumbUrl()).openStream()) {
                // ImageIO can decode here because Robolectric tests run on a desktop JVM. The
                // thumbnail's longer side has to be at most 230 px.
                java.awt.image.BufferedImage thumb = javax.imageio.ImageIO.read(in); // the list's thumbnail style
                assertTrue(Math.max(thumb.getWidth(), thumb.getHeight()) <= 230);
            }
        }
    }

    /** Closing the room leaves it (904): the room's messages reach the app while it is open, not after. */
    @Test
    public void closingTheRoomLeavesIt() throws Exception {
        PBGroup group = group("竞猜高手群");
        PBWinUser fan = login("路过者", 0);
        addMember(group, fan, 0L);
        // one screen of the room stays open; a second one is opened and closed
        Activity first = GroupChatRoomTest.openRoom(group);
        // The second screen of the same room is driven to resumed through its own controller, so
        // it can be torn down later.
        org.robolectric.android.controller.ActivityController<com.braviro.bobo.modules.live.activity.video.LiveChatActivity> room = Robolectric.buildActivity(
                com.braviro.bobo.modules.live.activity.video.LiveChatActivity.class, withGroup(com.braviro.bobo.modules.live.activity.video.LiveChatActivity.class, "param_pbgroup_item", group)).setup();
        // Three seconds let both screens join the room before the first message.
        idle(3000);
        say(group, "还在吗");
        com.braviro.bobo.StartApp.waitFor(() -> texts(GroupChatRoomTest.chatView(first)).contains("还在吗"), 500);
        assertTrue(texts(GroupChatRoomTest.chatView(first)).contains("还在吗"));
        // Runs the full pause, stop and destroy sequence, as when the user closes the screen.
        room.pause().stop().destroy();
        idle(1000);
        say(group, "走了吗");
        // No further idling is needed, because `say` already idles 1500 ms. The first screen is
        // still open, yet it no longer gets messages.
        assertTrue(!texts(GroupChatRoomTest.chatView(first)).contains("走了吗"));
    }

    /** The group's owner says the text in its room (over HTTP, as another device would). */
    static void say(PBGroup group, String text) throws Exception {
        // Sent over HTTP as the creator, with no response parsed. The 1500 ms idle that follows
        // gives the server's push time to reach the app.
        GroupChatRoomTest.http(com.braviro.bobo.protocol.message.PBWinMessageType.GROUP_CHAT_SEND_CHAT, new com.braviro.bobo.protocol.chat.PBGroupChat.Builder()
                .type(0).groupId(group.groupId).text(text).fromUser(group.createUser).build(), null);
        idle(1500);
    }
}
