package com.braviro.bobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.UserStore;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user centre's jobs at their own screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    @Test
    public void loginChecksThenStoresSession() throws Exception {
        user("ann", "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().titleText.performClick();
        assertEquals("请输入用户名", toast());
        login.getBinding().passwordInput.setText("ann");
        login.getBinding().accountInput.setText("secret1");
        login.getBinding().titleText.performClick();
        waitFor(() -> BaseActivity.appComponent().userSession().isLoggedIn());
        assertEquals("ann", BaseActivity.appComponent().userSession().getCurrentUserProto().userName);
        assertTrue(UserStore.of(StartApp.server.store).sessions.containsKey(
                BaseActivity.appComponent().userSession().getLoginSessionId()));
    }

    @Test
    public void registerWithSmsCodeFromServer() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ViewGroup form = (ViewGroup) register.getBinding().getRoot();
        register.getBinding().protocolText.performClick();
        assertEquals("请输入手机号码", toast());
        ((TextView) form.getChildAt(4)).setText("13800000001");
        register.getBinding().protocolText.performClick();
        String mobile = "13800000001";
        waitFor(() -> UserStore.of(StartApp.server.store).smsCodes.containsKey(mobile));
        register.getBinding().passwordInput.setText("bob");
        register.getBinding().accountInput.setText("secret2");
        ((TextView) form.getChildAt(5)).setText(UserStore.of(StartApp.server.store).smsCodes.get(mobile));
        register.getBinding().titleText.performClick();
        waitFor(() -> StartApp.server.store.userNames.containsKey("bob"));
        waitFor(() -> BaseActivity.appComponent().userSession().isLoggedIn());
        assertEquals(mobile, BaseActivity.appComponent().userSession().getCurrentUserProto().mobile);
    }

    /** A user kept by the server (as registered there), returned as the server holds it. */
    static PBWinUser user(String name, String password, String mobile) {
        long id = StartApp.server.store.nextId();
        PBWinUser user = new PBWinUser.Builder().userId(String.valueOf(id)).userName(name).mobile(mobile)
                .winCoins(0L).regDate(System.currentTimeMillis()).build();
        StartApp.server.store.users.put(id, user);
        StartApp.server.store.userNames.put(name, id);
        UserStore.of(StartApp.server.store).passwords.put(user.userId, password);
        return user;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the last toast, plain or with its own view. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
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
}
