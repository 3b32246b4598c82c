/*
 * Drives the reset-password form: the user names an account, picks a phone area, asks for an SMS
 * code, then submits a new password with that code. Each edit of the username triggers an
 * existence check whose answer is cached in usernameExistence. Both sendSmsCode and
 * submitPasswordReset read that cache to refuse a name known not to exist. A successful code
 * request calls setEnabled(true), which starts a CountdownTimer thread on the send button, and
 * onDestroy interrupts it. loadData relies on the views that initAdapter looks up, so it must run
 * after it.
 */
package com.braviro.bobo.modules.user.activity.forget;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBPhoneArea;
import com.braviro.bobo.protocol.user.PBSmsSendCodeRsp;
import com.braviro.bobo.protocol.user.PBSmsSendCodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbstractResponseListener;
import unnamed.CollectionUtils;
import unnamed.CountdownTimer;
import unnamed.DeviceUtils;
import unnamed.FormatUtils;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class ForgetPwdActivity extends BaseActivity implements CountdownTimer.CountdownListener {

    private EditText usernameEdit, passwordEdit, confirmPasswordEdit;
    private EditText phoneEdit, codeEdit;
    /**
     * Package-private, like phoneAreas and selectedArea, because AreaCodeClickListener reads and
     * writes these directly.
     */
    TextView areaCodeView;
    private TextView sendCodeView;
    private Button submitButton;
    /**
     * Holds the latest countdown thread so onDestroy can interrupt it; each setEnabled(true)
     * starts a new one and replaces this reference.
     */
    private Thread countdownThread;

    /**
     * Loaded from the basic config in initAdapter. selectedArea starts as the first entry and
     * stays null when the list is empty; a null selection sends a null areaId in both requests.
     */
    List<PBPhoneArea> phoneAreas;
    PBPhoneArea selectedArea;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_reset_password);
        topBarHandler.setBackgroundColor(-1);
        phoneAreas = appComponent().configManager().getBasicConfig().phoneAreas;
        if (CollectionUtils.isNotEmpty(phoneAreas)) {
            selectedArea = phoneAreas.get(0);
        }

        usernameEdit = (EditText) findViewById(R.id.et_username);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);
        areaCodeView = (TextView) findViewById(R.id.tv_area_code);
        submitButton = (Button) findViewById(R.id.btn_done);
        if (selectedArea != null) {
            areaCodeView.setText(String.format("%s+%s", selectedArea.areaName, selectedArea.areaCode));
        } else {
            // Only the label falls back here; selectedArea stays null.
            areaCodeView.setText("中国+86");
        }

        DeviceUtils.setTranslucentStatusBar(this);
        // ADJUST_RESIZE lets the window shrink for the keyboard that is opened on the username
        // field next.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DeviceUtils.showKeyboard(usernameEdit);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // true disables the send view and runs a CountdownTimer bound to it on a new thread, with
        // this activity as listener. false only re-enables the view and leaves any running thread
        // alone.
        if (enabled) {
            sendCodeView.setEnabled(false);
            CountdownTimer timer = new CountdownTimer();
            timer.setCountdownView(sendCodeView);
            timer.setListener(this);
            countdownThread = new Thread(timer);
            countdownThread.start();
        } else {
            sendCodeView.setEnabled(true);
        }
    }

    @Override
    public void loadData() {
        // 用户名是否存在检查，用户名更改就发起检查请求
        usernameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; checkUsername only sends a request for a valid name that has
                // no cached answer yet.
                checkUsername();
            }
        });

        areaCodeView.setOnClickListener(new AreaCodeClickListener(this));

        // Send code click
        sendCodeView.setOnClickListener(v -> sendSmsCode(v));
        // "完成"键监听，输入密码完成点击
        confirmPasswordEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // 提交按钮点击
        submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Checks, in order, a non-empty username, UserSession.isValidLevel, the existence cache and a
     * non-empty phone, stopping with a toast at the first failure. A name with no cache entry,
     * because its check has not answered, passes the existence step.
     */
    private void sendSmsCode(View view) {
        String username = usernameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (FormatUtils.isArrayEmpty(new String[]{username})) {
            ToastUtils.showBottomToast("请输入用户名");
            return;
        }
        if (!UserSession.isValidLevel(username)) {
            ToastUtils.showBottomToast(R.string.error_username_invalid);
            return;
        }
        Boolean flag = usernameExistence.get(username);
        if (flag != null && !NullSafe.toBoolean(flag)) {
            ToastUtils.showBottomToast("用户名不存在");
            return;
        }
        if (FormatUtils.isArrayEmpty(new String[]{phone})) {
            ToastUtils.showBottomToast("请输入手机号码");
            return;
        }

        Integer areaId = selectedArea == null ? null : selectedArea.areaId;
        // Only the success callback is overridden here; success starts the resend countdown
        // through setEnabled(true).
        appComponent().userApi().sendSmsCode(areaId, phone, username,
                PBSmsSendCodeType.FOR_FORGOT_PASSWORD, new AbstractResponseListener<PBSmsSendCodeRsp>() {

                    @Override
                    public void onSuccessResponse(PBSmsSendCodeRsp pbSmsSendCodeRsp, int resultCode, String msg) {
                        setEnabled(true);
                        ToastUtils.showBottomToast("验证码发送成功，请注意查收您的信息");
                    }
                });
    }

    /**
     * Serves the confirm-password field's Enter key and Done action. When a key event is present,
     * only ACTION_DOWN submits, so a press and its release submit once, yet both return true as
     * handled.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                (actionId == EditorInfo.IME_ACTION_DONE)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submitPasswordReset();
            }
            return true;
        }
        return false;
    }

    private void onSubmitClick(View view) {
        submitPasswordReset();
    }

    /**
     * Maps a trimmed username to whether it exists; no key means unchecked or still waiting for
     * the reply.
     */
    private Map<String, Boolean> usernameExistence = new HashMap<>();

    private void checkUsername() {
        String username = usernameEdit.getText().toString().trim();
        if (!StringUtils.isArrayEmpty(new String[]{username}) && UserSession.isValidLevel(username)) {
            if (usernameExistence.get(username) == null) {
                appComponent().userApi().checkUserName(username,
                        (code, msg) -> cacheUsernameResult(username, code, msg));
            }
        }
    }

    private void cacheUsernameResult(String username, Integer code, String msg) {
        // code is unboxed for this comparison, so it must not be null. SUCCESS from the name check is
        // stored as false, meaning the name does not exist. Any other code is stored as true.
        if (code == TVError.SUCCESS.getValue()) { // OK
            usernameExistence.put(username, false);
        } else {
            usernameExistence.put(username, true);
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise hold this screen and its views until it runs out.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
    }

    /**
     * Repeats the username and phone checks of sendSmsCode, then needs a non-empty password
     * accepted by UserSession.isValidPassword and equal to the confirmation. The verification code
     * is not checked and is sent as typed, even when empty.
     */
    private void submitPasswordReset() {
        String username = usernameEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        String cpwd = confirmPasswordEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();

        if (FormatUtils.isArrayEmpty(new String[]{username})) {
            ToastUtils.showBottomToast("请输入用户名");
            return;
        }
        if (!UserSession.isValidLevel(username)) {
            ToastUtils.showBottomToast(R.string.error_username_invalid);
            return;
        }
        Boolean flag = usernameExistence.get(username);
        if (flag != null && !NullSafe.toBoolean(flag)) {
            ToastUtils.showBottomToast("用户名不存在");
            return;
        }
        if (FormatUtils.isArrayEmpty(new String[]{phone})) {
            ToastUtils.showBottomToast("请输入手机号码");
            return;
        }
        if (FormatUtils.isArrayEmpty(new String[]{pwd})) {
            ToastUtils.showBottomToast("请输入密码");
            return;
        }
        if (!UserSession.isValidPassword(pwd)) {
            ToastUtils.showBottomToast("密码6~16个英文、数字");
            return;
        }
        // 两次输入密码一致性
        if (!pwd.equals(cpwd)) {
            ToastUtils.showBottomToast("两次输入密码不一致");
            return;
        }

        Integer areaId = selectedArea == null ? null : selectedArea.areaId;
        appComponent().userApi().forgotPassword(username, areaId, phone, pwd, code,
                (resultCode, msg) -> onResetSuccess(resultCode, msg));
    }

    /**
     * Any result other than success is ignored here with no message; resultCode is unboxed, so it
     * must not be null. On success LoginActivity is opened with KEY_RETURN_SIGN_IN_OR_UP set to
     * "Mine".
     */
    private void onResetSuccess(Integer resultCode, String msg) {
        if (resultCode == TVError.SUCCESS.getValue()) { // OK
            ToastUtils.showBottomToast("修改成功，请重新登录");
            Navigator.startActivityWithString(this, LoginActivity.class,
                    "KEY_RETURN_SIGN_IN_OR_UP", "Mine");
        }
    }

}
