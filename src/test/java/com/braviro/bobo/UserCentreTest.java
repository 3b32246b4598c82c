/*
 * Drives the user-centre screens under Robolectric against the replacement server started through
 * StartApp, then checks both what the screens show and what the server's stores hold afterwards.
 * Each test seeds the server's store, usually through user(), often makes that user the app's
 * session user with storeUser, then builds a screen, clicks its views and polls with waitFor until
 * the server's answer reaches the main thread. The server store is static and shared by all tests
 * of the class, so each test makes its own users through nextId and works under its own names. The
 * toast() and pick() helpers idle the main looper before they read results, because toasts,
 * dialogs and list clicks land as posted work.
 */
package com.braviro.bobo;

import static com.braviro.bobo.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import com.braviro.bobo.modules.user.activity.edit.InformationActivity;
import unnamed.MediaPickerActivity;
import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity;
import com.braviro.bobo.protocol.user.PBThirdPlatform;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import android.databinding.DataBindingUtil;
import android.widget.ListView;
import com.braviro.bobo.modules.user.activity.edit.AttestIdentityActivity;
import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;
import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity;
import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.modules.user.activity.features.AboutActivity;
import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;
import com.braviro.bobo.modules.user.activity.gift.GiftListActivity;
import com.braviro.bobo.modules.user.activity.mall.MallAddressActivity;
import com.braviro.bobo.modules.user.activity.mall.MallRecordActivity;
import com.braviro.bobo.modules.user.activity.mall.MallRuleActivity;
import com.braviro.bobo.modules.user.activity.post.PostHistoryActivity;
import com.braviro.bobo.protocol.mall.PBMallGoodsOrder;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostView;
import com.braviro.bobo.wxapi.WXEntryActivity;
import com.braviro.bobo.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import java.util.concurrent.ConcurrentHashMap;
import com.braviro.bobo.stubserver.MessageStore;
import unnamed.LocalConfigStore;
import unnamed.MineFansItemBinding;
import unnamed.NotificationSound;
import unnamed.PostHistoryItemBinding;
import unnamed.RemoteConfig;
import unnamed.ViewMode;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.modules.share.SelectShareGroupActivity;
import com.braviro.bobo.modules.user.activity.edit.EditDescActivity;
import com.braviro.bobo.modules.user.activity.edit.UpdatePwdActivity;
import com.braviro.bobo.modules.user.activity.features.FeedbackActivity;
import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.modules.user.activity.gift.GiftActivity;
import com.braviro.bobo.modules.user.activity.main.UserMainFragment;
import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.modules.user.activity.win.WinActivity;
import com.braviro.bobo.modules.user.activity.win.WinListActivity;
import com.braviro.bobo.modules.user.activity.mall.MallActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberStatus;
import com.braviro.bobo.protocol.user.PBUserShipAddress;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.GroupStore;
import com.braviro.bobo.stubserver.UserStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ToastUtils;

/** The user centre's jobs at their own screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * Runs once before the first test, so that StartApp.server exists and answers before any
     * screen sends a request to it.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        // The server and its store persist across all tests of the class; the store is not reset
        // between tests.
        StartApp.startServer();
    }

    /**
     * Runs once after the last test of the class, so every test shares the same running server and
     * its accumulated data.
     */
    @AfterClass
    public static void stopServer() {
        // Stops the server that startServer began.
        StartApp.stopServer();
    }

    /** The app keeps one Toast in a static field; each test has a new app, so it starts without one. */
    @Before
    public void forgetToast() throws Exception {
        // Looked up reflectively on ToastUtils, because the test has no other way to reach the
        // field.
        Field toast = ToastUtils.class.getDeclaredField("toast");
        // Lets the reflective write below go through whatever access the field declares.
        toast.setAccessible(true);
        // The field is static, so the target object is null; clearing it lets toast() see only
        // toasts this test's app makes.
        toast.set(null, null);
    }

    /** A stored user is written to the preferences on the app's single worker: let it land in this test's app. */
    @After
    public void drainWorker() throws Exception {
        // Submitting an empty task and waiting on its Future returns only once every task queued
        // before it on that single worker has finished; the 10-second bound turns a stuck worker
        // into a TimeoutException instead of a hung run.
        unnamed.ThreadUtils.submit(() -> { }).get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void loginChecksThenStoresSession() throws Exception {
        // Registers the user on the server with no mobile; the login below must match this name
        // and password.
        user("ann", "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields still empty, the click is refused locally with the
        // please-enter-user-name toast, and no request is sent.
        login.getBinding().titleText.performClick();
        assertEquals("请输入用户名", toast());
        // By what this test types, the field bound as passwordInput takes the user name and
        // accountInput takes the password.
        login.getBinding().passwordInput.setText("ann");
        login.getBinding().accountInput.setText("secret1");
        login.getBinding().titleText.performClick();
        // The loading dialog is up right after the submit, before the server's answer arrives.
        assertTrue(unnamed.LoadingDialog.isLoadingVisible());
        // Polls until the server's reply has been stored in the session.
        waitFor(() -> BaseActivity.appComponent().userSession().isLoggedIn());
        assertEquals("ann", BaseActivity.appComponent().userSession().getCurrentUserProto().userName);
        // The session id the app kept must be a key of the server's sessions map, which shows that
        // the server issued it.
        assertTrue(UserStore.of(StartApp.server.store).sessions.containsKey(
                BaseActivity.appComponent().userSession().getLoginSessionId()));
    }

    @Test
    public void reviewBuildHidesThirdPartyLogin() throws Exception {
        // One review flag per channel: the system property's name ends with the channel that
        // RemoteConfig reports.
        String key = "bobo.config.REVIEW_VERSION_" + RemoteConfig.getChannel();
        // Without the flag, the first third-party icon is wired for a click.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().getBinding().signIcon1.hasOnClickListeners());
        // Marks version 120 as under review on this channel, so a LoginActivity built from now on
        // leaves the icon without a listener.
        System.setProperty(key, "120"); // this build (version code 120) is under review on its channel
        try {
            // A fresh activity is built, because the flag is read when the screen is set up.
            assertTrue(!Robolectric.buildActivity(LoginActivity.class).setup().get().getBinding().signIcon1.hasOnClickListeners());
        } finally {
            // Cleared in finally, so a failing assert here still leaves no review flag set for
            // later tests.
            System.clearProperty(key);
        }
    }

    /** A newer version published (its settings as the online config would give them): About's check asks to download it. */
    @Test
    public void newerVersionAsksToUpdate() throws Exception {
        // Three published settings: version name 3.7.0, version code 121 (above this build's 120)
        // and a download URL served by the stub server.
        String[][] published = {{"UP_VN_Production", "3.7.0"}, {"UP_VC_Production", "121"}, {"UP_DURL_Production", StartApp.server.url() + "bobo.apk"}};
        // The storage permission is denied before About starts, so the check runs without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String[] setting : published) {
            // Each setting becomes a system property under the bobo.config. prefix, the same
            // prefix the review flag uses.
            System.setProperty("bobo.config." + setting[0], setting[1]);
        }
        // The try ensures that the finally below removes every property even when the assertion
        // fails.
        try {
            // setup() runs About's update check, and that check shows the dialog read on the next
            // line.
            Robolectric.buildActivity(AboutActivity.class).setup();
            // The title is built from the published version name: "3.7.0" after a "v".
            assertEquals("发现新版本v3.7.0, 是否允许下载?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        } finally {
            // Clears all three settings, so that later tests see no newer version.
            for (String[] setting : published) {
                System.clearProperty("bobo.config." + setting[0]);
            }
        }
    }

    /**
     * Registers through the SMS code that the server issued.
     */
    @Test
    public void registerWithSmsCodeFromServer() throws Exception {
        // Nothing is stored before this, so the screen starts with an empty form.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The phone and code fields are reached by their position in the root layout (children 4
        // and 5), so a change in the layout's order breaks this test.
        ViewGroup form = (ViewGroup) register.getBinding().getRoot();
        // The view bound as protocolText sends the code request; with no phone typed, the click is
        // refused with a toast.
        register.getBinding().protocolText.performClick();
        assertEquals("请输入手机号码", toast());
        ((TextView) form.getChildAt(4)).setText("13800000001");
        // With the phone filled in, the same click now asks the server for a code.
        register.getBinding().protocolText.performClick();
        String mobile = "13800000001";
        // The server keeps codes in smsCodes, keyed by mobile; once the key shows up, the request
        // has been handled.
        waitFor(() -> UserStore.of(StartApp.server.store).smsCodes.containsKey(mobile));
        // As in the login test, passwordInput takes the new user name and accountInput the
        // password.
        register.getBinding().passwordInput.setText("bob");
        register.getBinding().accountInput.setText("secret2");
        ((TextView) form.getChildAt(5)).setText(UserStore.of(StartApp.server.store).smsCodes.get(mobile));
        // The view bound as titleText submits the registration.
        register.getBinding().titleText.performClick();
        // The server registers the name in userNames first; the app then logs in with the reply.
        waitFor(() -> StartApp.server.store.userNames.containsKey("bob"));
        waitFor(() -> BaseActivity.appComponent().userSession().isLoggedIn());
        // The logged-in user carries the mobile that was used for registration.
        assertEquals(mobile, BaseActivity.appComponent().userSession().getCurrentUserProto().mobile);
    }

    /**
     * Resets a password through a code that the server sent to the user's mobile.
     */
    @Test
    public void forgotPasswordResetsWithSmsCode() throws Exception {
        // Name and mobile must match a stored user for the reset to go ahead.
        user("cat", "secret3", "13800000003");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((TextView) forget.findViewById(R.id.et_username)).setText("cat");
        ((TextView) forget.findViewById(R.id.et_phone)).setText("13800000003");
        // Requests the code for the user and phone typed above.
        forget.findViewById(R.id.tv_send_code).performClick();
        // The success toast appears only after the server's answer, so the test polls for it
        // instead of reading it at once.
        waitFor(() -> "验证码发送成功，请注意查收您的信息".equals(toast()));
        ((TextView) forget.findViewById(R.id.et_code)).setText(UserStore.of(StartApp.server.store).smsCodes.get("13800000003"));
        ((TextView) forget.findViewById(R.id.et_password)).setText("newpass1");
        ((TextView) forget.findViewById(R.id.et_confirm_password)).setText("newpass2");
        // The two new passwords differ ("newpass1" against "newpass2").
        forget.findViewById(R.id.btn_done).performClick();
        // The mismatch is caught locally, before any reset request reaches the server.
        assertEquals("两次输入密码不一致", toast());
        ((TextView) forget.findViewById(R.id.et_confirm_password)).setText("newpass1");
        // Now both fields hold "newpass1", so the reset is sent.
        forget.findViewById(R.id.btn_done).performClick();
        // The server's passwords map is keyed by the user id as a string, while userNames maps a
        // name to a long id, so String.valueOf bridges the two.
        waitFor(() -> "newpass1".equals(UserStore.of(StartApp.server.store).passwords.get(
                String.valueOf(StartApp.server.store.userNames.get("cat")))));
        // The toast that confirms the change comes after the server's write.
        waitFor(() -> "修改成功，请重新登录".equals(toast()));
    }

    @Test
    public void mineTabLoggedOutThenLoggedIn() throws Exception {
        // With no session user, the tab shows its login hint.
        View out = mine();
        assertEquals(View.VISIBLE, out.findViewById(R.id.linear_login_hint).getVisibility());
        // The user's stats row is hidden while nobody is logged in.
        assertEquals(View.GONE, out.findViewById(R.id.linear_user_stats).getVisibility());
        // The copy with 12 coins goes into the session only; the server's record keeps 0.
        PBWinUser dan = new PBWinUser.Builder(user("dan", "secret4", null)).winCoins(12L).build();
        // storeUser puts the user in the session, so the next tab that is built reads it.
        BaseActivity.appComponent().userSession().storeUser(dan);
        // A new fragment is built, because the earlier one was filled while nobody was logged in.
        View in = mine();
        assertEquals(View.GONE, in.findViewById(R.id.linear_login_hint).getVisibility());
        assertEquals("dan", ((TextView) in.findViewById(R.id.txt_name)).getText().toString());
        // With no description set, the tab shows its own placeholder text.
        assertEquals("你还没有填写个人简介", ((TextView) in.findViewById(R.id.txt_desc)).getText().toString());
        // The coin count of 12 from the session user is shown as "12".
        assertEquals("12", ((TextView) in.findViewById(R.id.txt_win_number)).getText().toString());
        // Loads the config through GroupScreensTest, and the mall row is checked after that load.
        GroupScreensTest.loadConfig();
        // A third Mine tab is built so that it reads the loaded config.
        assertEquals(View.VISIBLE, mine().findViewById(R.id.relative_mall).getVisibility());
    }

    /** The Mine tab shown in an activity of its own; returns its list with the header. */
    private static View mine() {
        // A bare FragmentActivity hosts the tab, so it runs without the rest of the main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserMainFragment fragment = new UserMainFragment();
        // commitNow attaches the fragment at once, so its view exists when the method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the work the fragment posted, such as filling its header, before the caller
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call builds a new host and fragment, so the result reflects the session's state at
        // that moment.
        return fragment.getView();
    }

    @Test
    public void feedbackChecksTextThenPosts() throws Exception {
        // Feedback needs no logged-in user in this test.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty description is refused locally with a toast.
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请填写详细描述您的问题和建议", toast());
        ((TextView) feedback.findViewById(R.id.feedback_edt)).setText("too slow");
        ((TextView) feedback.findViewById(R.id.feedback_contact_edt)).setText("a@b.c");
        // With text and contact filled in, the submit posts to the server.
        feedback.findViewById(R.id.feedback_submit).performClick();
        // The server appends each feedback it receives, so a non-empty list means the post has
        // arrived.
        waitFor(() -> !UserStore.of(StartApp.server.store).feedbacks.isEmpty());
        // The success toast follows the server's answer.
        waitFor(() -> "反馈与建议成功".equals(toast()));
    }

    @Test
    public void editDescSavesOnServer() throws Exception {
        // The user is stored on the server so that the description update has a record to change.
        PBWinUser eve = user("eve", "secret5", null);
        // The edit screen needs a session user to send its update for.
        BaseActivity.appComponent().userSession().storeUser(eve);
        EditDescActivity edit = Robolectric.buildActivity(EditDescActivity.class).setup().get();
        // The right-hand title text acts as save; with an empty field it is refused with a toast.
        edit.findViewById(R.id.right_text).performClick();
        assertEquals("请输入简介", toast());
        ((TextView) edit.findViewById(R.id.et_desc)).setText("hello");
        edit.findViewById(R.id.right_text).performClick();
        // The screen finishes only after the server has answered the save.
        waitFor(edit::isFinishing);
        assertEquals("更新成功", toast());
        // The server's users map is keyed by the long id, so the string userId is converted.
        assertEquals("hello", StartApp.server.store.users.get(Long.valueOf(eve.userId)).desc);
        // The session user is updated too, so that other screens show the new description.
        assertEquals("hello", BaseActivity.appComponent().userSession().getCurrentUserProto().desc);
    }

    @Test
    public void mallExchangeChecksAddressAndBalance() throws Exception {
        // The user gets 400 coins, the balance the exchange below is checked and charged against.
        PBWinUser fay = new PBWinUser.Builder(user("fay", "secret6", null)).winCoins(400L).build();
        // Put on the server as well as in the session, because the server's balance is the one the
        // exchange debits.
        StartApp.server.store.users.put(Long.valueOf(fay.userId), fay);
        BaseActivity.appComponent().userSession().storeUser(fay);
        // The goods list fills in once the server answers.
        RecyclerView goods = Robolectric.buildActivity(MallActivity.class).setup().get().findViewById(R.id.recycler_goods);
        // Child 0 is the header, so the goods sit at children 1 to 3.
        waitFor(() -> goods.getChildCount() == 4); // the header, then the three goods
        // No ship address is stored yet, so choosing a goods item is refused with the
        // fill-in-your-address toast.
        goods.getChildAt(1).performClick();
        assertEquals("请填写收货地址", toast());
        // The new address has only a shipping person; this is enough to pass the address check.
        PBWinUser shipped = new PBWinUser.Builder(fay).shipAddress(new PBUserShipAddress.Builder().shippingPerson("fay").build()).build();
        // Both the server and the session receive the user with the address.
        StartApp.server.store.users.put(Long.valueOf(fay.userId), shipped);
        BaseActivity.appComponent().userSession().storeUser(shipped);
        // The third goods item costs more than the 400 coins held.
        goods.getChildAt(3).performClick();
        // Confirming the purchase opens a second dialog whose message reports too few coins.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals("win币不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        goods.getChildAt(1).performClick();
        // The first goods item costs 320, which fits inside 400.
        assertEquals("支付320win币", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        // Confirming sends the exchange request to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(() -> "兑换申请已提交".equals(toast()));
        // The server debits the price: 400 - 320 = 80.
        assertEquals(80L, (long) StartApp.server.store.users.get(Long.valueOf(fay.userId)).winCoins);
    }

    @Test
    public void changePasswordChecksThenSaves() throws Exception {
        // The user exists on the server, so the password change has a stored password to check
        // against.
        PBWinUser gus = user("gus", "secret7", null);
        BaseActivity.appComponent().userSession().storeUser(gus);
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        ((TextView) update.findViewById(R.id.et_old_pwd)).setText("secret7");
        ((TextView) update.findViewById(R.id.et_new_pwd)).setText("secret7");
        ((TextView) update.findViewById(R.id.et_confirm_pwd)).setText("secret7");
        // All three fields hold the old password, so the submit is refused locally because the new
        // one equals the old.
        update.findViewById(R.id.submit_button).performClick();
        assertEquals("新密码不能跟原密码相同", toast());
        ((TextView) update.findViewById(R.id.et_new_pwd)).setText("secret8");
        ((TextView) update.findViewById(R.id.et_confirm_pwd)).setText("secret8");
        // New and confirm both hold "secret8", so the change is sent.
        update.findViewById(R.id.submit_button).performClick();
        waitFor(() -> "修改密码成功".equals(toast()));
        // The server keeps passwords under the string userId, and the stored value becomes
        // "secret8".
        assertEquals("secret8", UserStore.of(StartApp.server.store).passwords.get(gus.userId));
    }

    @Test
    public void personCentreShowsUserAndLikes() throws Exception {
        // One user is logged in while another user's centre is viewed.
        BaseActivity.appComponent().userSession().storeUser(user("hal", "secret9", null));
        PBWinUser ivy = user("ivy", "secret0", null);
        // The centre to show is chosen by the id passed in KEY_USER_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity.class).putExtra("KEY_USER_ID", ivy.userId);
        // The profile arrives from the server after setup.
        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class, intent).setup().get();
        // The name view may be absent until content loads, hence the null check before its text is
        // read.
        waitFor(() -> person.findViewById(R.id.name_text) != null
                && "ivy".equals(((TextView) person.findViewById(R.id.name_text)).getText().toString()));
        // Another user's empty description has a placeholder of its own, which differs from the
        // one on the own Mine tab.
        assertEquals("TA还没有填写个人简介", ((TextView) person.findViewById(R.id.descText)).getText().toString());
        // Liking the viewed user sends a request to the server.
        person.findViewById(R.id.like_layout).performClick();
        // The count on the screen goes from nothing to "1" once the server answers.
        waitFor(() -> "1".equals(((TextView) person.findViewById(R.id.up_text)).getText().toString()));
        // The server records the like on the viewed user's upReceived counter.
        assertEquals(1L, (long) StartApp.server.store.users.get(Long.valueOf(ivy.userId)).upReceived);
    }

    @Test
    public void shareWithoutGroupsAsksToFollowOne() throws Exception {
        // This user is a member of no group.
        BaseActivity.appComponent().userSession().storeUser(user("lee", "secret12", null));
        // Setup alone asks the server for the user's groups.
        Robolectric.buildActivity(SelectShareGroupActivity.class).setup();
        // With none returned, the screen shows the please-follow-a-group-first toast.
        waitFor(() -> "请先关注群组".equals(toast()));
    }

    @Test
    public void shareToGroupOpensItsChat() throws Exception {
        PBWinUser kim = user("kim", "secret11", null);
        BaseActivity.appComponent().userSession().storeUser(kim);
        // Group g1 is stored directly on the server, with the user as its owner.
        GroupStore groups = GroupStore.of(StartApp.server.store);
        groups.groups.put("g1", new PBGroup.Builder().groupId("g1").name("Kim's").build());
        // membersOf gives g1's member map, keyed by user id; the user is a NORMAL-status owner.
        groups.membersOf("g1").put(kim.userId, new PBGroupMember.Builder().memberId(kim.userId)
                .status(PBGroupMemberStatus.NORMAL.getValue()).isOwner(true).build());
        // The screen lists the groups that the server returns for the session user.
        SelectShareGroupActivity share = Robolectric.buildActivity(SelectShareGroupActivity.class).setup().get();
        // The list's child 0 is a title row, so the group itself is child 1.
        waitFor(() -> share.getBinding().listView.getChildCount() == 2); // the title, then the group
        // Choosing the group finishes the share screen and opens the group's chat.
        share.getBinding().listView.getChildAt(1).performClick();
        assertTrue(share.isFinishing());
        // getNextStartedActivity reads the chat intent the click produced.
        Intent chat = shadowOf(share).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chosen group is passed whole, as a Serializable under param_pbgroup_item.
        assertEquals("g1", ((PBGroup) chat.getSerializableExtra("param_pbgroup_item")).groupId);
    }

    @Test
    public void rechargeCancelledCreditsNoCoins() throws Exception {
        // Loads the config before the recharge screen is built.
        GroupScreensTest.loadConfig();
        PBWinUser jay = user("jay", "secret10", null);
        BaseActivity.appComponent().userSession().storeUser(jay);
        // Both permissions are granted before the screen starts, so that the payment step goes
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The recharge screen asks the server for its products.
        WinActivity win = Robolectric.buildActivity(WinActivity.class).setup().get();
        // The first product's price of 600 fen shows as 600 / 100 = 6.
        waitFor(() -> "6".equals(win.getBinding().label2.getText().toString())); // the first product, 600 fen
        // tab_one picks the first payment way; the SDK in this test reports a failure.
        win.findViewById(R.id.tab_one).performClick();
        win.findViewById(R.id.action_button).performClick();
        // The payment-failed toast comes after the server has created the order.
        waitFor(() -> "支付失败".equals(toast()));
        // The order is kept on the server even though nothing was paid.
        assertEquals(1, UserStore.of(StartApp.server.store).orders.size());
        // A failed payment credits no coins, neither on the server nor in the session.
        assertEquals(0L, (long) StartApp.server.store.users.get(Long.valueOf(jay.userId)).winCoins);
        assertEquals(0L, (long) BaseActivity.appComponent().userSession().getCurrentUserProto().winCoins);
        // tab_three needs its payment app installed, which is absent here.
        win.findViewById(R.id.tab_three).performClick();
        win.findViewById(R.id.action_button).performClick();
        // This check fails locally and makes no order, so the server still holds one.
        assertEquals("请先安装微信APP再进行支付", toast()); // the WeChat SDK here finds no WeChat app
        // The footer opens the recharge history screen.
        win.findViewById(R.id.footer_layout).performClick();
        // The history screen is built from the intent that the footer click started.
        ListView history = Robolectric.buildActivity(WinListActivity.class, shadowOf(win).getNextStartedActivity()).setup().get().findViewById(R.id.list_view);
        // The adapter holds the one order plus a footer row, so its count is 2.
        waitFor(() -> history.getAdapter().getCount() == 2); // the unpaid order, then the footer
        // Row 0 is the unpaid order and shows the waiting-for-payment status.
        assertEquals("待支付", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.status)).getText().toString());
        // 99bill: its payment page, from the server, says the order is unpaid
        win.findViewById(R.id.tab_two).performClick();
        // tab_two's action asks the server for a second order, then opens the payment page.
        win.findViewById(R.id.action_button).performClick();
        // the page starts once the server's answer (the second order) reaches the app's main thread
        waitFor(() -> shadowOf(win).peekNextStartedActivity() != null && new android.content.ComponentName(win, com.braviro.bobo.payment.kuaiqian.KuaiQianActivity.class)
                .equals(shadowOf(win).peekNextStartedActivity().getComponent()));
        // The server holds two orders now, one for each attempt that reached it.
        assertEquals(2, UserStore.of(StartApp.server.store).orders.size());
        // The wait above only peeked, so getNextStartedActivity can still take the page's intent
        // here.
        Intent bill = shadowOf(win).getNextStartedActivity();
        // The WebView is looked up by a raw resource id.
        WebView page = Robolectric.buildActivity(com.braviro.bobo.payment.kuaiqian.KuaiQianActivity.class, bill).setup().get().findViewById(2131756070);
        // StartApp.page fetches the last loaded URL's content, and that content reports the order
        // as unpaid.
        assertTrue(StartApp.page(shadowOf(page).getLastLoadedUrl()).contains("未支付"));
        // An unpaid order leaves the balance at 0.
        assertEquals(0L, (long) StartApp.server.store.users.get(Long.valueOf(jay.userId)).winCoins);
    }

    /** bea gives ada a flower in ada's group chat and views ada's paid post (a beer), through the app: ada's 我的礼物 lists each
     *  type's units and her Mine tab counts them once she logs in; bea's gifts stay as they were. */
    @Test
    public void receivedGiftsShowInMyGiftsAndMineTab() throws Exception {
        // Loads the config before the gift screens are used.
        GroupScreensTest.loadConfig();
        // The post from GroupScreensTest.ownPost is made paid: gift type 2 unlocks its text.
        PBPost post = new PBPost.Builder(GroupScreensTest.ownPost("ada", 0)).paidGiftType(2).paidText("独家分析").build();
        // The post is stored on the server, so that it can be opened and paid for.
        GroupStore.of(StartApp.server.store).posts.put(post.postId, post);
        // The post's author is made a login-able user: name to id here, password on the next line.
        StartApp.server.store.userNames.put("ada", Long.valueOf(post.user.userId));
        UserStore.of(StartApp.server.store).passwords.put(post.user.userId, "secret13");
        // The giving user comes from GroupScreensTest.login with 1000, used as stated.
        PBWinUser bea = GroupScreensTest.login("bea", 1000);
        // Makes the giving user a member of the post's group through GroupScreensTest.member, with
        // these arguments as they stand.
        GroupScreensTest.member(post.group, bea, 1, 0);
        // bea gives the group's owner ada the chat's first gift (鲜花)
        giveFirstChatGift(post.group);
        // The flower's cost shows in the balance: 1000 down to 900.
        waitFor(() -> StartApp.server.store.users.get(Long.parseLong(bea.userId)).winCoins == 900L);
        // bea views ada's paid post for its gift (啤酒)
        GroupScreensTest.header(GroupScreensTest.openPost(post)).footerText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // Viewing the paid post takes 900 - 400 = 500 more coins.
        waitFor(() -> StartApp.server.store.users.get(Long.parseLong(bea.userId)).winCoins == 400L);
        // The giver's own gift list shows 0 of each type, because giving adds nothing to the
        // giver's received units.
        assertEquals(java.util.Arrays.asList("0", "0", "0"), giftUnits());
        // ada logs in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // As in the login test, passwordInput takes the name and accountInput the password.
        login.getBinding().passwordInput.setText("ada");
        login.getBinding().accountInput.setText("secret13");
        login.getBinding().titleText.performClick();
        // Waits for the session to switch to the recipient.
        waitFor(() -> "ada".equals(BaseActivity.appComponent().userSession().getCurrentUserProto().userName));
        // The Mine tab counts the two received gifts: one flower plus one beer.
        assertEquals("2", ((TextView) mine().findViewById(R.id.txt_gift_number)).getText().toString());
        // The three counts are the flower 1, the beer 1 and the third type 0.
        assertEquals(java.util.Arrays.asList("1", "1", "0"), giftUnits());
    }

    /** The session's user opens the group's chat room and gives its owner the chat's first gift (鲜花). */
    private static void giveFirstChatGift(PBGroup group) throws InterruptedException {
        // The chat room is built with the group as its extra, the same way a share to the group
        // passes it.
        FragmentActivity room = GroupScreensTest.setup(LiveChatActivity.class, new Intent().putExtra("param_pbgroup_item", group));
        // The chat fragment's view holds the gift panel and its send button.
        View chat = GroupScreensTest.fragment(room, com.braviro.bobo.modules.groupchat.activity.ChatFragment.class).getView();
        // The toggle opens the gift panel, and idling lets the panel lay out.
        chat.findViewById(R.id.flip_toggle_red_pack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel's gift list is reached by a raw resource id and fills in once the server
        // answers.
        RecyclerView chatGifts = chat.findViewById(2131755406);
        waitFor(() -> chatGifts.getChildCount() > 0);
        // Selecting the first gift happens through its container, and the send that follows goes
        // to the group's owner.
        chatGifts.getChildAt(0).findViewById(R.id.container).performClick();
        chat.findViewById(R.id.chat_gift_send).performClick();
    }

    /** The units 我的礼物 lists for the session's user, by the served gift types (鲜花, 啤酒, 跑车). */
    private static java.util.List<String> giftUnits() throws InterruptedException {
        // The gift screen is built for the session user in place at the moment of the call.
        ViewGroup list = Robolectric.buildActivity(GiftActivity.class).setup().get().findViewById(R.id.lv_gifts);
        // The list has one row per gift type plus a footer, so its child count is 4.
        waitFor(() -> list.getChildCount() == 4); // the three gift types, then the footer
        java.util.List<String> units = new java.util.ArrayList<>();
        // Only the first three children are read, which leaves out the footer.
        for (int i = 0; i < 3; i++) {
            units.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_num)).getText().toString());
        }
        // Returns the units as shown text, in the list's order, for example ["1", "1", "0"].
        return units;
    }

    @Test
    public void postHistoryListsCheckedPosts() throws Exception {
        // The history screen needs a session user whose checked posts are listed.
        PBWinUser pat = user("pat", "secret14", null);
        BaseActivity.appComponent().userSession().storeUser(pat);
        // The post sits in group "Reds", which gives the row its group name.
        GroupStore.of(StartApp.server.store).posts.put("p9", new PBPost.Builder().postId("p9").postTitle("Derby")
                .user(pat).group(new PBGroup.Builder().groupId("g9").name("Reds").build()).date(1L).build());
        // A postChecks entry ties post p9 to this user, so it counts as viewed by them.
        UserStore.of(StartApp.server.store).postChecks.add(new PBPostView.Builder().postId("p9").userId(pat.userId).build());
        // The list comes from the server's postChecks for the session user.
        PostHistoryActivity history = Robolectric.buildActivity(PostHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        // The row's binding is fetched from its root view through DataBindingUtil.
        PostHistoryItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Reds", row.groupNameText.getText().toString());
        // Tapping the title opens the post, with the whole PBPost passed under
        // POST_INFO_PARAM_POST.
        row.titleLayout.performClick();
        assertEquals("p9", ((PBPost) shadowOf(history).getNextStartedActivity().getSerializableExtra("POST_INFO_PARAM_POST")).postId);
    }

    @Test
    public void fansListAndFollowBack() throws Exception {
        // Two users: the first is logged in, the second is the fan.
        PBWinUser quin = user("quin", "secret15", null);
        PBWinUser ray = user("ray", "secret16", null);
        BaseActivity.appComponent().userSession().storeUser(quin);
        // The follows map is keyed by follower id, mapping to the ids that user follows; here the
        // fan follows the session user, with the flag set to false.
        MessageStore.of(StartApp.server.store).follows.put(ray.userId, new ConcurrentHashMap<>(Collections.singletonMap(quin.userId, false)));
        // The fans list is the users whose follow maps contain the session user.
        RecyclerView list = Robolectric.buildActivity(MineFansActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        // The row's binding is fetched from the first child.
        MineFansItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // In this row, the view bound as levelText shows the fan's name.
        assertEquals("ray", row.levelText.getText().toString());
        // In this row, the view bound as descriptionText follows the fan back.
        row.descriptionText.performClick();
        waitFor(() -> "关注成功".equals(toast()));
        // Following back adds the fan to the session user's own entry in follows.
        assertTrue(MessageStore.of(StartApp.server.store).follows.get(quin.userId).containsKey(ray.userId));
    }

    @Test
    public void settingsKeepSwitchesAndOddsRule() throws Exception {
        // The test reads back what the settings screen writes to the local config store.
        LocalConfigStore store = BaseActivity.appComponent().localConfigStore();
        FeaturesSetActivity set = Robolectric.buildActivity(FeaturesSetActivity.class).setup().get();
        // The current value is read first, so the check holds whatever value an earlier test left.
        boolean voice = store.isGoalVoiceEnabled();
        set.getBinding().featureCheckBox3.performClick();
        // A click flips the goal-voice value at once, with no save step.
        assertEquals(!voice, store.isGoalVoiceEnabled());
        // The first mode allows two odds kinds, and the other two are already on.
        set.getBinding().featureCheckBox9.performClick(); // the third odds kind in mode one, which shows two
        // The third kind is refused with the at-most-two toast from string resources.
        assertEquals(set.getString(R.string.features_odds_at_most_two), toast());
        // The refused kind stays hidden.
        assertTrue(!store.isOpOddsVisible(ViewMode.MODE_HORIZONTAL));
        // In this screen, cancelButton opens the view-mode picker.
        set.getBinding().cancelButton.performClick();
        // Row 1 picks the vertical mode.
        pick(1);
        assertEquals(ViewMode.MODE_VERTICAL.getCode(), store.getMatchViewStyle());
        // In this screen, logoutButton opens the goal-sound picker.
        set.getBinding().logoutButton.performClick();
        // Row 2 maps to the third value of NotificationSound.
        pick(2);
        assertEquals(NotificationSound.values()[2].getCode(), store.getHomeGoalVoice());
        // Row 4 opens the team-name language picker, and row 1 picks Cantonese.
        set.getBinding().featureRow4.performClick();
        pick(1);
        assertEquals(PBLanguageType.CANTONESE, store.getTeamNameLanguage());
        // The chosen language's name appears on the view bound as titleText.
        assertEquals(LocalConfigStore.getLanguageName(PBLanguageType.CANTONESE), set.getBinding().titleText.getText().toString());
        // Loads the config before About is built, because About shows values from it.
        GroupScreensTest.loadConfig();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version label reads 3.6.0.
        assertEquals("版本号：3.6.0", about.getBinding().textFive.getText().toString());
        // The home page line shows the stub server's URL.
        assertEquals("网站主页：" + StartApp.server.url(), about.getBinding().textFour.getText().toString());
        // This About row answers with a not-ready toast and opens no page.
        about.getBinding().itemRowFive.performClick();
        assertEquals("服务协议正在完善当中", toast());
    }

    @Test
    public void bindMobileWithSmsCode() throws Exception {
        // The user is not yet bound to any mobile.
        PBWinUser sam = user("sam", "secret17", null);
        BaseActivity.appComponent().userSession().storeUser(sam);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        // Sending with no phone is refused locally.
        bind.findViewById(R.id.send).performClick();
        assertEquals("请输入手机号码", toast());
        ((TextView) bind.findViewById(R.id.phone_edit)).setText("13800000018");
        bind.findViewById(R.id.send).performClick();
        // The code is stored under the typed mobile once the request arrives.
        waitFor(() -> UserStore.of(StartApp.server.store).smsCodes.containsKey("13800000018"));
        ((TextView) bind.findViewById(R.id.verify_edit)).setText(UserStore.of(StartApp.server.store).smsCodes.get("13800000018"));
        bind.findViewById(R.id.submit_button).performClick();
        // The screen finishes once the server has bound the mobile.
        waitFor(bind::isFinishing);
        // The server's record and the session both carry the new mobile.
        assertEquals("13800000018", StartApp.server.store.users.get(Long.valueOf(sam.userId)).mobile);
        assertEquals("13800000018", BaseActivity.appComponent().userSession().getCurrentUserProto().mobile);
    }

    @Test
    public void attestIdentityThenBindBankCard() throws Exception {
        // Loads the config before the bank screens use it.
        GroupScreensTest.loadConfig();
        PBWinUser tom = user("tom", "secret18", null);
        // Identity checks and the bank card both belong to the session user.
        BaseActivity.appComponent().userSession().storeUser(tom);
        AttestIdentityActivity attest = Robolectric.buildActivity(AttestIdentityActivity.class).setup().get();
        ((TextView) attest.findViewById(R.id.name_edit)).setText("汤姆");
        ((TextView) attest.findViewById(R.id.id_edit)).setText("1234567");
        attest.findViewById(R.id.submit_button).performClick();
        // The format error appears as a toast, and no request is sent.
        assertEquals("身份证号码格式错误", toast());
        ((TextView) attest.findViewById(R.id.id_edit)).setText("110101199001011234");
        attest.findViewById(R.id.submit_button).performClick();
        // A dialog asks for confirmation, and sure sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        waitFor(attest::isFinishing);
        // The server marks the user as ID-bound.
        assertTrue(StartApp.server.store.users.get(Long.valueOf(tom.userId)).isBindId);
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class).setup().get();
        // The bank screen fills in the name from the identity check.
        assertEquals("汤姆", ((TextView) bind.findViewById(R.id.true_name_edit)).getText().toString());
        // Opens the bank picker and takes row 0.
        bind.findViewById(R.id.bank_row).performClick();
        pick(0); // 工商银行, which asks for the branch
        ((TextView) bind.findViewById(R.id.bank_account_edit)).setText("6222020200112233");
        // Submitting without a province is refused locally.
        bind.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择省份", toast());
        // The province data comes from the server, so the test waits before opening the picker.
        waitFor(() -> BaseActivity.appComponent().configManager().getProvinces() != null);
        // Province and city each take row 2 of their pickers.
        bind.findViewById(R.id.province_row).performClick();
        pick(2);
        bind.findViewById(R.id.city_row).performClick();
        pick(2);
        ((TextView) bind.findViewById(R.id.bank_address_edit)).setText("端州支行");
        bind.findViewById(R.id.submit_button).performClick();
        // Confirms the binding in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // The screen finishes once the server has saved the card.
        waitFor(bind::isFinishing);
        PBWinUser bound = StartApp.server.store.users.get(Long.valueOf(tom.userId));
        assertEquals("6222020200112233", bound.bankAccount);
        // The address is joined as province, city and branch, separated by commas.
        assertEquals("广东,肇庆,端州支行", bound.bankAddress);
    }

    /** uma gives a flower in a group's chat and gets one as her post's reward, through the app: her flower records list both, 收到 the reward. */
    @Test
    public void giftHistoryListsChatGiftAndPostReward() throws Exception {
        // Loads the config before the gift screens are used.
        GroupScreensTest.loadConfig();
        // The post's user starts with 1000 coins and, once stored in the session, is the giver.
        PBPost post = GroupScreensTest.ownPost("uma", 1000);
        // GroupScreensTest.group makes the group whose owner gets the chat gift and later rewards
        // the post.
        PBGroup group = GroupScreensTest.group("英超球迷会");
        // Makes the post's user a member of the group.
        GroupScreensTest.member(group, post.user, 1, 0);
        // uma gives the group's owner the chat's first gift (鲜花)
        giveFirstChatGift(group);
        // The flower costs 100: 1000 down to 900.
        waitFor(() -> StartApp.server.store.users.get(Long.parseLong(post.user.userId)).winCoins == 900L);
        // the owner rewards uma's post with a flower
        BaseActivity.appComponent().userSession().storeUser(StartApp.server.store.users.get(Long.parseLong(group.createUser.userId)));
        PostInfoActivity screen = GroupScreensTest.openPost(post);
        // The header's extra text opens the gift panel for rewarding the post.
        GroupScreensTest.header(screen).extraText.performClick();
        // The panel's view holds a gift list, reached by the same raw id as in the chat.
        View panel = GroupScreensTest.fragment(screen, com.braviro.bobo.modules.groupchat.activity.GiftFragment.class).getView();
        RecyclerView postGifts = panel.findViewById(2131755406);
        waitFor(() -> postGifts.getChildCount() > 0);
        // Selecting the first gift means a flower, the same type as the chat gift.
        postGifts.getChildAt(0).findViewById(R.id.container).performClick();
        panel.findViewById(R.id.chat_gift_send).performClick();
        // GroupScreensTest.toast(0) reads the toast the reward produced.
        waitFor(() -> "打赏成功".equals(GroupScreensTest.toast(0)));
        // uma's flower records, newest first, then the type menu's 收到
        BaseActivity.appComponent().userSession().storeUser(post.user);
        // KEY_GIFT_ID 1 selects the flower's records.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class).putExtra("KEY_GIFT_ID", 1);
        GiftListActivity history = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
        ListView list = history.findViewById(R.id.lv_gift_record_list);
        // Each row's name is read by building the row view through the adapter, so rows off-screen
        // can be checked too.
        java.util.function.IntFunction<String> name = i -> ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString();
        // Three items: the reward received, the flower given, then a footer.
        waitFor(() -> list.getAdapter().getCount() == 3 && "帖子获打赏".equals(name.apply(0)) && "送出礼物".equals(name.apply(1))); // the rows, then the footer
        ViewGroup menu = history.findViewById(R.id.dropdown_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(2).performClick();
        // The type list is nested in the menu's child 2, reached by position, so a change in the
        // layout breaks this.
        ListView types = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(1);
        // Row 1 of the type list is the received type.
        types.performItemClick(null, 1, types.getItemIdAtPosition(1));
        // Filtered to received, only the reward and the footer remain.
        waitFor(() -> list.getAdapter().getCount() == 2 && "帖子获打赏".equals(name.apply(0)));
    }

    @Test
    public void mallAddressRecordAndRule() throws Exception {
        // The address is saved for the session user.
        PBWinUser vic = user("vic", "secret20", null);
        BaseActivity.appComponent().userSession().storeUser(vic);
        MallAddressActivity address = Robolectric.buildActivity(MallAddressActivity.class).setup().get();
        ((TextView) address.findViewById(2131755953)).setText("vic");
        ((TextView) address.findViewById(2131756043)).setText("13800000020");
        ((TextView) address.findViewById(2131756047)).setText("1 Road");
        // The region picker needs the server's provinces.
        waitFor(() -> BaseActivity.appComponent().configManager().getProvinces() != null);
        // Opens the region picker, which starts at a default region.
        address.findViewById(2131756044).performClick(); // the region picker, at the default region
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the chosen region reach the form before the save.
        shadowOf(Looper.getMainLooper()).idle();
        // Saving sends the address to the server.
        address.findViewById(R.id.right_text).performClick();
        waitFor(() -> "保存成功".equals(toast()));
        // The server's record holds the saved address.
        PBUserShipAddress saved = StartApp.server.store.users.get(Long.valueOf(vic.userId)).shipAddress;
        assertEquals("1 Road", saved.shippingAddress);
        // The city comes from the default region accepted above.
        assertEquals("肇庆", saved.shippingCity);
        // An order for goods id 1 is added straight to the server's goodsOrders.
        UserStore.of(StartApp.server.store).goodsOrders.add(new PBMallGoodsOrder.Builder().orderId(1L).userId(vic.userId)
                .goods(UserStore.of(StartApp.server.store).goods.get(1L)).createDate(1L).status(0).build());
        // The records list is fetched by raw id and filled from the server.
        RecyclerView records = Robolectric.buildActivity(MallRecordActivity.class).setup().get().findViewById(2131755406);
        waitFor(() -> records.getChildCount() == 1);
        // The record names the ordered goods item.
        assertEquals("充电宝", ((TextView) records.getChildAt(0).findViewById(2131756033)).getText().toString());
        // Loads the config before the rule page is built.
        GroupScreensTest.loadConfig();
        WebView rule = Robolectric.buildActivity(MallRuleActivity.class).setup().get().findViewById(2131755833);
        // The rule page's content, fetched through StartApp.page, begins with the mall-rules
        // title.
        assertTrue(StartApp.page(shadowOf(rule).getLastLoadedUrl()).startsWith("win币商城规则"));
    }

    @Test
    public void wechatPayResultShowsCancel() throws Exception {
        // The pay-result screen runs without the payment app.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // With nothing to hand on, the screen stays open.
        assertTrue(!pay.isFinishing()); // no WeChat app here: no result was handed on
        PayResp cancelled = new PayResp();
        // An errCode of -2 is handled as a cancellation.
        cancelled.errCode = -2;
        // onResp is called directly, as if the SDK had answered.
        pay.onResp(cancelled);
        // The result view shows the payment-cancelled text.
        assertEquals("支付已取消", ((TextView) pay.findViewById(R.id.tv_mine_pay_result)).getText().toString());
        WXMediaMessage message = new WXMediaMessage();
        // The message's media object must be a WXAppExtendObject for its extInfo to be set.
        message.mediaObject = new WXAppExtendObject();
        ((WXAppExtendObject) message.mediaObject).extInfo = "from WeChat";
        // The entry screen shows the message's extInfo as a toast.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onShowMessageFromWXReq(message);
        assertEquals("from WeChat", toast());
        // The receiver gets an empty intent and has no assertion; the test passes as long as it
        // throws nothing.
        new WechatPayReceiver().onReceive(pay, new Intent());
    }

    @Test
    public void profileChangesAvatarThenLogsOut() throws Exception {
        // The user carries session id s21, which is also registered on the server, so requests
        // with it are accepted.
        PBWinUser wes = new PBWinUser.Builder(user("wes", "secret21", null)).loginSessionId("s21").build();
        UserStore.of(StartApp.server.store).sessions.put("s21", wes.userId);
        // The server's record is replaced by the user carrying the session id.
        StartApp.server.store.users.put(Long.valueOf(wes.userId), wes);
        BaseActivity.appComponent().userSession().storeUser(wes);
        // The uploader is obtained from appComponent now, before the upload needs it.
        BaseActivity.appComponent().qiniuUploader(); // made 2.5 s into the start (AppContext.clearStoredData)
        // The profile screen belongs to the session user.
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        info.findViewById(R.id.tvAvatar).performClick();
        // Row 1 of the source picker is the gallery.
        pick(1); // the gallery
        // The media picker is built from the intent the profile screen started.
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Uri photo = Uri.parse("content://media/photo21");
        // A 300 by 200 bitmap, compressed to JPEG at quality 90, becomes the photo bytes.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Those bytes are served at the photo URI through the content resolver.
        shadowOf(picker.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        // The picker receives the gallery result carrying that URI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        // The second argument widens the wait, because decoding and compressing the photo can be
        // slow.
        waitFor(() -> "修改成功".equals(toast()), 1000); // a fresh JVM's first photo decode and compression can take seconds
        String avatar = StartApp.server.store.users.get(Long.valueOf(wes.userId)).avatar;
        // The session and the server record agree on the new avatar.
        assertEquals(avatar, BaseActivity.appComponent().userSession().getCurrentUserProto().avatar);
        // The uploads map is keyed by the text after the avatar URL's last slash.
        assertTrue(MessageStore.of(StartApp.server.store).uploads.containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
        // Logging out asks for confirmation first.
        info.findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // The server drops the session once the logout request arrives.
        waitFor(() -> !UserStore.of(StartApp.server.store).sessions.containsKey("s21"));
        // The app's session is cleared as well.
        assertTrue(!BaseActivity.appComponent().userSession().isLoggedIn());
    }

    /** The avatar from the camera: the camera app writes the photo where the picker asks, and it becomes the avatar. */
    @Test
    public void profileTakesAvatarWithCamera() throws Exception {
        // A user with its own session id s41, set up as in the gallery test.
        PBWinUser vic = new PBWinUser.Builder(user("vic", "secret41", null)).loginSessionId("s41").build();
        UserStore.of(StartApp.server.store).sessions.put("s41", vic.userId);
        StartApp.server.store.users.put(Long.valueOf(vic.userId), vic);
        BaseActivity.appComponent().userSession().storeUser(vic);
        // The uploader is obtained before the upload, as in the gallery test.
        BaseActivity.appComponent().qiniuUploader();
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // Camera and storage are granted so that the picker starts the camera.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.tvAvatar).performClick();
        // Row 0 of the source picker is the camera.
        pick(0); // the camera
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The picker starts the camera for a result, with an output URI.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The test writes the photo to that URI itself, as the camera would.
        try (java.io.OutputStream out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has no data, because the photo is read from the output URI.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits, with the same widened bound, for the update toast.
        waitFor(() -> "修改成功".equals(toast()), 1000);
        String avatar = StartApp.server.store.users.get(Long.valueOf(vic.userId)).avatar;
        // The uploaded file is found under the avatar's last path segment.
        assertTrue(MessageStore.of(StartApp.server.store).uploads.containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
    }

    @Test
    public void thirdPartyLoginCancelledStops() throws Exception {
        // The login screen starts with nobody logged in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // In this test, the SDK answers the first icon's login with cancelled.
        login.getBinding().signIcon1.performClick(); // WeChat; the SDK here answers cancelled: no toast, lookup or screen
        // A cancelled login shows no toast.
        assertEquals(null, toast());
        // It starts no screen either.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // And the session stays empty.
        assertTrue(!BaseActivity.appComponent().userSession().isLoggedIn());
    }

    @Test
    public void thirdPartyBindsOrCreatesAccount() throws Exception {
        // Type 0 is neither bind nor create, so the screen finishes at once.
        assertTrue(third(0, "u24").isFinishing());   // checked before anyone logs in: a reply to an earlier test's chat client can toast after a login
        // It reports the wrong type as a toast.
        assertEquals("类型错误", toast());
        // The existing account that the third-party id gets bound to.
        PBWinUser xia = user("xia", "secret22", null);
        // Type 1 binds union id u22 to an existing account.
        ThirdBindOrCreateActivity bind = third(1, "u22");
        // An empty name is refused locally.
        bind.findViewById(R.id.submitting_binding).performClick();
        assertEquals("请输入用户名", toast());
        ((TextView) bind.findViewById(R.id.username_input_binding)).setText("xia");
        ((TextView) bind.findViewById(R.id.password_input_binding)).setText("sec");
        bind.findViewById(R.id.submitting_binding).performClick();
        assertEquals("您输入的密码有误", toast());
        ((TextView) bind.findViewById(R.id.password_input_binding)).setText("secret22");
        bind.findViewById(R.id.submitting_binding).performClick();
        // The server maps u22 to the bound user's id.
        waitFor(() -> xia.userId.equals(UserStore.of(StartApp.server.store).unionIds.get("u22")));
        // Binding also logs the user in.
        waitFor(() -> BaseActivity.appComponent().userSession().isLoggedIn());
        // Type 2 creates a new account for u23.
        ThirdBindOrCreateActivity create = third(2, "u23");
        ((TextView) create.findViewById(R.id.username_input_binding)).setText("yan");
        ((TextView) create.findViewById(R.id.password_input_binding)).setText("secret23");
        create.findViewById(R.id.submitting_binding).performClick();
        // The server stores u23 only after it has created the new name.
        waitFor(() -> UserStore.of(StartApp.server.store).unionIds.containsKey("u23")); // the server keeps it after the new name
        // u23 maps to the new user's id, as a string.
        assertEquals(String.valueOf(StartApp.server.store.userNames.get("yan")), UserStore.of(StartApp.server.store).unionIds.get("u23"));
        // The new account becomes the session user.
        waitFor(() -> "yan".equals(BaseActivity.appComponent().userSession().getCurrentUserProto().userName));
    }

    /** The hardware Enter key on the ID field (down, then up) asks once for confirmation, as the button does. */
    @Test
    public void attestIdentityEnterKeyConfirmsOnce() throws Exception {
        // A logged-in user is needed to attest.
        BaseActivity.appComponent().userSession().storeUser(user("zed", "secret25", null));
        AttestIdentityActivity attest = Robolectric.buildActivity(AttestIdentityActivity.class).setup().get();
        ((TextView) attest.findViewById(R.id.name_edit)).setText("泽德");
        // A valid 18-character ID makes the confirmation the next step.
        TextView id = attest.findViewById(R.id.id_edit);
        id.setText("110101199001011234");
        // The count before the key events, so the check is relative to what earlier tests showed.
        int shown = ShadowDialog.getShownDialogs().size();
        // A full Enter press: a down event, then an up event.
        id.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        id.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling runs what the key events posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one new dialog: the two events together confirm once.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    /** Going to mode two, showing only the third odds kind there, then back to mode one: mode one keeps its own two kinds. */
    @Test
    public void settingsModeSwitchKeepsEachModesOdds() throws Exception {
        // Mode-one settings at the start: two kinds shown, the third hidden.
        LocalConfigStore store = BaseActivity.appComponent().localConfigStore();
        FeaturesSetActivity set = Robolectric.buildActivity(FeaturesSetActivity.class).setup().get();
        assertTrue(store.isRqOddsVisible(ViewMode.MODE_HORIZONTAL) && store.isDxOddsVisible(ViewMode.MODE_HORIZONTAL)
                && !store.isOpOddsVisible(ViewMode.MODE_HORIZONTAL));
        // Switches to mode two through the view-mode picker.
        set.getBinding().cancelButton.performClick();
        // Row 1 picks the vertical mode.
        pick(1);
        // Each box is clicked only when its state differs from the one wanted, so these steps work
        // from any start.
        if (set.getBinding().featureCheckBox8.isChecked()) set.getBinding().featureCheckBox8.performClick();
        if (set.getBinding().featureCheckBox7.isChecked()) set.getBinding().featureCheckBox7.performClick();
        if (!set.getBinding().featureCheckBox9.isChecked()) set.getBinding().featureCheckBox9.performClick();
        // In mode two, only the third kind is on.
        assertTrue(store.isOpOddsVisible(ViewMode.MODE_VERTICAL) && !store.isDxOddsVisible(ViewMode.MODE_VERTICAL));
        set.getBinding().cancelButton.performClick();
        // Row 0 returns to the horizontal mode.
        pick(0);
        assertEquals(ViewMode.MODE_HORIZONTAL.getCode(), store.getMatchViewStyle());
        // Mode one still has its own two kinds, unchanged by the edits in mode two.
        assertTrue(store.isRqOddsVisible(ViewMode.MODE_HORIZONTAL) && store.isDxOddsVisible(ViewMode.MODE_HORIZONTAL)
                && !store.isOpOddsVisible(ViewMode.MODE_HORIZONTAL));
        // The boxes redraw to mode one's values.
        assertTrue(set.getBinding().featureCheckBox8.isChecked() && set.getBinding().featureCheckBox7.isChecked()
                && !set.getBinding().featureCheckBox9.isChecked());
    }

    /** An exchange made in the afternoon shows its time on the 24-hour clock. */
    @Test
    public void mallRecordShowsAfternoonTime() throws Exception {
        // The records belong to the session user.
        PBWinUser abe = user("abe", "secret26", null);
        BaseActivity.appComponent().userSession().storeUser(abe);
        // The month argument is zero-based, and JUNE is the constant; the time is 15:30 local.
        long afternoon = new java.util.GregorianCalendar(2024, java.util.Calendar.JUNE, 1, 15, 30).getTimeInMillis();
        // Goods order 2 for goods id 1, created at that time.
        UserStore.of(StartApp.server.store).goodsOrders.add(new PBMallGoodsOrder.Builder().orderId(2L).userId(abe.userId)
                .goods(UserStore.of(StartApp.server.store).goods.get(1L)).createDate(afternoon).status(0).build());
        // The records list is fetched by raw id.
        RecyclerView records = Robolectric.buildActivity(MallRecordActivity.class).setup().get().findViewById(2131755406);
        waitFor(() -> records.getChildCount() == 1);
        // Shown as month/day, a newline, then 24-hour time: "06/01\n15:30".
        assertEquals("06/01\n15:30", ((TextView) records.getChildAt(0).findViewById(2131756032)).getText().toString());
    }

    /**
     * Builds the bind-or-create screen for a type and union id, always for the same platform.
     */
    private static ThirdBindOrCreateActivity third(int type, String unionId) {
        // Type, union id and platform go in as the intent's extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdBindOrCreateActivity.class).putExtra("key_type", type)
                .putExtra("key_union_id", unionId).putExtra("key_platform", PBThirdPlatform.WEIXIN_CLIENT_ANDROID.getValue());
        // The screen is set up with that intent.
        return Robolectric.buildActivity(ThirdBindOrCreateActivity.class, intent).setup().get();
    }

    /** Picks a row of the picker dialog shown last. */
    private static void pick(int row) {
        // The picker's list is found in whichever dialog opened last.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Header rows come before the data rows, so the row index is shifted: row 1 with one
        // header is position 2.
        int position = row + list.getHeaderViewsCount();
        // The click goes through the list as a tap would, with the row's view and id.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Idling lets the choice take effect before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** A user kept by the server (as registered there), returned as the server holds it. */
    static PBWinUser user(String name, String password, String mobile) {
        // nextId gives a new id, so each call makes a separate user.
        long id = StartApp.server.store.nextId();
        // The user starts with 0 coins and is registered now.
        PBWinUser user = new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).mobile(mobile)
                .winCoins(0L).regDate(System.currentTimeMillis()).build();
        // Stored under the long id.
        StartApp.server.store.users.put(id, user);
        // The name maps to the same id, so a later lookup by name finds it.
        StartApp.server.store.userNames.put(name, id);
        // The password is kept under the id as a string.
        UserStore.of(StartApp.server.store).passwords.put(user.userId, password);
        // Returns the record the server holds.
        return user;
    }

    /** The text of the last toast, plain or with its own view. */
    static String toast() {
        // Idling first shows toasts that were posted but not yet shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The last toast shown so far, or null if none.
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view has its text read through GroupScreensTest.text, while a plain
        // toast's text comes from the shadow.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : GroupScreensTest.text(toast.getView());
    }

    /** The phone check's toast (a toast with its own view), then the code request's answer, a text toast. */
    @Test
    public void codeSentToastAfterPhoneCheckToast() throws Exception {
        // Registration starts with an empty form.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The first click is refused because the phone is missing.
        register.getBinding().protocolText.performClick();
        assertEquals("请输入手机号码", toast());
        ((TextView) ((ViewGroup) register.getBinding().getRoot()).getChildAt(4)).setText("13800000027");
        // Now the code request is sent to the server.
        register.getBinding().protocolText.performClick();
        // Its answer replaces the earlier phone-check toast as the latest one.
        waitFor(() -> "验证码发送成功，请注意查收您的信息".equals(toast()));
    }

    /** A user an older version kept in the plain record logs out: the next session (a new start) has no user. */
    @Test
    public void plainStoredUserStaysLoggedOut() throws Exception {
        // A user with session id s27, registered on the server.
        PBWinUser ola = new PBWinUser.Builder(user("ola", "secret27", null)).loginSessionId("s27").build();
        UserStore.of(StartApp.server.store).sessions.put("s27", ola.userId);
        // The user is also written to the plain stored record, under KEY_LOCAL_USER_INFO.
        unnamed.BasicDb.getInstance().putProto("KEY_LOCAL_USER_INFO", ola);
        // And stored in the session in the normal way.
        BaseActivity.appComponent().userSession().storeUser(ola);
        // Lets the session's write land before the logout.
        drainWorker();
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // Logging out asks for confirmation.
        info.findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        // A new UserSession reads what is stored, the way a new start would; it finds no user.
        assertTrue(!new unnamed.UserSession(BaseActivity.appComponent().configManager()).isLoggedIn());
    }
}
