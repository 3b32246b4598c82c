/*
 * Login form that the message tab shows while nobody is logged in. A click on submit, or
 * Enter/done in the password field, runs login(), which validates the input and calls the user
 * API. On success, LoginUserRunnable runs saveUser off the main thread through handleUser.
 * saveUser stores the session and posts LoginRefreshRunnable, whose handleRefresh calls onLoggedIn
 * on the main thread to post the login and message-count events. The public static handle* methods
 * exist so those callback classes can reach the private steps.
 */
package com.braviro.bobo.modules.message.activity.home;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;

import unnamed.AbstractResponseListener;
import unnamed.EventBus;
import unnamed.LoginEditorActionListener;
import unnamed.LoginEvent;
import unnamed.LoginRefreshRunnable;
import unnamed.LoginUserRunnable;
import unnamed.MessageNumEvent;
import unnamed.MessageSignInBinding;
import unnamed.Navigator;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 消息页的登录表单: shown by MessageMainFragment in its content frame while nobody is logged in. Account/password
 * login as on the login screen; on success the user is stored and LoginEvent posted, which makes the message tab
 * load again and remove this form.
 */
@Layout(R.layout.message_sign_in)
public class MessageLoginFragment extends BaseBDFragment<MessageSignInBinding> {

    /**
     * False means the password is masked; each tap on the eye icon flips it.
     */
    private boolean passwordShown;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all five views, and the clicked view is told apart by identity
            // against the binding's fields.
            if (v == getBinding().submitButton) {
                login();
            } else if (v == getBinding().registerText) {
                Navigator.startActivityWithReturnKey(getActivity(), RegisterActivity.class, "Message");
            } else if (v == getBinding().forgotPasswordText) {
                Navigator.startActivity(getActivity(), ForgetPwdActivity.class);
            } else if (v == getBinding().clearAccountIcon) {
                getBinding().accountInput.setText("");
            } else if (v == getBinding().showPasswordIcon) {
                passwordShown = !passwordShown;
                // The variation flag needs TYPE_CLASS_TEXT alongside it to take effect. Moving the
                // selection afterwards keeps the cursor at the end of the password when the input
                // type changes.
                getBinding().passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                        | (passwordShown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                getBinding().passwordInput.setSelection(getBinding().passwordInput.length());
            }
        }
    };

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
        // The same listener object is set on each clickable view in the form.
        getBinding().submitButton.setOnClickListener(clickListener);
        getBinding().registerText.setOnClickListener(clickListener);
        getBinding().forgotPasswordText.setOnClickListener(clickListener);
        getBinding().clearAccountIcon.setOnClickListener(clickListener);
        getBinding().showPasswordIcon.setOnClickListener(clickListener);
        // Enter or "done" on the password field logs in, as the button does.
        getBinding().passwordInput.setOnEditorActionListener(LoginEditorActionListener.create(this));
    }

    @Override
    public void onRelease() {
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either a hardware Enter key or the keyboard's done action.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // With a key event, only ACTION_DOWN logs in, so the matching ACTION_UP does not send
            // a second request. Both still return true, so the field does not handle the key
            // itself.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                login();
            }
            return true;
        }
        return false;
    }

    /**
     * Checks, in this order: name present, name format, password present, password format; the first failure shows
     * its toast and nothing is sent.
     */
    private void login() {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        String userName = getBinding().accountInput.getText().toString().trim();
        String password = getBinding().passwordInput.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showBottomToast("请输入用户名");
        } else if (!UserSession.isValidLevel(userName)) {
            ToastUtils.showBottomToast(R.string.message_account_check_warn);
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showBottomToast("请输入密码");
        } else if (!UserSession.isValidPassword(password)) {
            ToastUtils.showBottomToast("您输入的密码有误");
        } else {
            appComponent().userApi().loginUser(userName, password, null, null, new AbstractResponseListener<PBWinUser>() {
                @Override
                public void onSuccessResponse(PBWinUser user, int resultCode, String resultMessage) {
                    // A success reply that carries no user is still reported as a failed login.
                    if (user == null) {
                        ToastUtils.showBottomToast("用户登录失败");
                    } else {
                        // The session is stored on a background thread and not in the network
                        // callback.
                        ThreadUtils.submit(LoginUserRunnable.create(MessageLoginFragment.this, user));
                    }
                }

                @Override
                public void onError(PBWinUser user, int resultCode, String resultMessage) {
                    // On error, the server's own message is shown as it stands.
                    ToastUtils.showBottomToast(resultMessage);
                }
            });
        }
    }

    /**
     * Off the main thread: stores the session, then tells the listeners on the main thread.
     */
    private void saveUser(PBWinUser user) {
        appComponent().userSession().storeUser(user);
        // Posted back to the main handler, so the event subscribers run on the main thread after
        // the session is stored.
        ThreadUtils.getMainHandler().post(LoginRefreshRunnable.create(this));
    }

    private void onLoggedIn() {
        // The event carries this class as its source.
        EventBus.post(new LoginEvent(MessageLoginFragment.class));
        EventBus.post(new MessageNumEvent(1));
    }

    public static boolean handleEditorAction(MessageLoginFragment fragment, TextView v, int actionId, KeyEvent event) {
        return fragment.onEditorAction(v, actionId, event);
    }

    public static void handleUser(MessageLoginFragment fragment, PBWinUser user) {
        fragment.saveUser(user);
    }

    public static void handleRefresh(MessageLoginFragment fragment) {
        fragment.onLoggedIn();
    }
}
