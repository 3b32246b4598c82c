/*
 * Robolectric tests that drive the group, post, quiz and ad screens against an in-process server
 * that StartApp starts once for the class. Each test seeds the server's store with users, groups,
 * members or posts, puts a user into the app's session, opens a screen under an AppCompat theme
 * and clicks its views. It then polls with waitFor until the screen, a toast, a dialog or the
 * store shows the result. The store lives for the whole class, so tests find seeded records by
 * name and make new users with fresh ids. Helpers at the end read view texts, the latest toast and
 * dialog, and build shared set-ups such as a placed bet or an owned post.
 */
package com.braviro.bobo;

import static com.braviro.bobo.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.groups.activity.ad.award.AdAwardActivity;
import com.braviro.bobo.modules.groups.activity.ad.detail.AdDetailActivity;
import com.braviro.bobo.modules.groups.activity.ad.groupdetail.AdGroupDetailActivity;
import com.braviro.bobo.modules.groups.activity.ad.mineaward.AdMineAwardActivity;
import com.braviro.bobo.modules.groups.activity.ad.publish.AdPublishActivity;
import com.braviro.bobo.modules.groups.activity.create.GroupTagView;
import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;
import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberUnvalidateFragment;
import com.braviro.bobo.modules.groups.activity.quiz.GroupRedListActivity;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;
import com.braviro.bobo.modules.groups.activity.win.WinQuizAllActivity;
import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment;
import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import com.braviro.bobo.modules.groups.activity.post.PostSendActivity;
import com.braviro.bobo.modules.groups.activity.report.GroupReportActivity;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity;
import com.braviro.bobo.protocol.advertisement.PBAdOrder;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBGroupMemberStatus;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.GroupStore;
import com.qiniu.R;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.GroupPostInfoTopBinding;
import unnamed.ItemAdapterBase;
import unnamed.PostViewModel;

/** The group screens at their own screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    /**
     * One server serves every test in the class, so its store keeps whatever earlier tests added
     * or changed; assertions are written against counts and records they can find, not against an
     * empty store.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    /**
     * Hosts the groups tab in a bare FragmentActivity, waits for the post feed, then types into
     * the search box, which switches the list to groups matching the name.
     */
    @Test
    public void groupsTabShowsFeedThenSearchesGroups() throws Exception {
        FragmentActivity host = setup(FragmentActivity.class, new Intent());
        GroupsMainFragment tab = new GroupsMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The RecyclerView holds a wrapping adapter; getInnerAdapter reaches the typed item list
        // whose items the asserts read.
        ItemAdapterBase<PostViewModel> list = (ItemAdapterBase<PostViewModel>) tab.getBinding().recyclerView.getAdapter().getInnerAdapter();
        // every post the server keeps, newest first (other tests may have added some)
        waitFor(() -> list.getItemCount() == groups().posts.values().stream().filter(p -> !p.isDelete).count());
        // With newest first, the oldest seeded post is the last item, whatever other tests have
        // added in front of it.
        assertEquals("周末英超前瞻", list.getItems().get(list.getItemCount() - 1).getTitle());
        tab.getBinding().searchEdit.setText("英超");
        waitFor(() -> list.getItemCount() == 1);
        assertEquals("英超球迷会", list.getItems().get(0).getGroupName());
        // A query of only a space is refused with a toast; toast(300) first lets 300 ms of
        // main-looper time pass before reading it.
        tab.getBinding().searchEdit.setText(" ");
        assertEquals("请输入查询的群组名称", toast(300));
    }

    /**
     * A report of spaces only is refused with a toast; a real text is sent, the screen finishes
     * and the server's complaint list holds the reporter and the group.
     */
    @Test
    public void reportGroupNeedsTextThenSends() throws Exception {
        PBWinUser me = login("reporter", 0);
        PBGroup group = groups().groups.values().iterator().next();
        GroupReportActivity screen = Robolectric.buildActivity(GroupReportActivity.class,
                new Intent().putExtra("KEY_GROUP_REPORT", group)).setup().get();
        EditText text = screen.findViewById(R.id.et_group_report);
        text.setText("  ");
        screen.findViewById(R.id.btn_group_report).performClick();
        assertEquals("请输入举报内容", toast(0));
        text.setText("广告刷屏");
        screen.findViewById(R.id.btn_group_report).performClick();
        waitFor(screen::isFinishing);
        assertEquals("举报成功", toast(0));
        // The first complaint in the store is taken as this test's own.
        assertEquals(me.userId, groups().complaints.get(0).user.userId);
        assertEquals(group.groupId, groups().complaints.get(0).group.groupId);
    }

    /**
     * Each tap on the title bar's right text runs the screen's checks in order: avatar first, then
     * the name, then the remaining choices; once all pass, a payment dialog asks for 3000 coins
     * and its confirm creates the group on the server.
     */
    @Test
    public void createGroupChecksInputThenPays() throws Exception {
        PBWinUser me = login("founder", 5000);
        // The create screen's tag and fee choices come from the basic config, so it is loaded
        // before the screen is built.
        loadConfig();
        GroupsCreateSecondActivity screen = Robolectric.buildActivity(GroupsCreateSecondActivity.class).setup().get();
        View next = screen.findViewById(R.id.right_text);
        next.performClick();
        assertEquals("请上传群组头像", toast(0));
        // The avatar URL is fed through the screen's upload callback directly, so the avatar check
        // passes without any picker.
        screen.onAvatarUploaded("http://127.0.0.1/a.png");
        ((EditText) screen.findViewById(R.id.nameInput)).setText("球");
        ((EditText) screen.findViewById(R.id.descInput)).setText("一起看球聊球");
        next.performClick();
        // A one-character name fails the name check while the description is already filled.
        assertEquals(screen.getString(R.string.tips_group_name_invalid), toast(0));
        ((EditText) screen.findViewById(R.id.nameInput)).setText("西甲球迷");
        ((GroupTagView) ((ViewGroup) screen.findViewById(R.id.tagContainer)).getChildAt(1)).setCheckedState(true);
        ((GroupTagView) ((ViewGroup) screen.findViewById(R.id.tollContainer)).getChildAt(0)).setCheckedState(true);
        ((CheckBox) screen.findViewById(R.id.agreementCheckBox)).setChecked(true);
        next.performClick();
        assertEquals("支付3000win币？", dialogText(R.id.tv_dialog_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // After paying, the screen either starts the next screen or finishes; either one counts as
        // done.
        waitFor(() -> shadowOf(screen).getNextStartedActivity() != null || screen.isFinishing());
        PBGroup made = group("西甲球迷");
        assertEquals(me.userId, made.createUser.userId);
        assertEquals(Arrays.asList(2), made.tags);
        // 5000 coins at login minus the 3000 asked for in the dialog leaves 2000 in the server's
        // user record.
        assertEquals(2000L, (long) StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins);
    }

    /**
     * The index header shows the group's name, owner and member count; following the group raises
     * the count from 1 to 2 and adds this user to the group's members on the server.
     */
    @Test
    public void groupIndexShowsHeaderAndJoins() throws Exception {
        PBWinUser me = login("fan", 0);
        PBGroup group = group("英超球迷会");
        GroupIndexActivity screen = setup(GroupIndexActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        TextView members = screen.findViewById(R.id.group_member_count);
        // The count is read from the server's answer, so the test waits for it instead of reading
        // it at once.
        waitFor(() -> "1".equals(members.getText().toString()));
        assertEquals("英超球迷会", ((TextView) screen.findViewById(R.id.group_name)).getText().toString());
        assertEquals("群主小王", ((TextView) screen.findViewById(R.id.group_owner)).getText().toString());
        screen.findViewById(R.id.follow_button).performClick();
        waitFor(() -> "2".equals(members.getText().toString()));
        assertEquals("已成功关注", toast(0));
        assertTrue(groups().membersOf(group.groupId).containsKey(me.userId));
    }

    /**
     * The session user is set to the group's creator from the server's store, so the screen posts
     * as the owner.
     */
    @Test
    public void writePostChecksFieldsThenSends() throws Exception {
        PBGroup group = group("NBA篮球圈");
        BaseActivity.appComponent().userSession().storeUser(StartApp.server.store.users.get(Long.parseLong(group.createUser.userId)));
        PostSendActivity screen = setup(PostSendActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        View send = screen.findViewById(R.id.right_text);
        // The text typed into tagEdit becomes the stored postTitle and the text in titleEdit the
        // post's text, as the asserts at the end check.
        screen.getBinding().tagEdit.setText("总决赛前瞻");
        send.performClick();
        assertEquals("内容不可为空", toast(0));
        screen.getBinding().titleEdit.setText("谁能夺冠？");
        send.performClick();
        // Checking anonymousCheckBox is what clears this prompt so the third tap sends.
        assertEquals("请先同意准则声明", toast(0));
        screen.getBinding().anonymousCheckBox.setChecked(true);
        send.performClick();
        waitFor(screen::isFinishing);
        // findFirst().get() throws if the server stored no post with that title, which fails the
        // test.
        PBPost post = groups().posts.values().stream().filter(p -> "总决赛前瞻".equals(p.postTitle)).findFirst().get();
        assertEquals("谁能夺冠？", post.text);
        assertEquals(group.groupId, post.group.groupId);
    }

    /**
     * A joined member (status 1, role 0) turns group notices on, which the server stores as
     * noticeType 1, then leaves the group after confirming the dialog.
     */
    @Test
    public void memberSettingsNoticeSwitchThenQuit() throws Exception {
        PBWinUser me = login("member", 0);
        PBGroup group = group("NBA篮球圈");
        member(group, me, 1, 0);
        GroupSettingsMemberActivity screen = setup(GroupSettingsMemberActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        TextView count = screen.findViewById(R.id.tv_group_settings_member_number);
        // The member count shown includes the group's existing member and this one, so it is
        // waited on until it contains 2.
        waitFor(() -> count.getText().toString().contains("2"));
        ((CompoundButton) screen.findViewById(R.id.sb_group_settings_member_meassage)).setChecked(true);
        waitFor(() -> groups().membersOf(group.groupId).get(me.userId).noticeType == 1);
        screen.findViewById(R.id.fl_group_settings_member_quit).performClick();
        assertEquals("确认退出群组?", dialogText(R.id.tv_dialog_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(screen::isFinishing);
        assertFalse(groups().membersOf(group.groupId).containsKey(me.userId));
    }

    /**
     * A reader praises a post, then rewards its author twice through the gift panel: first with
     * 600 coins, which leaves 500, then after the server's balance is cut to 50, which ends in the
     * short-balance toast.
     */
    @Test
    public void postDetailPraises() throws Exception {
        // The gift panel's gifts come from the basic config.
        loadConfig();
        PBWinUser me = login("reader", 600);
        PBPost post = groups().posts.values().stream().filter(p -> "周末英超前瞻".equals(p.postTitle)).findFirst().get();
        PostInfoActivity screen = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        RecyclerView list = screen.getBinding().recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        GroupPostInfoTopBinding header = DataBindingUtil.getBinding(list.getChildAt(0));
        header.statusText.performClick();
        // The server keeps each praise as the key userId>postId.
        waitFor(() -> groups().ups.contains(me.userId + ">" + post.postId));
        // reward the author with the panel's first gift (鲜花, 100 coins), then again once the server's balance is short
        header.extraText.performClick();
        com.braviro.bobo.modules.groupchat.activity.GiftFragment panel = fragment(screen, com.braviro.bobo.modules.groupchat.activity.GiftFragment.class);
        // Views inside the gift panel are looked up by raw resource ids.
        RecyclerView gifts = panel.getView().findViewById(2131755406);
        waitFor(() -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).findViewById(R.id.container).performClick();
        // The author's balance is read before sending so the later assert can prove it did not
        // move.
        long author = Long.parseLong(post.user.userId), had = StartApp.server.store.users.get(author).winCoins; // before the gift is sent
        panel.getView().findViewById(2131755733).performClick();
        long id = Long.parseLong(me.userId);
        // 600 coins at login minus the 100-coin gift leaves 500 on the server.
        waitFor(() -> StartApp.server.store.users.get(id).winCoins == 500L);
        waitFor(() -> "打赏成功".equals(toast(0)));
        assertEquals(had, (long) StartApp.server.store.users.get(author).winCoins); // the author receives the gift, not its coins
        // Only the server's record drops to 50, below the 100-coin gift, so the second send is
        // answered with the short-balance toast.
        StartApp.server.store.users.put(id, new PBWinUser.Builder(StartApp.server.store.users.get(id)).winCoins(50L).build());
        panel.getView().findViewById(2131755733).performClick();
        waitFor(() -> "win币不足".equals(toast(0)));
    }

    /**
     * Typing @ in the room's chat input opens the member picker for a result; picking a member
     * hands that result back and the input then reads the member's name after @ with a trailing
     * space.
     */
    @Test
    public void chatAtPickerPutsTheMemberIntoTheInput() throws Exception {
        PBGroup group = group("英超球迷会");
        // login puts the member on the server; the session is then switched to the group's
        // creator, so the room is opened by the owner and the member only appears as a pickable
        // row.
        PBWinUser pal = login("at-pal", 0);
        member(group, pal, 1, 0);
        BaseActivity.appComponent().userSession().storeUser(StartApp.server.store.users.get(Long.parseLong(group.createUser.userId)));
        FragmentActivity room = setup(com.braviro.bobo.modules.live.activity.video.LiveChatActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        com.braviro.bobo.modules.groupchat.activity.ChatFragment chat = fragment(room, com.braviro.bobo.modules.groupchat.activity.ChatFragment.class);
        EditText input = chat.getView().findViewById(R.id.et_message);
        input.append("@");
        // The picker is built from the exact intent the room started, so its result can be routed
        // back with receiveResult.
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        FragmentActivity picker = setup(GroupMemberListActivity.class, pick);
        waitFor(() -> fragment(picker, GroupMemberAllFragment.class) != null);
        RecyclerView all = fragment(picker, GroupMemberAllFragment.class).getView().findViewById(R.id.recycler_view);
        // texts returns a list of whole TextView texts, so contains matches a view whose text is
        // exactly the name, not a substring.
        waitFor(() -> texts(all).contains("at-pal"));
        for (int i = 0; i < all.getChildCount(); i++) {
            if (texts(all.getChildAt(i)).contains("at-pal")) {
                all.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the finished picker's result by itself; receiveResult
        // passes its code and data to the room as onActivityResult would get them.
        shadowOf(room).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("@at-pal ", input.getText().toString());
    }

    /**
     * Copies a seeded post under a new id with a paid part, then unlocks it: first with a short
     * server balance, which brings the recharge dialog, then with 1000 coins, which records the
     * check and leaves 900.
     */
    @Test
    public void paidPostUnlocksForItsGiftIntoCheckHistory() throws Exception {
        loadConfig();
        PBWinUser me = login("unlocker", 1000);
        // The copy keeps the seeded post's user and group but gets its own id, so the seeded post
        // is left as it was for other tests.
        PBPost post = new PBPost.Builder(groups().posts.values().stream().filter(p -> "周末英超前瞻".equals(p.postTitle)).findFirst().get())
                .postId("paid-1").postTitle("付费分析").paidGiftType(1).paidText("独家分析").date(System.currentTimeMillis()).build();
        groups().posts.put(post.postId, post);
        PostInfoActivity screen = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        waitFor(() -> screen.getBinding().recyclerView.getChildCount() > 0);
        TextView footer = ((GroupPostInfoTopBinding) DataBindingUtil.getBinding(screen.getBinding().recyclerView.getChildAt(0))).footerText;
        // the unlock is offered once the post has come from the server
        waitFor(footer::hasOnClickListeners);
        assertTrue(footer.isShown());
        // a short balance on the server: the post's recharge dialog
        long id = Long.parseLong(me.userId);
        // Only the server's balance is cut to 50; the app's session still holds 1000, so the
        // refusal has to come back from the server.
        StartApp.server.store.users.put(id, new PBWinUser.Builder(me).winCoins(50L).build());
        footer.performClick();
        // The footer first opens a confirm dialog; its sure button sends the unlock.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(() -> "你的账户win币余额不足，请先充值".equals(dialogText(R.id.tv_dialog_msg)));
        // Putting back the login record restores the server balance to 1000.
        StartApp.server.store.users.put(id, me);
        footer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(() -> com.braviro.bobo.stubserver.UserStore.of(StartApp.server.store).postChecks.stream().anyMatch(v -> me.userId.equals(v.userId) && post.postId.equals(v.postId)));
        // 1000 minus the unlock price gives 900, so the unlock takes 100 coins.
        assertEquals(900L, (long) StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins);
    }

    /**
     * An ad order for the user's own group is inserted at the front of the store's list; the award
     * screen ranks it with its 777 views, and the owner-only bottom entry opens the user's award
     * of 30.
     */
    @Test
    public void adAwardRanksTheMonthThenOwnerSeesAward() throws Exception {
        PBWinUser me = login("ad-owner", 0);
        PBGroup mine = new PBGroup.Builder().groupId("ad-g").name("广告奖励群").createUser(me).build();
        groups().adOrders.add(0, new PBAdOrder.Builder().adOrderId(99L).groupId("ad-g").group(mine).user(me)
                .rmbAmount(30f).viewCount(777).date(System.currentTimeMillis()).build());
        // The rules page address on the award screen comes from the basic config.
        loadConfig();
        AdAwardActivity award = setup(AdAwardActivity.class, new Intent());
        waitFor(() -> texts(award.getBinding().viewPager).contains("777"));
        assertTrue(texts(award.getBinding().viewPager).contains("广告奖励群"));
        // the rules icon opens the served rules page
        award.findViewById(R.id.right_icon).performClick();
        // StartApp.page returns the content the server serves for the started page's URL, whose
        // start must be the rules title.
        assertTrue(StartApp.page(shadowOf(award).getNextStartedActivity().getStringExtra("KEY_LIVE_MATCH_AD_URL")).startsWith("广告奖励规则"));
        award.getBinding().bottomLayout.performClick();
        assertEquals("群主才能查看", toast(0));
        // The group's createUser was already this user, yet the first tap was refused; only adding
        // the group to the session user's groupIds lets the entry open.
        BaseActivity.appComponent().userSession().storeUser(new PBWinUser.Builder(me).groupIds(Arrays.asList("ad-g")).build());
        award.getBinding().bottomLayout.performClick();
        Activity mineAward = setup(AdMineAwardActivity.class, shadowOf(award).getNextStartedActivity());
        TextView total = mineAward.findViewById(R.id.award_total_text);
        // The award screen loads its totals, so it waits until the total shows before reading the
        // month value.
        waitFor(() -> "30.0".equals(total.getText().toString()));
        assertEquals("30.0", ((TextView) mineAward.findViewById(R.id.award_month_text)).getText().toString());
    }

    /**
     * The publishers list shows the group of the last ad order; an advertiser then opens the
     * detail list and one group's orders, whose title must match the clicked row.
     */
    @Test
    public void adPublishersThenAdvertiserDetail() throws Exception {
        Activity publish = setup(AdPublishActivity.class, new Intent());
        // The last order is used because the award test inserts its own order at index 0, which
        // leaves the end of the list unchanged.
        PBGroup first = groups().adOrders.get(groups().adOrders.size() - 1).group;
        waitFor(() -> texts(publish.getWindow().getDecorView()).contains(first.name));
        PBWinUser me = login("advertiser", 0);
        AdAwardActivity award = setup(AdAwardActivity.class, new Intent());
        award.getBinding().titleBar.performClick();
        assertEquals("广告客户才能查看", toast(0));
        // Setting isAdUser on the session user is what turns the toast into opening the detail
        // screen.
        BaseActivity.appComponent().userSession().storeUser(new PBWinUser.Builder(me).isAdUser(true).build());
        award.getBinding().titleBar.performClick();
        Activity detail = setup(AdDetailActivity.class, shadowOf(award).getNextStartedActivity());
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains(first.name));
        // Row 1 of the detail list is opened, and its texts must include the title the next screen
        // shows.
        list.getChildAt(1).performClick();
        Activity groupDetail = setup(AdGroupDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView orders = groupDetail.findViewById(R.id.recycler_view);
        waitFor(() -> orders.getChildCount() > 0);
        assertTrue(texts(list.getChildAt(1)).contains(((TextView) groupDetail.findViewById(R.id.title)).getText().toString()));
    }

    /**
     * A passer-by's menu on the post offers a report that opens the report screen; the author's
     * menu offers delete, which after confirmation finishes the screen and flags the post.
     */
    @Test
    public void postMenuReportsForOthersDeletesForAuthor() throws Exception {
        PBPost post = groups().posts.values().stream().filter(p -> "季后赛预测".equals(p.postTitle)).findFirst().get();
        login("passer-by", 0);
        PostInfoActivity screen = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        waitFor(() -> screen.getBinding().recyclerView.getChildCount() > 0);
        assertEquals(screen.getString(R.string.bb_post), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_icon).getVisibility());
        screen.findViewById(R.id.right_icon).performClick();
        choose("举报");
        assertEquals(GroupReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The author is made the session user by storing the server's record for the post's user.
        BaseActivity.appComponent().userSession().storeUser(StartApp.server.store.users.get(Long.parseLong(post.user.userId)));
        // A second detail screen is opened so its menu is built for the new session user.
        PostInfoActivity mine = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        waitFor(() -> mine.getBinding().recyclerView.getChildCount() > 0);
        mine.findViewById(R.id.right_icon).performClick();
        choose("删除");
        assertEquals("确定删除这一条动态吗？", dialogText(R.id.tv_dialog_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(mine::isFinishing);
        assertEquals("删除成功", toast(0));
        // The deleted post stays in the store with isDelete set, which the feed test filters out
        // when counting.
        assertTrue(groups().posts.get(post.postId).isDelete);
    }

    /**
     * The owner approves a waiting applicant (status 0 to 1) from the unvalidated tab, then from a
     * fresh member list makes that member an assistant through the row's more menu.
     */
    @Test
    public void ownerApprovesApplicantThenMakesAssistant() throws Exception {
        PBGroup group = group("竞猜高手群");
        PBWinUser fan = login("applicant", 0);
        member(group, fan, 0, 0);
        BaseActivity.appComponent().userSession().storeUser(StartApp.server.store.users.get(Long.parseLong(group.createUser.userId)));
        FragmentActivity screen = setup(GroupMemberListActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        waitFor(() -> fragment(screen, GroupMemberUnvalidateFragment.class) != null);
        View waiting = fragment(screen, GroupMemberUnvalidateFragment.class).getView();
        waitFor(() -> texts(waiting).contains("applicant"));
        // findViewById takes the first allow button in the tab, which is the applicant's row when
        // only one is waiting.
        waiting.findViewById(R.id.action_button_allow).performClick();
        waitFor(() -> "操作成功".equals(toast(0)));
        assertEquals(1, (int) groups().membersOf(group.groupId).get(fan.userId).status);
        // A new member list is opened so the all-members tab is loaded after the approval.
        FragmentActivity again = setup(GroupMemberListActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        waitFor(() -> fragment(again, GroupMemberAllFragment.class) != null);
        RecyclerView all = fragment(again, GroupMemberAllFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(all).contains("applicant"));
        for (int i = 0; i < all.getChildCount(); i++) {
            if (texts(all.getChildAt(i)).contains("applicant")) {
                all.getChildAt(i).findViewById(R.id.iv_more).performClick();
            }
        }
        choose("设为副群主");
        // The server's answer has to arrive before its stored member is read, hence the wait on
        // the toast.
        waitFor(() -> "设置副群主成功".equals(toast(0))); // the server's answer has reached the app
        assertTrue(Boolean.TRUE.equals(groups().membersOf(group.groupId).get(fan.userId).isAssistant));
    }

    /**
     * The owner sets the group to need approval (stored accessType 2), then renews for 30 days:
     * with 1000 coins in the session the 3000-coin price brings the recharge dialog; with the
     * server's balance it renews.
     */
    @Test
    public void ownerSetsAccessThenRenews() throws Exception {
        loadConfig();
        PBGroup group = group("NBA篮球圈");
        PBWinUser owner = StartApp.server.store.users.get(Long.parseLong(group.createUser.userId));
        // Only the session copy of the owner gets 1000 coins; the server record keeps its own
        // balance.
        BaseActivity.appComponent().userSession().storeUser(new PBWinUser.Builder(owner).winCoins(1000L).build());
        GroupSettingsOwnerActivity screen = setup(GroupSettingsOwnerActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        screen.getBinding().titleView.performClick();
        choose("需要群主审核");
        waitFor(() -> groups().groups.get(group.groupId).accessType == 2);
        screen.getBinding().hintView.performClick();
        choose("30日");
        assertEquals("支付3000win币？", dialogText(R.id.tv_dialog_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // The dialog is read right after the tap, without waiting, so the short balance is judged
        // on the session's 1000 coins before any request.
        assertEquals("win币不足，请充值？", dialogText(R.id.tv_dialog_msg));
        BaseActivity.appComponent().userSession().storeUser(owner);
        // The expiry is read before the paid renewal so the assert can show it moved forward.
        long expires = groups().groups.get(group.groupId).expireDate;
        screen.getBinding().hintView.performClick();
        choose("30日");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(() -> "续费成功".equals(toast(0)));
        assertTrue(groups().groups.get(group.groupId).expireDate > expires);
        // the price comes off the local balance a moment later
        waitFor(() -> BaseActivity.appComponent().userSession().getWinCoins() == owner.winCoins - 3000);
    }

    /**
     * A user with 500 coins bets through the group's quiz hub: 250 is refused (not a multiple of
     * 100), 800 is refused (above the balance), 300 is taken and leaves 200. The match's own bet
     * screen then stakes the remaining 200.
     */
    @Test
    public void winQuizHubListsMatchesThenBets() throws Exception {
        loadConfig();
        PBWinUser me = login("bettor", 500);
        // The session id is registered with the server, and the session user carries it, so the
        // server links the bet requests to this user.
        com.braviro.bobo.stubserver.UserStore.of(StartApp.server.store).sessions.put("s-bettor", me.userId);
        BaseActivity.appComponent().userSession().storeUser(new PBWinUser.Builder(me).loginSessionId("s-bettor").build());
        WinQuizAllActivity hub = setup(WinQuizAllActivity.class, new Intent().putExtra("mPBGroup", group("英超球迷会")));
        waitFor(() -> fragment(hub, WinQuizMatchFragment.class) != null);
        RecyclerView list = fragment(hub, WinQuizMatchFragment.class).getBinding().recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.home_odds).performClick();
        // Idling the main looper lets the bet dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog bet = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The bet dialog's custom view is the amount EditText itself.
        EditText amount = (EditText) shadowOf(bet).getView();
        amount.setText("250");
        bet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("只能输入100-100000，并且是100的倍数", toast(0));
        amount.setText("800");
        bet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("win币不足，请充值", toast(0));
        amount.setText("300");
        bet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "竞猜成功".equals(toast(0)));
        // 500 coins at login minus the 300 taken leaves 200 on the server.
        assertEquals(200L, (long) StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins);
        // the bet screen of one match: a win-draw-lose bet
        Intent one = new Intent().putExtra("KEY_MATCH", (java.io.Serializable) ((unnamed.ItemListAdapter<?>) list.getAdapter()).getItem(0))
                .putExtra("KEY_GROUP_ID", group("英超球迷会").groupId);
        com.braviro.bobo.modules.groups.activity.win.WinQuizActivity screen = setup(com.braviro.bobo.modules.groups.activity.win.WinQuizActivity.class, one);
        // the screen syncs the balance on opening
        waitFor(() -> BaseActivity.appComponent().userSession().getWinCoins() == 200L);
        screen.findViewById(R.id.homeWinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bet = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(bet).getView()).setText("200");
        bet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Staking the last 200 from the match screen brings the server balance to 0.
        waitFor(() -> StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins == 0L);
    }

    /** Back on a match's bet screen after the day page has shown, the live scores start again. */
    @Test
    public void winQuizRestartsLiveScoresOnReturn() throws Exception {
        // Places a bet first, so the day page has a row, then opens the match's bet screen and
        // checks the live-score flag stops on pause and is set again on resume.
        PBWinUser me = login("回访者", 500);
        PBGroup group = group("英超球迷会");
        com.braviro.bobo.protocol.match.PBMatch match = betOnFirstMatch(me, group, 300, 200L);   // the day's page then has a row
        org.robolectric.android.controller.ActivityController<com.braviro.bobo.modules.groups.activity.win.WinQuizActivity> controller =
                Robolectric.buildActivity(com.braviro.bobo.modules.groups.activity.win.WinQuizActivity.class,
                        new Intent().putExtra("KEY_MATCH", match).putExtra("KEY_GROUP_ID", group.groupId));
        // The theme is set on the controller's activity before setup, as setup() does for other
        // tests, so the controller can still be driven through pause and resume afterwards.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        com.braviro.bobo.modules.groups.activity.win.WinQuizActivity screen = controller.setup().get();
        // isServiceRunning is a private field, so it is read by reflection on each poll.
        java.lang.reflect.Field running = screen.getClass().getDeclaredField("isServiceRunning");
        running.setAccessible(true);
        // The wait also needs the pager to have a height, so the screen has laid out before it is
        // paused.
        waitFor(() -> running(running, screen) && screen.findViewById(R.id.viewPager).getLayoutParams().height > 0);
        controller.pause();
        assertFalse(running(running, screen));
        controller.resume();
        waitFor(() -> running(running, screen));
    }

    /**
     * Wraps IllegalAccessException, a checked exception, into AssertionError so the read can be
     * used inside waitFor's lambdas.
     */
    static boolean running(java.lang.reflect.Field running, Object screen) {
        try {
            return running.getBoolean(screen);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fetches the group's first quiz match through the app's service, adds one quiz chat in the
     * store with this user's 600-coin placement, and checks the placements screen sums one bettor
     * with 600 coins and lists the user.
     */
    @Test
    public void quizResultPlacementsListBettors() throws Exception {
        PBGroup group = group("英超球迷会");
        PBWinUser me = login("placer", 0);
        // A one-element array lets the anonymous callback store the match where the test thread
        // can read it.
        com.braviro.bobo.protocol.match.PBMatch[] match = new com.braviro.bobo.protocol.match.PBMatch[1];
        BaseActivity.appComponent().groupService().listQuizMatch(group.groupId, null, 0, new unnamed.ResponseCallback<com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp>() {
            @Override
            public void onSuccess(com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp rsp, int code, String message) {
                match[0] = rsp.matches.get(0);
            }
        });
        waitFor(() -> match[0] != null);
        groups().chatsOf(group.groupId).add(new com.braviro.bobo.protocol.chat.PBGroupChat.Builder().chatId("q1").type(com.braviro.bobo.protocol.chat.PBGroupChatType.QUIZ.getValue())
                .groupId(group.groupId).matchId(match[0].matchId).fromUser(me).placeResult(1).placeAmount(600L).date(1L).build());
        Activity placements = setup(GroupRedListActivity.class, new Intent().putExtra("KEY_GROUP_ID", group.groupId).putExtra("KEY_MATCH_ID", match[0].matchId));
        waitFor(() -> texts(placements.getWindow().getDecorView()).contains("1人参与，共600win币"));
        assertTrue(texts(placements.findViewById(R.id.list_plank)).contains("placer"));
    }

    /** A bet settles when its match ends: a won 胜平负 stake pays out at its odds; the group's day details show the match and the result. */
    @Test
    public void finishedMatchSettlesTheBetIntoTheGroupsDetails() throws Exception {
        PBWinUser me = login("赢家", 500);
        PBGroup group = group("英超球迷会");
        com.braviro.bobo.protocol.match.PBMatch match = betOnFirstMatch(me, group, 300, 200L);
        // the server's clock runs on past the match's end
        com.braviro.bobo.stubserver.LiveStore live = com.braviro.bobo.stubserver.LiveStore.of(StartApp.server.store);
        // 3 × 3,600,000 ms puts the server's clock three hours ahead.
        live.ahead = 3 * 3_600_000L;
        try {
            com.braviro.bobo.protocol.match.PBMatch done = live.match(match.matchId);
            // Only a higher home score counts as won here, so a draw takes the losing branch.
            boolean won = done.homeScore > done.awayScore;
            assertEquals(won ? 830L : 200L, (long) StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins);
            com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment details = todaysQuizDetails(group);
            String row = match.homeTeamName + " vs " + match.awayTeamName;
            // The row is looked up in the texts joined with |, so it may be part of a longer text.
            waitFor(() -> details.getView() != null && String.join("|", texts(details.getView())).contains(row));
            assertTrue(texts(details.getView()).toString(), texts(details.getView()).contains(won ? "+330" : "-300"));
        } finally {
            // The clock is reset even when an assert fails, since the server and its store are
            // shared by all later tests.
            live.ahead = 0;
        }
    }

    /** The group's posts page records the read (READ_GROUP_NOTICE_POST): the live room marks the owner's post as new before it, not after. */
    @Test
    public void readingTheGroupsPostsClearsTheRoomsNewPostMark() throws Exception {
        PBWinUser me = login("读帖人", 0);
        PBGroup group = group("英超球迷会");
        Intent room = new Intent().putExtra("param_pbgroup_item", group);
        com.braviro.bobo.modules.live.activity.video.LiveChatActivity live = Robolectric.buildActivity(
                com.braviro.bobo.modules.live.activity.video.LiveChatActivity.class, room).setup().get();
        waitFor(() -> live.findViewById(R.id.newPostDot).getVisibility() == View.VISIBLE);
        setup(GroupIndexActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        waitFor(() -> groups().postReads.containsKey(me.userId + ">" + group.groupId));
        // the room fetches its group again (as when the video's controls hide)
        live.hideControls();
        waitFor(() -> live.findViewById(R.id.newPostDot).getVisibility() == View.GONE);
    }

    /**
     * Returns the first top-level fragment of the type in the activity's support fragment manager,
     * or null when there is none yet, which the waitFor calls poll on.
     */
    static <T> T fragment(FragmentActivity screen, Class<T> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Picks the row of the latest list dialog (ChoiceDialogs) that reads label. */
    public static void choose(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                // A null view is passed; the item click listener gets the position and id.
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /**
     * Collects the text of every TextView in the tree, depth-first with a parent before its
     * children; EditTexts and Buttons count as TextViews.
     */
    static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Finds a group the server keeps by exact name; Optional.get throws NoSuchElementException
     * when none matches.
     */
    public static PBGroup group(String name) {
        return groups().groups.values().stream().filter(g -> name.equals(g.name)).findFirst().get();
    }

    /** The basic config from the server, as the start fetches it. */
    public static void loadConfig() throws InterruptedException {
        BaseActivity.appComponent().configManager().requestBasicConfig();
        waitFor(() -> BaseActivity.appComponent().configManager().getConfig().groupTypeTags.size() > 0);
    }

    /**
     * Idles the main looper so the latest dialog has shown; it throws NullPointerException if that
     * dialog has no view with the id, which is why some tests first wait for the view.
     */
    static String dialogText(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The screen set up under an AppCompat theme (the design widgets need one; the manifest's is Material). */
    static <T extends Activity> T setup(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    /**
     * The group part of the shared server store.
     */
    static GroupStore groups() {
        return GroupStore.of(StartApp.server.store);
    }

    /** A user the server keeps, with coins, logged in on the app's session. */
    static PBWinUser login(String name, long coins) {
        long id = StartApp.server.store.nextId();
        PBWinUser user = new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).winCoins(coins)
                .regDate(System.currentTimeMillis()).build();
        StartApp.server.store.users.put(id, user);
        BaseActivity.appComponent().userSession().storeUser(user);
        return user;
    }

    /** Seeds the user as a member of the group on the server (status 1 joined, 0 waiting; role as PBGroupMemberRole). */
    static void member(PBGroup group, PBWinUser user, int status, int role) {
        groups().membersOf(group.groupId).put(user.userId, new PBGroupMember.Builder().groupId(group.groupId).user(user)
                .status(status).role(role).noticeType(0).joinDate(1L).build());
    }

    /** The text of the last toast after millis of main-looper time, plain or with its own view. */
    static String toast(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /**
     * A TextView returns its text even when empty; in a group, empty or missing texts are skipped,
     * so a layout holding an empty TextView and then one reading OK gives OK.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String s = text(((ViewGroup) view).getChildAt(i));
            if (s != null && !s.isEmpty()) {
                return s;
            }
        }
        return null;
    }

    /**
     * The owner's settings show the 30-day product's price and 90 days left; renewing with the
     * 90-day product at 8000 coins adds 90 days (90 + 90 = 180) and stores group_90 as the group's
     * product.
     */
    @Test
    public void ownerSettingsOfferTheProductsAndRenewalAddsItsDays() throws Exception {
        loadConfig();
        PBGroup group = group("竞猜高手群");
        BaseActivity.appComponent().userSession().storeUser(StartApp.server.store.users.get(Long.parseLong(group.createUser.userId)));
        GroupSettingsOwnerActivity screen = setup(GroupSettingsOwnerActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        assertEquals("3000 win币/30天", screen.getBinding().labelView.getText().toString());
        waitFor(() -> "剩余90天".equals(screen.getBinding().captionView.getText().toString()));
        screen.getBinding().hintView.performClick();
        choose("90日");
        assertEquals("支付8000win币？", dialogText(R.id.tv_dialog_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(() -> "剩余180天".equals(screen.getBinding().captionView.getText().toString()));
        assertEquals("续费成功", toast(0));
        assertEquals("group_90", groups().groups.get(group.groupId).chargeProduct.productId);
    }

    /**
     * The session user has 50 coins, below the first gift's price, so the send is refused at once
     * with the recharge dialog; confirming it opens the coin screen and the server balance stays
     * 50.
     */
    @Test
    public void postRewardPastTheLocalBalanceOffersRecharge() throws Exception {
        loadConfig();
        PBWinUser me = login("short-reader", 50);
        PBPost post = groups().posts.values().stream().filter(p -> "周末英超前瞻".equals(p.postTitle)).findFirst().get();
        PostInfoActivity screen = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        // the gift panel is added when the post's answer arrives, after the list first shows the post it was given
        waitFor(() -> screen.getBinding().recyclerView.getChildCount() > 0
                && fragment(screen, com.braviro.bobo.modules.groupchat.activity.GiftFragment.class) != null
                && fragment(screen, com.braviro.bobo.modules.groupchat.activity.GiftFragment.class).getView() != null);
        ((GroupPostInfoTopBinding) DataBindingUtil.getBinding(screen.getBinding().recyclerView.getChildAt(0))).extraText.performClick();
        View panel = fragment(screen, com.braviro.bobo.modules.groupchat.activity.GiftFragment.class).getView();
        RecyclerView gifts = panel.findViewById(2131755406);
        waitFor(() -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).findViewById(R.id.container).performClick();
        panel.findViewById(2131755733).performClick();
        // The dialog is read without waiting, so the refusal is made before any request.
        assertEquals("你的账户win币余额不足，请先充值", dialogText(R.id.tv_dialog_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals(com.braviro.bobo.modules.user.activity.win.WinActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(50L, (long) StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins);
    }

    /**
     * An author with 200 coins promotes the post for 3 hours at 300 coins: the server refuses it
     * with the recharge dialog and takes nothing; with 500 coins on the server the post is
     * promoted and 200 remain.
     */
    @Test
    public void postPromotionPaysByTheHourOrOffersRecharge() throws Exception {
        loadConfig();
        PBPost post = ownPost("promoter", 200);
        TextView title = header(openPost(post)).descriptionText;
        // Each run reopens the promotion dialog from the title's link and confirms 3 hours.
        Runnable promote3Hours = () -> promotionDialog(title, "3").findViewById(R.id.promotion_confirm_button).performClick();
        // 3 hours cost 300 coins: more than the author has
        promote3Hours.run();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        assertEquals("你的账户win币余额不足，请先充值", dialogText(R.id.tv_dialog_msg));
        long id = Long.parseLong(post.user.userId);
        assertEquals(200L, (long) StartApp.server.store.users.get(id).winCoins);
        // Only the server's record gets 500 coins.
        StartApp.server.store.users.put(id, new PBWinUser.Builder(post.user).winCoins(500L).build());
        promote3Hours.run();
        waitFor(() -> Boolean.TRUE.equals(groups().posts.get(post.postId).isPromotion));
        assertEquals(200L, (long) StartApp.server.store.users.get(id).winCoins);
    }

    /**
     * The author owns the post's group, so the menu offers top and, once set, cancel top; each
     * choice is stored on the post on the server.
     */
    @Test
    public void postMenuSetsThenCancelsTopForTheGroupOwner() throws Exception {
        PBPost post = ownPost("topper", 0);
        PostInfoActivity screen = openPost(post);
        screen.findViewById(R.id.right_icon).performClick();
        choose("置顶");
        waitFor(() -> "置顶成功".equals(toast(0)));
        assertTrue(groups().posts.get(post.postId).isTop);
        screen.findViewById(R.id.right_icon).performClick();
        choose("取消置顶");
        waitFor(() -> "取消置顶成功".equals(toast(0)));
        assertFalse(groups().posts.get(post.postId).isTop);
    }

    /**
     * The server's copy of the post gets a paid part that the intent's copy lacks; after editing
     * the title the paid part must survive, and the open detail reloads the edited post.
     */
    @Test
    public void postMenuEditsThePostForItsAuthor() throws Exception {
        PBPost post = ownPost("editor", 0);
        groups().posts.put(post.postId, new PBPost.Builder(post).paidGiftType(1).paidText("独家分析").build());
        PostInfoActivity screen = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        // the author sees the paid text once the post has come from the server
        waitFor(() -> screen.getBinding().recyclerView.getChildCount() > 0 && texts(header(screen).badgeLayout).contains("独家分析"));
        screen.findViewById(R.id.right_icon).performClick();
        choose("编辑");
        PostSendActivity editor = setup(PostSendActivity.class, shadowOf(screen).getNextStartedActivity());
        waitFor(() -> "editor的动态".equals(editor.getBinding().tagEdit.getText().toString()));
        editor.getBinding().tagEdit.setText("改过的标题");
        // The send checks that the box is checked, as in the writing test.
        editor.getBinding().anonymousCheckBox.setChecked(true);
        editor.findViewById(R.id.right_text).performClick();
        waitFor(editor::isFinishing);
        assertEquals("改过的标题", groups().posts.get(post.postId).postTitle);
        assertEquals(1, (int) groups().posts.get(post.postId).paidGiftType);
        assertEquals("独家分析", groups().posts.get(post.postId).paidText);
        // the detail reloads the edited post
        waitFor(() -> header(screen).descriptionText.getText().toString().startsWith("改过的标题"));
        assertTrue(texts(header(screen).badgeLayout).contains("独家分析"));
    }

    /**
     * A free post shows no unlock footer; a passer-by joins the post's open group from the detail
     * header, after which the join view is hidden and the store lists the user as a member.
     */
    @Test
    public void postDetailJoinsThePostsGroup() throws Exception {
        PBPost post = ownPost("host", 0);
        // login switches the session to the new user after ownPost has stored the author.
        PBWinUser me = login("post-joiner", 0);
        GroupPostInfoTopBinding header = header(openPost(post));
        // a free post offers no unlock
        assertFalse(header.footerText.isShown());
        TextView join = header.relationText;
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        waitFor(() -> join.getVisibility() == View.GONE);
        assertEquals("已成功关注", toast(0));
        assertTrue(groups().membersOf(post.group.groupId).containsKey(me.userId));
    }

    /**
     * With the group set to need approval, joining from the post only applies: the toast says to
     * wait for the owner, the join view stays and the store holds the member as to be approved.
     */
    @Test
    public void postDetailJoinWaitsWhenTheGroupNeedsApproval() throws Exception {
        PBPost post = ownPost("strict-host", 0);
        groups().groups.put(post.group.groupId, new PBGroup.Builder(post.group).accessType(PBGroupAccessType.NEED_APPROVE.getValue()).build());
        PBWinUser me = login("post-applicant", 0);
        TextView join = header(openPost(post)).relationText;
        join.performClick();
        waitFor(() -> "等待群主验证".equals(toast(0)));
        assertEquals(View.VISIBLE, join.getVisibility());
        assertEquals(PBGroupMemberStatus.TO_BE_APPROVED.getValue(), (int) groups().membersOf(post.group.groupId).get(me.userId).status);
    }

    /** The owner's settings mark applicants still waiting once the member list closes after an approval. */
    @Test
    public void ownerSettingsMarkApplicantsStillWaiting() throws Exception {
        // A copy of a seeded group under its own id and name, so the applicants and approvals here
        // do not reach the group other tests use.
        PBGroup group = new PBGroup.Builder(group("竞猜高手群")).groupId("g-waiting").name("待审核群").build();
        groups().groups.put(group.groupId, group);
        PBWinUser owner = StartApp.server.store.users.get(Long.parseLong(group.createUser.userId));
        member(group, owner, 1, PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue());
        member(group, login("申请甲", 0), 0, 0);
        member(group, login("申请乙", 0), 0, 0);
        BaseActivity.appComponent().userSession().storeUser(owner);
        GroupSettingsOwnerActivity settings = setup(GroupSettingsOwnerActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        ActivityController<GroupMemberListActivity> members = Robolectric.buildActivity(GroupMemberListActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        members.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        members.setup();
        waitFor(() -> fragment(members.get(), GroupMemberUnvalidateFragment.class) != null);
        View waiting = fragment(members.get(), GroupMemberUnvalidateFragment.class).getView();
        waitFor(() -> texts(waiting).containsAll(Arrays.asList("申请甲", "申请乙")));
        waiting.findViewById(R.id.action_button_allow).performClick();
        waitFor(() -> "操作成功".equals(toast(0)));
        // Of the two applicants, exactly one is still waiting (status 0) after the single
        // approval.
        assertEquals(1, groups().membersOf(group.groupId).values().stream().filter(m -> m.status == 0).count());
        // Driving the list through pause, stop and destroy is what brings the owner's settings
        // back to re-check.
        members.pause().stop().destroy();
        waitFor(() -> settings.getBinding().qrView.getVisibility() == View.VISIBLE);
    }

    /** A pull on a day's quiz details reloads the day and then ends the pull. */
    @Test
    public void groupsDayDetailsPullEndsAfterTheReload() throws Exception {
        PBWinUser me = login("下拉者", 500);
        PBGroup group = group("英超球迷会");
        // a bet today, so the day has a row
        betOnFirstMatch(me, group, 100, 400L);
        com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment details = todaysQuizDetails(group);
        // The pull layout is looked up by a raw resource id.
        in.srain.cube.views.ptr.PtrFrameLayout pull = details.getView().findViewById(2131755220);
        // the first load has shown the day's rows (the pull layout is back from the loading view)
        waitFor(() -> pull.getVisibility() == View.VISIBLE && texts(details.getView()).contains("下拉者"));
        // The pull is started in code and must report refreshing at once, then stop once the
        // reload has come back.
        pull.autoRefresh(true);
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
    }

    /** me bets amount on the 胜平负 home win of the group's first quiz match, through the group's quiz screens; waits until the stake is taken. */
    static com.braviro.bobo.protocol.match.PBMatch betOnFirstMatch(PBWinUser me, PBGroup group, int amount, long left) throws InterruptedException {
        WinQuizAllActivity hub = setup(WinQuizAllActivity.class, new Intent().putExtra("mPBGroup", group));
        waitFor(() -> fragment(hub, WinQuizMatchFragment.class) != null);
        RecyclerView list = fragment(hub, WinQuizMatchFragment.class).getBinding().recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        com.braviro.bobo.protocol.match.PBMatch match = (com.braviro.bobo.protocol.match.PBMatch) ((unnamed.ItemListAdapter<?>) list.getAdapter()).getItem(0);
        Activity screen = setup(com.braviro.bobo.modules.groups.activity.win.WinQuizActivity.class,
                new Intent().putExtra("KEY_MATCH", match).putExtra("KEY_GROUP_ID", group.groupId));
        screen.findViewById(R.id.homeWinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog bet = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(bet).getView()).setText(String.valueOf(amount));
        bet.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> StartApp.server.store.users.get(Long.parseLong(me.userId)).winCoins == left);
        return match;
    }

    /** A new user, logged in, who owns a new group with one post of theirs (in the server's store). */
    static PBPost ownPost(String name, long coins) {
        PBWinUser me = login(name, coins);
        PBGroup group = new PBGroup.Builder().groupId("g-" + name).name(name + "的群").createUser(me).build();
        groups().groups.put(group.groupId, group);
        member(group, me, 1, PBGroupMemberRole.GROUP_MEMBER_ROLE_OWNER.getValue());
        PBPost post = new PBPost.Builder().postId("p-" + name).postTitle(name + "的动态").text("正文").user(me).group(group)
                .date(System.currentTimeMillis()).paidGiftType(0).isTop(false).isDelete(false).build();
        groups().posts.put(post.postId, post);
        return post;
    }

    /** The post's detail once the post has come from the server (its footer is then wired). */
    static PostInfoActivity openPost(PBPost post) throws InterruptedException {
        PostInfoActivity screen = setup(PostInfoActivity.class, new Intent().putExtra("POST_INFO_PARAM_POST", post));
        waitFor(() -> screen.getBinding().recyclerView.getChildCount() > 0 && header(screen).footerText.hasOnClickListeners());
        return screen;
    }

    /** The group's quiz details of today, shown in a screen of their own. */
    static com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment todaysQuizDetails(PBGroup group) {
        android.os.Bundle day = new android.os.Bundle();
        day.putString("KEY_CURRENT_DAY", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        day.putString("KEY_GROUP_ID", group.groupId);
        com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment details = new com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment();
        details.setArguments(day);
        // commitNow adds the fragment at once, so its view exists when the method returns.
        setup(FragmentActivity.class, new Intent()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commitNow();
        return details;
    }

    /**
     * The detail list's first child is the post header; its binding gives the header's views.
     */
    static GroupPostInfoTopBinding header(PostInfoActivity screen) {
        return DataBindingUtil.getBinding(screen.getBinding().recyclerView.getChildAt(0));
    }

    /** The post's promotion dialog, opened from the link in its title, with the hours typed in. */
    static android.app.Dialog promotionDialog(TextView title, String hours) {
        Spanned text = (Spanned) title.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(title);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.promotion_hours_edit)).setText(hours);
        return dialog;
    }

    /** Hours typed past what an int holds count as more than the limit: the dialog takes the limit (24 hours). */
    @Test
    public void postPromotionTakesTooManyHoursAsTheLimit() throws Exception {
        loadConfig();
        PBPost post = ownPost("longpromoter", 3000);
        android.app.Dialog dialog = promotionDialog(header(openPost(post)).descriptionText, "99999999999");
        assertEquals("推广时间不能超过24小时", toast(0));
        dialog.findViewById(R.id.promotion_confirm_button).performClick();
        waitFor(() -> Boolean.TRUE.equals(groups().posts.get(post.postId).isPromotion));
        assertEquals(600L, (long) StartApp.server.store.users.get(Long.parseLong(post.user.userId)).winCoins);
    }

    /** Wide characters typed into the middle of the group name that push it over its 16 bytes: they are taken out again. */
    @Test
    public void groupNameInsertOverLimitKeepsName() throws Exception {
        GroupsCreateSecondActivity screen = Robolectric.buildActivity(GroupsCreateSecondActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.nameInput);
        name.setText("西甲球迷abcd");
        name.getText().insert(2, "皇马队");
        assertEquals("西甲球迷abcd", name.getText().toString());
    }
}
