/*
 * Drives the app's message features through their real screens and services, in Robolectric,
 * against a stub server started once for the class and stopped after it. The features covered are
 * sign-in, the Messages tab, system and match notices, push taps, official message paging, media
 * uploads and image preview. The server's store and the app's signed-in user persist across tests,
 * so tests that need users add them under names of their own and sign one in with login(). The
 * helpers set up data through the app's own service calls, waiting on each answer with answered().
 * A test then opens a screen and polls with waitFor until the rows or toasts appear, because the
 * answers arrive asynchronously.
 */
package com.braviro.bobo.modules.message;

import static com.braviro.bobo.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.braviro.bobo.StartApp;
import com.braviro.bobo.modules.message.activity.home.MessageLoginFragment;
import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity;
import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.notice.PBSystemNoticeType;
import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;
import com.braviro.bobo.modules.message.activity.related.RelatedMsgSettingActivity;
import com.braviro.bobo.protocol.push.PBPushMessage;
import com.braviro.bobo.view.swipelist.OriSwipeMenuListView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.MessageStore;
import com.braviro.bobo.stubserver.StubServer;
import com.braviro.bobo.stubserver.StubStore;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.qiniu.upload.MediaUploadService;
import com.braviro.preview_image.PreviewImageActivity;
import org.robolectric.RuntimeEnvironment;
import unnamed.GroupChatMessage;
import unnamed.SubmitChatVoiceEvent;
import unnamed.VoiceInfo;
import com.braviro.bobo.stubserver.UserStore;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.braviro.bobo.AppContext;

/** The messages part's jobs, each through its screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Starts the stub server once, before any test, so that every test in the class shares one
     * server and one store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StartApp.startServer();
    }

    /**
     * Stops the shared server after the last test has run.
     */
    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    static StubServer server() {
        return StartApp.server;
    }

    static StubStore store() throws Exception {
        return server().store;
    }

    /** A user kept by the server with a password (as registration leaves it). */
    static PBWinUser addUser(String name, String password, long coins) throws Exception {
        // Takes a fresh id from the store, then records the user under that id and indexes the
        // name to the id. The password goes into the user store keyed by the user id, which is the
        // state that registration leaves behind.
        StubStore s = store();
        long id = s.nextId();
        PBWinUser u = new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).winCoins(coins).build();
        s.users.put(id, u);
        s.userNames.put(name, id);
        UserStore.of(s).passwords.put(u.userId, password);
        return u;
    }

    /** Signs the user in as the login screens leave it: a server session and the stored user. */
    static PBWinUser login(PBWinUser u) throws Exception {
        // Creates a new session token and maps it to the user on the server side. The app keeps
        // the copy that carries the token, so the app's later calls are made as this user.
        String session = UserStore.token();
        UserStore.of(store()).sessions.put(session, u.userId);
        PBWinUser signed = new PBWinUser.Builder(u).loginSessionId(session).build();
        // Replaces whatever user the app's session held before, so the latest login() decides who
        // the following screens and calls act for.
        AppContext.component().userSession().storeUser(signed);
        return signed;
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so the comparisons in the tests can
        // call equals without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Runs one of the app's own network calls and waits for its answer (a success); the answer's message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <M> M answered(java.util.function.Consumer<unnamed.ResponseCallback> call) throws InterruptedException {
        // The future is completed from the callback thread, and the test thread polls it through
        // waitFor.
        java.util.concurrent.CompletableFuture<Object> answer = new java.util.concurrent.CompletableFuture<>();
        call.accept(new unnamed.ResponseCallback() {
            // A null success message is recorded as "" and turned back into null at the return. A
            // failure completes the future exceptionally with the code and info, so join() throws
            // and the test fails.
            @Override public void onSuccess(com.squareup.wire.Message response, int code, String info) { answer.complete(response == null ? "" : response); }
            @Override public void onFailure(com.squareup.wire.Message response, int code, String info) { answer.completeExceptionally(new AssertionError(code + " " + info)); }
        });
        waitFor(answer::isDone);
        // The cast is unchecked. The caller's target type decides M, and a wrong type fails at the
        // caller's assignment.
        return (M) (answer.join() instanceof String ? null : answer.join());
    }

    /** What each row of the list shows at the view id, as the app's adapter makes the rows ("" shown without text, null not shown). */
    static List<String> shown(ListView list, int id) {
        // Yields an empty list when the list has no adapter yet, which lets waitFor keep polling
        // until the rows arrive.
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is inflated afresh with no convert view, so the result reflects the
            // adapter's current data. Header and footer rows usually lack the id and come out as
            // null.
            View view = list.getAdapter().getView(i, null, list).findViewById(id);
            // A visible TextView gives its text, any other visible view gives "", and a missing or
            // hidden view gives null. For example, an unread badge with no text reads "" while it
            // shows and null once it is hidden.
            out.add(view == null || view.getVisibility() != View.VISIBLE ? null : view instanceof TextView ? ((TextView) view).getText().toString() : "");
        }
        return out;
    }

    /** The Messages tab's row titled title: its marker, its text and its unread badge, as {@link #shown}; null without one. */
    static List<String> row(ListView feed, String title) {
        // indexOf picks the first row with that title. The three lookups below use the same index,
        // so they describe the same row.
        int at = shown(feed, com.braviro.bobo.R.id.notice_feed_title_text).indexOf(title);
        return at < 0 ? null : java.util.Arrays.asList(shown(feed, com.braviro.bobo.R.id.notice_feed_group_chat_draft).get(at),
                shown(feed, com.braviro.bobo.R.id.notice_feed_content_text).get(at), shown(feed, com.braviro.bobo.R.id.notice_feed_unread_badge).get(at));
    }

    /** The signed-in user's Messages tab, opened afresh. */
    static ListView feed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageMainFragment tab = new MessageMainFragment();
        // commitNow adds the fragment at once, so its binding exists by the time the list is read
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getBinding().swipeMenuList;
    }

    /** A group the owner makes through the app (it pays the group's product). */
    static PBGroup newGroup(PBWinUser owner, String name) throws Exception {
        // Returns the group as the server answered it, which carries the groupId that the later
        // calls need.
        return answered(cb -> AppContext.component().groupService().createChargeGroup(new PBGroup.Builder().name(name).createUser(owner).build(), cb));
    }

    public static void join(PBGroup group, PBWinUser user) throws Exception {
        // The answer is dropped, and answered() already fails the test when the join is refused.
        answered(cb -> AppContext.component().groupService().joinGroup(group.groupId, user.userId, cb));
    }

    @Test
    public void messagesTabLoginFormThenFeedWithPinAndDelete() throws Exception {
        PBWinUser u = addUser("msgfan", "secret1", 0);
        // Groups made in GroupScreensTest are looked up by name, so that test's data has to be in
        // the shared store.
        join(com.braviro.bobo.GroupScreensTest.group("英超球迷会"), u);   // the member's rows come with its joins
        join(com.braviro.bobo.GroupScreensTest.group("NBA篮球圈"), u);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageMainFragment tab = new MessageMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab itself is shown, but the login form is a fragment it adds, and it can sit one
        // level down as a child fragment.
        waitFor(() -> find(host, MessageLoginFragment.class) != null);
        MessageLoginFragment login = find(host, MessageLoginFragment.class);
        unnamed.MessageSignInBinding form = login.getBinding();
        // Submitting the form with an empty account must produce the name-required toast. Idling
        // the main looper lets the toast post before it is read.
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入用户名", toast());

        form.accountInput.setText("msgfan");
        form.passwordInput.setText("secret1");
        form.submitButton.performClick();
        ListView list = tab.getBinding().swipeMenuList;
        // the official row, the system row (the first join's welcome), then the groups, newest first, then the footer
        waitFor(() -> java.util.Arrays.asList("官方消息", "系统消息", "NBA篮球圈", "英超球迷会", null).equals(shown(list, com.braviro.bobo.R.id.notice_feed_title_text))
                && find(host, MessageLoginFragment.class) == null);
        // Signing in through the form has to leave the app's session holding this user.
        assertEquals(u.userId, AppContext.component().userSession().getUserId());
        // This is the server's live list for the member, so the asserts below see the pin and the
        // delete that the screen causes.
        List<PBGroupNotice> notices = MessageStore.of(store()).groupNotices.get(u.userId);
        String nba = com.braviro.bobo.GroupScreensTest.group("NBA篮球圈").groupId;

        // swipe row 2 (NBA篮球圈) open and tap 置顶 (menu item 0)
        menuItem(list, 2, 0).performClick();
        waitFor(() -> "置顶消息成功".equals(toast()));
        assertTrue(notices.stream().anyMatch(n -> n.groupId.equals(nba) && n.isTop));

        // delete row 3 (英超球迷会, not pinned): 删除 is menu item 1, then the confirm
        menuItem(list, 3, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> "删除消息成功".equals(toast()));
        // Only the pinned NBA row is left of the two group rows, which shows that the delete
        // removed the other one.
        assertEquals(1, notices.size());
        assertEquals(nba, notices.get(0).groupId);
    }

    /** A member's row of a group takes the chats (an @ of the member shows as such) and a new post, unread until opened; leaving drops it. */
    @Test
    public void groupRowFollowsTheChatAndPostsUntilTheMemberLeaves() throws Exception {
        // The owner starts with coins because creating a group pays for its product. The fan is
        // the one signed in, so the feed that opens is the fan's.
        PBWinUser owner = addUser("rowowner", "secret1", 5000), fan = login(addUser("rowfan", "secret1", 0));
        PBGroup group = newGroup(owner, "聊天行");
        join(group, fan);
        answered(cb -> AppContext.component().groupChatManager().sendChat(new PBGroupChat.Builder().type(0).groupId(group.groupId)
                .fromUser(owner).text("@rowfan 今晚看球").atUsers(java.util.Arrays.asList(fan)).build(), cb));
        answered(cb -> AppContext.component().groupService().createPost(new com.braviro.bobo.protocol.post.PBPost.Builder()
                .postTitle("赛前分析").text("主场优势").user(owner).group(group).build(), cb));
        ListView list = feed();
        // The expected row is the marker, the content and the badge. Before the row is opened its
        // content reads 有人@我 because the chat @s the fan, and the badge shows as "" because it is
        // visible with no text.
        waitFor(() -> java.util.Arrays.asList("[推荐更新]", "有人@我", "").equals(row(list, "聊天行")));
        int at = shown(list, com.braviro.bobo.R.id.notice_feed_title_text).indexOf("聊天行");
        // Clicking with a freshly inflated row view and the row's position stands in for a tap on
        // the row.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getItemIdAtPosition(at));   // opens the room, reads the row
        List<PBGroupNotice> rows = MessageStore.of(store()).groupNotices.get(fan.userId);
        // rows.get(0) is the member's only group row, since this fan joined a single group.
        waitFor(() -> rows.get(0).hasRead);
        ListView again = feed();
        // Once the row is read, a fresh feed shows the chat's own text in place of the @ marker,
        // and the badge is hidden (null).
        waitFor(() -> java.util.Arrays.asList("[推荐更新]", "@rowfan 今晚看球", null).equals(row(again, "聊天行")));

        answered(cb -> AppContext.component().groupService().quitGroup(group.groupId, fan.userId,
                com.braviro.bobo.protocol.group.PBQuitGroupReasonType.QUIT_BY_USER_SELF, cb));
        ListView after = feed();
        // After quitting, the feed still loads, which the 系统消息 row proves, but the group's row is
        // gone.
        waitFor(() -> row(after, "系统消息") != null && row(after, "聊天行") == null);
    }

    /** Tapping an unread group row lowers the unread count once: the row then shows read, so a second tap does not lower it again. */
    @Test
    public void unreadGroupRowCountsOnce() throws Exception {
        PBWinUser owner = addUser("readowner", "secret1", 5000), fan = login(addUser("readfan", "secret1", 0));
        PBGroup group = newGroup(owner, "未读行");
        join(group, fan);
        answered(cb -> AppContext.component().groupChatManager().sendChat(new PBGroupChat.Builder().type(0).groupId(group.groupId)
                .fromUser(owner).text("今晚看球").build(), cb));
        ListView list = feed();
        // Waiting until the badge reads "" means the row is loaded and marked unread before it is
        // tapped.
        waitFor(() -> row(list, "未读行") != null && "".equals(row(list, "未读行").get(2)));   // the unread badge shows
        // The global unread count is set to a known value, so a single decrement reads as 3 to 2.
        AppContext.messageNum = 3;
        int at = shown(list, com.braviro.bobo.R.id.notice_feed_title_text).indexOf("未读行");
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getItemIdAtPosition(at));
        // The first tap hides the badge at once, with no wait, so the row's read state changes on
        // the click itself.
        assertEquals(null, row(list, "未读行").get(2));
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getItemIdAtPosition(at));
        // The second tap on the now-read row leaves the count at 2, which means only the unread
        // tap lowered it.
        assertEquals(2, AppContext.messageNum);
    }

    /** A group silenced from the current hour on shows the mute mark on its row. */
    @Test
    public void groupRowShowsMuteFromTheSilenceStartHour() throws Exception {
        PBWinUser owner = addUser("muteowner", "secret1", 5000), fan = login(addUser("mutefan", "secret1", 0));
        PBGroup group = newGroup(owner, "静音行");
        join(group, fan);
        // The hour is taken in the JVM's default time zone. The silence window therefore starts at
        // the current hour and runs for 2 hours, so now falls inside it.
        int hour = Integer.parseInt(new java.text.SimpleDateFormat("HH").format(new java.util.Date()));
        answered(cb -> AppContext.component().groupService().updateGroup(new PBGroup.Builder().groupId(group.groupId)
                .isSilence(true).silenceStartHour(hour).silenceDuration(2).build(), cb));
        ListView list = feed();
        waitFor(() -> row(list, "静音行") != null);
        int at = shown(list, com.braviro.bobo.R.id.notice_feed_title_text).indexOf("静音行");
        // "" means the mute icon is present and visible, as read by shown().
        assertEquals("", shown(list, com.braviro.bobo.R.id.notice_feed_mute_icon).get(at));
    }

    /** A tapped push notification, delivered as the push service's broadcast, opens its page (the official messages). */
    @Test
    public void pushTapOpensItsPage() throws Exception {
        // The push message is marked as notified, which the receiver is expected to treat as a
        // tapped notification. Its extra names the official page action by its protocol value.
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        message.setTitle("官方通知");
        message.setNotified(true);
        message.setExtra(java.util.Collections.singletonMap("messageAction", String.valueOf(com.braviro.bobo.protocol.push.PBMessageAction.OFFICIAL_PAGE.getValue())));
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new android.content.Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .setClass(app, com.braviro.bobo.push.MessageReceiver.class).putExtra("key_message", message));
        // Idling lets the receiver run, and the receiver starts the push library's handling
        // service, which is picked up next.
        shadowOf(Looper.getMainLooper()).idle();
        // the push service the receiver hands the broadcast to
        Robolectric.buildService(com.xiaomi.mipush.sdk.MessageHandleService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Every started activity is drained in each poll, so launches that come before the
        // official page do not hide it.
        java.util.List<String> opened = new java.util.ArrayList<>();
        waitFor(() -> {
            for (android.content.Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened.add(next.getComponent().getClassName());
            }
            return opened.contains(OfficialMsgActivity.class.getName());
        });
    }

    /** The Messages tab's 官方消息 row opens the official messages, which page on scroll. */
    @Test
    public void officialMessagesPageOnScroll() throws Exception {
        PBWinUser u = login(addUser("officialfan", "secret1", 0));
        List<PBPushMessage> all = MessageStore.of(store()).officialMessages;   // the replacement's own, seeded at start
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageMainFragment()).commitNow();
        ListView feed = find(host, MessageMainFragment.class).getBinding().swipeMenuList;
        // Waits until the adapter has at least one real row besides any header and footer.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > feed.getHeaderViewsCount() + feed.getFooterViewsCount());
        // The list has to be measured and laid out before it has child views. 720 by 1280 gives
        // room for the top rows, including the official one.
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 1280);
        // The search runs over child views, so the loop index is treated as an adapter position,
        // which holds while the first visible position is 0 after a fresh layout.
        int at = 0;
        for (TextView title; at < feed.getChildCount(); at++) {
            title = feed.getChildAt(at).findViewById(com.braviro.bobo.R.id.notice_feed_title_text);
            if (title != null && "官方消息".contentEquals(title.getText())) {
                break;
            }
        }
        assertTrue("an official row", at < feed.getChildCount());
        feed.performItemClick(feed.getChildAt(at), at, feed.getItemIdAtPosition(at));
        MessageStore data = MessageStore.of(store());
        // Opening the official row has to mark the official messages read for this user on the
        // server.
        waitFor(() -> data.officialRead.contains(u.userId));
        android.content.Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(OfficialMsgActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(OfficialMsgActivity.class, opened).setup().get();
        RecyclerView list = page.findViewById(com.braviro.bobo.R.id.recycler_view);
        RecyclerView.Adapter<?> rows = ((LoadMoreRecyclerView) list).getInnerAdapter();
        // The first page holds 30 rows, and scrolling to position 30 (the load-more footer)
        // requests the rest until every seeded message is listed.
        waitFor(() -> rows.getItemCount() == 30);
        list.smoothScrollToPosition(30);   // the user scrolls to the footer
        waitFor(() -> rows.getItemCount() == all.size());
    }

    @Test
    public void systemNoticesDeleteOneThenClearAllOnConfirm() throws Exception {
        // The owner signs in first, because the owner's session makes the group and acts on the
        // member. The member signs in afterwards to read the notices.
        PBWinUser owner = login(addUser("sysowner", "secret1", 5000)), u = addUser("sysfan", "secret1", 0);
        PBGroup group = newGroup(owner, "通知群");
        join(group, u);   // the first join's welcome; then the owner makes the member assistant, then removes it
        answered(cb -> AppContext.component().groupService().setMemberAssistant(group.groupId, u.userId, false, cb));
        answered(cb -> AppContext.component().groupService().quitGroup(group.groupId, u.userId,
                com.braviro.bobo.protocol.group.PBQuitGroupReasonType.QUIT_BY_GROUP_OWNER_REMOVE, cb));
        login(u);
        Activity page = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        ListView list = first(page.getWindow().getDecorView(), OriSwipeMenuListView.class);
        // Notices come newest first, so the removal, the assistant notice and the welcome each
        // show as their own row. The group-name column of the first three rows is checked
        // alongside them.
        waitFor(() -> shown(list, com.braviro.bobo.R.id.tv_group_desc).containsAll(java.util.Arrays.asList("你已被sysowner移出群组「通知群」",
                "你已被设为群组「通知群」的副群主", "欢迎加入群组「通知群」，快去群里和球友们聊聊吧"))
                && shown(list, com.braviro.bobo.R.id.tv_group_name).subList(0, 3).equals(java.util.Arrays.asList("通知群", "通知群", "通知")));
        List<PBSystemNotice> notices = MessageStore.of(store()).systemNotices.get(u.userId);
        menuItem(list, 0, 0).performClick();   // 删除 on the newest (the removal), then the confirm
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> "删除消息成功".equals(toast()));
        // Deleting the newest notice leaves the other two, and no removal notice remains on the
        // server.
        assertEquals(2, notices.size());
        assertTrue(notices.stream().noneMatch(n -> n.type == PBSystemNoticeType.REMOVE_BY_GROUP.getValue()));

        // The title bar's right icon asks to clear everything. Its dialog text is checked before
        // the confirm goes through.
        page.findViewById(com.braviro.bobo.R.id.right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("是否清空系统消息", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString());
        confirm();
        waitFor(() -> "清空消息成功".equals(toast()));
        // Clearing empties the server's live list for this user.
        assertTrue(notices.isEmpty());
    }

    @Test
    public void connectMatchNoticesThenTheirSetting() throws Exception {
        // The owner needs enough coins to pay for two groups.
        PBWinUser owner = addUser("linkowner", "secret1", 10000), u = login(addUser("linkfan", "secret1", 0));
        for (String name : new String[] {"连线一", "连线二"}) {   // the member's first join brings a plain notice: not listed here
            join(newGroup(owner, name), u);
        }
        // the owner links its groups to a match: the member hears it once a group
        answered(cb -> AppContext.component().remoteMatchRepository().setSmartGroupMatch(owner.userId,
                new com.braviro.bobo.protocol.match.PBMatch.Builder().matchId("1200003").build(), cb));
        Activity page = Robolectric.buildActivity(RelatedInfoActivity.class).setup().get();
        ListView list = page.findViewById(com.braviro.bobo.R.id.swipeListView);
        // Newest first, so 连线二 comes before 连线一. The notices listed here are the match-link ones
        // only.
        waitFor(() -> java.util.Arrays.asList(null, "连线二", "连线一", null).equals(shown(list, com.braviro.bobo.R.id.tv_group_name)));   // header, rows, footer
        List<PBSystemNotice> notices = MessageStore.of(store()).systemNotices.get(u.userId);
        menuItem(list, 2, 0).performClick();   // 删除 on 连线一's, then the confirm
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        waitFor(() -> "删除消息成功".equals(toast()));
        // Each remaining notice is written as its numeric type followed by its group name. The
        // first-join notice for 连线一 survives, along with 连线二's match notice, so only 连线一's match
        // notice was deleted.
        assertEquals(java.util.Arrays.asList(PBSystemNoticeType.FIRST_JOIN_GROUP_ENCOURAGE.getValue() + "连线一", PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue() + "连线二"),
                notices.stream().map(n -> n.type + n.group.name).collect(java.util.stream.Collectors.toList()));

        java.util.Map<String, Boolean> setting = MessageStore.of(store()).connectNotice;
        // The server's setting is turned off before the setting screen opens, so the switch must
        // load as unchecked.
        setting.put(u.userId, false);
        page.findViewById(com.braviro.bobo.R.id.right_icon).performClick();
        // The setting screen is built from the intent that the right icon started, so it gets the
        // same extras that the app passed.
        Activity switches = Robolectric.buildActivity(RelatedMsgSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.widget.CompoundButton on = switches.findViewById(com.braviro.bobo.R.id.switch_related_msg);
        // Waits until the setting has loaded into the session before the switch is checked.
        waitFor(() -> Boolean.FALSE.equals(AppContext.component().userSession().isNoticeGroupMsg()));
        assertTrue(!on.isChecked());
        on.performClick();
        waitFor(() -> Boolean.TRUE.equals(AppContext.component().userSession().isNoticeGroupMsg()));   // stored once the server accepts
        // The tap must reach the server as well as the session.
        assertTrue(setting.get(u.userId));
    }

    @Test
    public void chatVoiceUploadsToTheQiniuEndpoint() throws Exception {
        // The upload service is created before the event is posted, and this test relies on the
        // service to carry the upload.
        Robolectric.buildService(MediaUploadService.class).create();
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.amr");
        // Four known bytes are written so that the stored upload can be compared byte for byte.
        java.nio.file.Files.write(clip.toPath(), new byte[] {1, 2, 3, 4});
        GroupChatMessage message = new GroupChatMessage();
        message.pbGroupChat = new PBGroupChat.Builder().chatId("c1").type(PBGroupChatType.VOICE.getValue()).build();
        message.voiceInfo = new VoiceInfo();
        message.voiceInfo.setLocalPath(clip.getPath());
        unnamed.EventBus.post(new SubmitChatVoiceEvent(message));
        // The upload is finished once the chat's voice field is set. That value is the key under
        // which the server kept the bytes.
        waitFor(() -> message.pbGroupChat.voice != null);
        org.junit.Assert.assertArrayEquals(new byte[] {1, 2, 3, 4}, MessageStore.of(store()).uploads.get(message.pbGroupChat.voice));
    }

    @Test
    public void chatImageAndPostPhotoUploadToTheQiniuEndpoint() throws Exception {
        // Each start clears the stored chats and photos 2.5 s later (AppContext.clearStoredData), the earlier tests' starts
        // too: the rows go in once the marker is cleared and this start's clear is 1 s overdue.
        long started = System.currentTimeMillis();
        // The marker is saved now and waited on until it disappears, which shows that the delayed
        // clear has already run and will not wipe the rows saved below.
        GroupChatMessage marker = new GroupChatMessage();
        marker.localId = "start";
        marker.pbGroupChat = new PBGroupChat.Builder().groupId("g0").build();
        AppContext.component().chatCache().saveGroupChat(marker);
        // 3500 ms is the 2.5 s clear delay plus the 1 s margin described above.
        waitFor(() -> System.currentTimeMillis() - started > 3500 && AppContext.component().chatCache().getGroupChat("g0", "start") == null, 500);
        Robolectric.buildService(MediaUploadService.class).create();
        java.io.File pic = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        GroupChatMessage message = new GroupChatMessage();
        message.localId = "l1";
        message.pbGroupChat = new PBGroupChat.Builder().groupId("g1").chatId("c2").type(PBGroupChatType.IMAGE.getValue()).build();
        // The chat is cached under its local id l1, and the photo below refers to that local id as
        // its chat id.
        AppContext.component().chatCache().saveGroupChat(message);
        unnamed.PhotoInfo photo = new unnamed.PhotoInfo();
        photo.setGroupId("g1");
        // The photo's chat id is the cached message's local id, which is how the upload finds the
        // chat it completes.
        photo.setChatId("l1");
        photo.setPath(pic.getPath());
        unnamed.EventBus.post(new unnamed.PhotoListEvent(java.util.Collections.singletonList(photo)));
        waitFor(() -> AppContext.component().chatCache().getGroupChat("g1", "l1") != null
                && AppContext.component().chatCache().getGroupChat("g1", "l1").pbGroupChat.image != null);
        String url = AppContext.component().chatCache().getGroupChat("g1", "l1").pbGroupChat.image;
        // The stored url carries the server's address in front of the upload key, so the check
        // matches on the url's ending.
        assertTrue(url, MessageStore.of(store()).uploads.keySet().stream().anyMatch(url::endsWith));

        unnamed.PhotoInfo post = new unnamed.PhotoInfo();   // a post's photo: the queued upload
        post.setType(unnamed.ImageType.TYPE_POST_IMG.getValue());
        post.setName("p1");
        post.setPath(pic.getPath());
        unnamed.QiniuUploader photos = AppContext.component().qiniuUploader();
        photos.saveImages(java.util.Collections.singletonList(post));   // as the picker (ImageUploader) records it, then the event
        unnamed.EventBus.post(new unnamed.PhotoListEvent(java.util.Collections.singletonList(post)));
        // The post photo is done once the uploader's own record for it has a url.
        waitFor(() -> photos.getImage(post.getType(), "p1") != null && photos.getImage(post.getType(), "p1").getUrl() != null);
        String postUrl = photos.getImage(post.getType(), "p1").getUrl();
        assertTrue(postUrl, MessageStore.of(store()).uploads.keySet().stream().anyMatch(postUrl::endsWith));
    }

    @Test
    public void imagePreviewOpensAtTheTappedPhotoAndZoomsOutOnBack() throws Exception {
        java.util.ArrayList<unnamed.PhotoInfo> photos = new java.util.ArrayList<>();
        java.util.ArrayList<android.graphics.Rect> rects = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            unnamed.PhotoInfo photo = new unnamed.PhotoInfo();
            // The urls point at the stub server's file path, so the preview loads from the same
            // server.
            photo.setUrl(server().url() + "qiniu/file/p" + i);
            photos.add(photo);
            // One rect per photo, stacked 100 px apart, to give the preview a start rect for each
            // page.
            rects.add(new android.graphics.Rect(0, i * 100, 100, i * 100 + 100));
        }
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("photo_index", 1).putExtra("photoInfo_list", photos).putParcelableArrayListExtra("photo_rects", rects);
        PreviewImageActivity page = Robolectric.buildActivity(PreviewImageActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = page.findViewById(com.braviro.preview_image.R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        // Waits rather than asserting at once, since the activity finishes only once the back
        // handling has run.
        waitFor(page::isFinishing);
    }

    static <T extends View> T first(View root, Class<T> type) {
        // A depth-first, pre-order search that returns the root itself when it matches, and
        // otherwise the first match found in child order.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the sure button of the latest dialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.braviro.bobo.R.id.btn_dialog_sure).performClick();
    }

    static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        // Searches the top-level fragments and one level of their children only. isInstance is
        // false for null, and the null check keeps a null entry from being dereferenced.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f != null && f.getChildFragmentManager().getFragments() != null) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }

    /** Opens the swipe menu of a row and answers the view of its menu item. */
    static View menuItem(ListView list, int row, int item) {
        // The list needs a layout before its child views exist, and opening the menu needs the
        // row's view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ((com.braviro.bobo.view.swipelist.SwipeMenuListView) list).smoothOpenMenu(row);
        // Child views are indexed from the first visible row, so the row position is shifted by
        // the first visible position.
        ViewGroup layout = (ViewGroup) list.getChildAt(row - list.getFirstVisiblePosition());
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof com.braviro.bobo.view.swipelist.SwipeMenuView) {
                // Returns the item-th button of the opened menu, for example 0 for the first item
                // on that screen's menu.
                return ((ViewGroup) layout.getChildAt(i)).getChildAt(item);
            }
        }
        // A row without a menu view (a header, say) fails the test here instead of returning null.
        throw new AssertionError("no menu on row " + row);
    }
}
