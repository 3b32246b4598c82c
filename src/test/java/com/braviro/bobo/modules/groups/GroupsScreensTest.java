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
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("bobo.config.USER_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.TRAFFIC_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.CHAT_SERVER_URL", server.chatUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper for millis, in steps, letting network answers come back. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
        long id = server.store.nextId();
        PBWinUser user = new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).winCoins(coins).build();
        server.store.users.put(id, user);
        AppContext.component().userSession().storeUser(user);
        return user;
    }

    /** A plain host activity with the app's AppCompat theme (the design widgets need it). */
    static FragmentActivity host() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.braviro.bobo.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void groupsTabShowsTheFeed() throws Exception {
        FragmentActivity host = host();
        GroupsMainFragment fragment = new GroupsMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(3000);
        List<String> shown = texts(fragment.getView());
        System.out.println("== groups tab: " + shown);
        assertTrue(shown.toString(), shown.contains("周末英超前瞻"));
    }

    static PBGroup group(String name) {
        for (PBGroup g : GroupStore.of(server.store).groups.values()) {
            if (g.name.equals(name)) {
                return g;
            }
        }
        throw new AssertionError("no group " + name);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controller.get().setTheme(com.braviro.bobo.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    static Intent withGroup(Class<?> screen, String key, PBGroup group) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra(key, group);
    }

    @Test
    public void searchFindsAGroup() throws Exception {
        FragmentActivity host = host();
        GroupsMainFragment fragment = new GroupsMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(1500);
        android.widget.EditText search = findEdit(fragment.getView());
        search.setText("NBA");
        idle(1500);
        List<String> shown = texts(fragment.getView());
        System.out.println("== search: " + shown);
        assertTrue(shown.toString(), shown.contains("NBA篮球圈"));
        assertTrue(shown.toString(), !shown.contains("英超球迷会"));
    }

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
    public void createGroupListsTheTypes() throws Exception {
        login("建群者", 10000);
        // Home fetches the basic config (group types, tags, products) at start
        AppContext.component().configManager().requestBasicConfig();
        idle(1000);
        Activity screen = open(GroupsCreateFirstActivity.class, new Intent());
        idle(1000);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== create 1: " + shown);
        assertTrue(shown.toString(), shown.contains("足球") && shown.contains("篮球"));
    }

    @Test
    public void groupIndexShowsHeaderAndPosts() throws Exception {
        login("访客", 0);
        Activity screen = open(GroupIndexActivity.class, withGroup(GroupIndexActivity.class, "param_pbgroup_item", group("英超球迷会")));
        idle(2500);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== index: " + shown);
        assertTrue(shown.toString(), shown.contains("英超球迷会"));
        assertTrue(shown.toString(), shown.contains("周末英超前瞻"));
        // follow: JOIN_GROUP, and the visitor is a member
        View follow = findText(screen.getWindow().getDecorView(), "关注");
        (follow.isClickable() ? follow : (View) follow.getParent()).performClick();
        idle(1500);
        assertEquals("已成功关注", ShadowToast.getTextOfLatestToast());
        assertTrue(GroupStore.of(server.store).membersOf(group("英超球迷会").groupId)
                .containsKey(AppContext.component().userSession().getUserId()));
    }

    @Test
    public void postWithoutTitleIsRefused() throws Exception {
        login("作者", 0);
        PostSendActivity screen = open(PostSendActivity.class, withGroup(PostSendActivity.class, "param_pbgroup_item", group("英超球迷会")));
        idle(800);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== post send: " + shown);
        screen.onClickTopBarRightText(screen.findViewById(com.braviro.bobo.R.id.right_text));
        idle(500);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportNeedsText() throws Exception {
        login("举报人", 0);
        Activity screen = open(GroupReportActivity.class, withGroup(GroupReportActivity.class, "KEY_GROUP_REPORT", group("英超球迷会")));
        idle(500);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== report: " + shown);
        screen.findViewById(com.braviro.bobo.R.id.btn_group_report).performClick();
        idle(300);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(com.braviro.bobo.R.id.et_group_report)).setText("广告刷屏");
        screen.findViewById(com.braviro.bobo.R.id.btn_group_report).performClick();
        idle(1500);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, GroupStore.of(server.store).complaints.size());
    }

    @Test
    public void memberListShowsTheOwner() throws Exception {
        login("成员", 0);
        Activity screen = open(GroupMemberListActivity.class, withGroup(GroupMemberListActivity.class, "param_pbgroup_item", group("英超球迷会")));
        idle(2000);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== members: " + shown);
        assertTrue(shown.toString(), shown.contains("群主小王"));
    }

    static View findText(View view, String text) {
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

    /** The Groups tab as Home shows it (the manifest's theme, Home's tab bar). */
    @Test
    public void groupsTabFromHome() throws Exception {
        // The tab's design widgets (AppBarLayout) need an AppCompat theme: this runs once the
        // manifest's application theme is one (see /work/manifest-needs.md, groups).
        android.util.TypedValue value = new android.util.TypedValue();
        org.junit.Assume.assumeTrue("the application theme is not an AppCompat theme yet",
                org.robolectric.RuntimeEnvironment.getApplication().getTheme().resolveAttribute(com.braviro.bobo.R.attr.windowActionBar, value, true));
        Activity home = Robolectric.buildActivity(com.braviro.bobo.modules.main.ui.HomeActivity.class).setup().get();
        idle(1000);
        View tab = findText(home.getWindow().getDecorView(), "群组");
        // the tab bar's item is the label's parent when the label itself takes no clicks
        (tab.isClickable() ? tab : (View) tab.getParent()).performClick();
        idle(3000);
        List<String> shown = texts(home.getWindow().getDecorView());
        System.out.println("== home groups tab: " + shown);
        assertTrue(shown.toString(), shown.contains("周末英超前瞻"));
    }

    /** Job 4: the post detail shows the post; praise counts once on the server. */
    @Test
    public void postDetailPraise() throws Exception {
        login("点赞者", 0);
        com.braviro.bobo.protocol.post.PBPost post = null;
        for (com.braviro.bobo.protocol.post.PBPost p : GroupStore.of(server.store).posts.values()) {
            if ("周末英超前瞻".equals(p.postTitle)) {
                post = p;
            }
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.braviro.bobo.modules.groups.activity.post.PostInfoActivity.class)
                .putExtra("POST_INFO_PARAM_POST_ID", post.postId);
        Activity screen = open(com.braviro.bobo.modules.groups.activity.post.PostInfoActivity.class, intent);
        idle(2000);
        List<String> shown = texts(screen.getWindow().getDecorView());
        System.out.println("== post detail: " + shown);
        assertTrue(shown.toString(), shown.contains("本周末的焦点战，大家怎么看？"));
        java.lang.reflect.Field top = screen.getClass().getDeclaredField("binding2");
        top.setAccessible(true);
        ((unnamed.GroupPostInfoTopBinding) top.get(screen)).statusText.performClick();
        idle(1500);
        assertEquals(1, (int) GroupStore.of(server.store).posts.get(post.postId).upCount);
        System.out.println("== post detail after praise: " + texts(screen.getWindow().getDecorView()));
    }

    /** Job 5: a member quits from the member settings after confirming. */
    @Test
    public void memberQuitsTheGroup() throws Exception {
        PBWinUser fan = login("要退出的人", 0);
        PBGroup group = group("NBA篮球圈");
        GroupStore.of(server.store).membersOf(group.groupId).put(fan.userId, new com.braviro.bobo.protocol.group.PBGroupMember.Builder()
                .memberId(group.groupId + ">" + fan.userId).groupId(group.groupId).user(fan).status(com.braviro.bobo.protocol.group.PBGroupMemberStatus.NORMAL.getValue()).role(0).isOwner(false)
                .joinDate(System.currentTimeMillis()).build());
        Activity screen = open(com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity.class,
                withGroup(com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity.class, "param_pbgroup_item", group));
        idle(1500);
        System.out.println("== member settings: " + texts(screen.getWindow().getDecorView()));
        screen.findViewById(com.braviro.bobo.R.id.fl_group_settings_member_quit).performClick();
        idle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> asked = texts(dialog.getWindow().getDecorView());
        System.out.println("== quit dialog: " + asked);
        assertTrue(asked.toString(), asked.contains("确认退出群组?"));
        clickText(dialog.getWindow().getDecorView(), asked);
        idle(1500);
        assertTrue(!GroupStore.of(server.store).membersOf(group.groupId).containsKey(fan.userId));
    }

    /** Clicks the dialog's positive button: the last clickable text that is not the message or a cancel. */
    static void clickText(View root, List<String> texts) {
        for (String t : new String[]{"确定", "确认", "退出", "OK"}) {
            View v = findText(root, t);
            if (v != null) {
                (v.isClickable() ? v : (View) v.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no positive button in " + texts);
    }

    /** Job 2: creating without an avatar is refused with the code's message; editing sends only the changed field. */
    @Test
    public void createChecksThenEditSendsTheChange() throws Exception {
        AppContext.component().configManager().requestBasicConfig();
        idle(800);
        PBGroup group = group("NBA篮球圈");
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Class<com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity> second =
                com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity.class;
        Activity create = open(second, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), second).putExtra("SPORT_TYPE_SELECT", 1));
        idle(500);
        ((com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity) create).onClickTopBarRightText(create.findViewById(com.braviro.bobo.R.id.right_text));
        idle(300);
        assertEquals("请上传群组头像", ShadowToast.getTextOfLatestToast());

        Activity edit = open(second, withGroup(second, "param_pbgroup_item", group));
        idle(800);
        System.out.println("== edit group: " + texts(edit.getWindow().getDecorView()));
        ((TextView) edit.findViewById(com.braviro.bobo.R.id.descInput)).setText("篮球迷的家");
        ((android.widget.CheckBox) edit.findViewById(com.braviro.bobo.R.id.agreementCheckBox)).setChecked(true);
        ((com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity) edit).onClickTopBarRightText(edit.findViewById(com.braviro.bobo.R.id.right_text));
        idle(2000);
        PBGroup stored = GroupStore.of(server.store).groups.get(group.groupId);
        assertEquals("篮球迷的家", stored.desc);
        assertEquals("NBA篮球圈", stored.name);
    }

    /** Job 5: the owner turns silence on in the owner settings; the group on the server is silenced. */
    @Test
    public void ownerTurnsSilenceOn() throws Exception {
        PBGroup group = group("英超球迷会");
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Class<com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity> owner =
                com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity.class;
        com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity screen = open(owner, withGroup(owner, "param_pbgroup_item", group));
        idle(1500);
        System.out.println("== owner settings: " + texts(screen.getWindow().getDecorView()));
        screen.getBinding().muteCheck.setChecked(true);
        idle(1500);
        PBGroup stored = GroupStore.of(server.store).groups.get(group.groupId);
        assertTrue(Boolean.TRUE.equals(stored.isSilence));
        assertEquals("英超球迷会", stored.name);
    }
}
