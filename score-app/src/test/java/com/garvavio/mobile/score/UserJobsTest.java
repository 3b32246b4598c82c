/*
 * Drives the user screens under Robolectric against the in-process score server and checks results
 * both on screen (dialogs, toasts, texts) and in the server's store. Each test begins with
 * reset(), which gives a fresh config, the football client and nobody logged in. Each test ends
 * with settle(), which keeps the main looper running for a second so late replies from request
 * threads land in this test's app. The server is created once and shared by every test. Tests that
 * change the shared account's password or mobile therefore write the old value back to the store,
 * so later logins with the same credentials still work.
 */
package com.garvavio.mobile.score;

import static com.garvavio.mobile.score.ScoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.guess.EditMobileActivity;
import com.garvavio.mobile.score.activity.guess.EditPwdProtectActivity;
import com.garvavio.mobile.score.activity.guess.ForgetActivity;
import com.garvavio.mobile.score.activity.guess.HelpActivity;
import com.garvavio.mobile.score.activity.guess.LoginActivity;
import com.garvavio.mobile.score.activity.guess.RegistActivity;
import com.garvavio.mobile.score.activity.main.MoreActivity;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;
import com.garvavio.mobile.score.activity.more.AboutWebsiteActivity;
import com.garvavio.mobile.score.activity.more.FeedbackActivity;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.RefreshMode;
import unnamed.UserInfoParser;
import unnamed.ViewIds;

/** The user side: login (and the automatic login), register, forgot password, account edit, More, settings, feedback, about, help. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    @Before
    public void setUp() { ScoreTestSupport.reset(); }

    @After
    public void settle() { ScoreTestSupport.settle(); }

    /**
     * Fills in the form and clicks submit without waiting. Callers await isFinishing for success,
     * or a dialog for a refusal.
     */
    LoginActivity login(String user, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.usernameInput.setText(user);
        a.passwordInput.setText(pwd);
        a.findViewById(ViewIds.btn_submit).performClick();
        return a;
    }

    @Test
    public void loginKeepsTheUserAndLogsInAgainLater() {
        LoginActivity a = login("test", "123456");
        // The login activity finishes only after the server's reply accepted the credentials.
        await(a::isFinishing);
        assertEquals("test", UserInfoParser.getCurrentUser().getUserName());
        // Only the in-memory user is dropped. Building the realtime match screen must then log in
        // again from what the app stored, so the test waits until a user reappears.
        UserInfoParser.clearUser();
        Robolectric.buildActivity(Zq_RealtimeMatchActivity.class).setup();
        await(() -> UserInfoParser.getCurrentUser() != null);
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity a = login("test", "nope");
        // A refused login shows a dialog, and the screen stays open with no user set.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull(UserInfoParser.getCurrentUser());
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerWithSmsCodeCreatesTheUser() {
        RegistActivity r = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((EditText) r.findViewById(ViewIds.tv_username)).setText("newfan");
        ((EditText) r.findViewById(ViewIds.tv_password)).setText("abcdef");
        ((EditText) r.findViewById(ViewIds.tv_confirm_password)).setText("abcdef");
        ((EditText) r.findViewById(ViewIds.tv_mobile)).setText("13900000001");
        // The server keeps each code it issues, keyed by mobile number, so the test reads the code
        // from the store.
        r.findViewById(ViewIds.btn_getcode).performClick();
        await(() -> ScoreTestSupport.server().store.smsCodes.containsKey("13900000001"));
        ((EditText) r.findViewById(ViewIds.tv_mobilecode)).setText(ScoreTestSupport.server().store.smsCodes.get("13900000001"));
        r.findViewById(ViewIds.btn_submit).performClick();
        // the server holds the user and its reply reached the screen (the success alert)
        await(() -> ScoreTestSupport.server().store.users.containsKey("newfan")
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // the new user has no question yet: the security page asks no old answer and sets the first question
        await(login("newfan", "abcdef")::isFinishing);
        EditPwdProtectActivity p = Robolectric.buildActivity(EditPwdProtectActivity.class).setup().get();
        // The old-answer field is hidden because the newly registered user has no question yet.
        assertFalse(p.oldAnswerEdit.isShown());
        p.newAnswerEdit.setText("shanghai");
        p.submitButton.performClick();
        await(() -> ScoreTestSupport.server().store.users.get("newfan").answer.equals("shanghai"));
        assertEquals("1", ScoreTestSupport.server().store.users.get("newfan").question);
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        ((EditText) f.findViewById(ViewIds.tv_username)).setText("test");
        ((EditText) f.findViewById(ViewIds.tv_mobile)).setText("13800000000");
        f.findViewById(ViewIds.btn_getcode).performClick();
        await(() -> ScoreTestSupport.server().store.smsCodes.containsKey("13800000000"));
        ((EditText) f.findViewById(ViewIds.tv_mobilecode)).setText(ScoreTestSupport.server().store.smsCodes.get("13800000000"));
        ((EditText) f.findViewById(ViewIds.tv_password)).setText("7654321");
        ((EditText) f.findViewById(ViewIds.tv_confirm_password)).setText("7654321");
        f.findViewById(ViewIds.btn_submit).performClick();
        await(() -> ScoreTestSupport.server().store.users.get("test").pwd.equals("7654321"));
        // Restores the shared account's password so that other tests' logins still succeed.
        ScoreTestSupport.server().store.users.get("test").pwd = "123456";
    }

    @Test
    public void accountEditNeedsLoginThenChangesTheMobile() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // While nobody is logged in, asking for the edit-mobile screen must start the login screen
        // instead; the recorded next intent shows which one was started.
        more.startActivityForResult(new Intent(more, EditMobileActivity.class), 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        await(login("test", "123456")::isFinishing);
        EditMobileActivity e = Robolectric.buildActivity(EditMobileActivity.class).setup().get();
        ((EditText) e.findViewById(ViewIds.tv_mobile)).setText("13700000000");
        e.findViewById(ViewIds.btn_submit).performClick();
        await(() -> ScoreTestSupport.server().store.users.get("test").mobile.equals("13700000000"));
        // Restores the shared account's mobile number for the tests that follow.
        ScoreTestSupport.server().store.users.get("test").mobile = "13800000000";
    }

    @Test
    public void moreShowsTheUserAndSubscriptionsStayUnpaid() {
        await(login("test", "123456")::isFinishing);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("test", ((TextView) more.findViewById(ViewIds.tv_username)).getText().toString());
        // Sends the hide-ad request directly rather than through a button, then waits for the
        // dialog its reply shows.
        new unnamed.RequestTask(more, 27, "UserDone_Default", "", "kind=hidead").execute();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // After the reply, the user's hide-ad days are still -1.
        assertEquals(-1, UserInfoParser.getCurrentUser().getHideAdDays());
    }

    @Test
    public void settingsToggleIsSaved() {
        MoreSettingActivity s = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        // The current value is read first, so the test passes whichever state the preference
        // starts in; one click must flip it.
        boolean before = RefreshMode.isShowYellow(s);
        s.findViewById(ViewIds.cbt_yellow).performClick();
        assertEquals(!before, RefreshMode.isShowYellow(s));
    }

    @Test
    public void feedbackReachesTheServer() {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        f.contentEdt.setText("比分刷新很快");
        // Gives the activity a focused view, as it would have after typing.
        shadowOf(f).setCurrentFocus(f.contentEdt);
        f.findViewById(ViewIds.feedback_button).performClick();
        // The check is startsWith, so the stored entry only has to begin with the typed text.
        await(() -> ScoreTestSupport.server().store.feedback.stream().anyMatch(x -> x.startsWith("比分刷新很快")));
        await(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutAndHelpShowTheServersTexts() {
        AboutWebsiteActivity a = Robolectric.buildActivity(AboutWebsiteActivity.class).setup().get();
        await(() -> ((TextView) a.findViewById(ViewIds.tv_aboutMsg)).getText().toString().contains("即时比分"));
        // The "14" extra selects which help content is loaded. The server's reply must fill the
        // list with two items and also be kept in the app's settings under "14_key".
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class, new Intent().putExtra("kind", "14")).setup().get();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) h.findViewById(ViewIds.refreshListview)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 2);
        assertNotNull(AppConfig.getString(h, "14_key", null));
        assertTrue(AppConfig.getString(h, "14_key", "").contains("如何关注比赛"));
    }
}
