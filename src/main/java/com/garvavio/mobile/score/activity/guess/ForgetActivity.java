/*
 * Resets a forgotten password in two requests through PasswordResetRequest.forgetPassword, passing
 * 1 or 2 as its second argument. The get-code button checks the mobile number and sends the user
 * name and mobile with an empty code and password. Submit checks every field and sends the code
 * and the new password as well. onRequestResult shows the outcome of either request. Each field is
 * also checked on its own when it loses focus.
 */
package com.garvavio.mobile.score.activity.guess;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.widget.LabelEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringUtil;
import unnamed.UserInfoParser;
import unnamed.RequestResultListener;
import unnamed.PasswordResetRequest;

public class ForgetActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        RequestResultListener {

    LabelEditText usernameEdit;
    LabelEditText passwordEdit;
    LabelEditText confirmPwdEdit;
    LabelEditText mobileEdit;
    LabelEditText mobileCodeEdit;

    Button getCodeButton;
    Button submitButton;

    PasswordResetRequest presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.guess_edit_forget);

        presenter = new PasswordResetRequest();

        usernameEdit = (LabelEditText) findViewById(ViewIds.tv_username);
        passwordEdit = (LabelEditText) findViewById(ViewIds.tv_password);
        confirmPwdEdit = (LabelEditText) findViewById(ViewIds.tv_confirm_password);
        mobileEdit = (LabelEditText) findViewById(ViewIds.tv_mobile);
        mobileCodeEdit = (LabelEditText) findViewById(ViewIds.tv_mobilecode);
        getCodeButton = (Button) findViewById(ViewIds.btn_getcode);
        submitButton = (Button) findViewById(ViewIds.btn_submit);

        usernameEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        confirmPwdEdit.setOnFocusChangeListener(this);
        mobileEdit.setOnFocusChangeListener(this);
        mobileCodeEdit.setOnFocusChangeListener(this);

        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private boolean isUsernameValid() {
        String username = usernameEdit.getText().toString();
        Pattern usernamePattern = Pattern.compile("^([\\u4E00-\\u9FA5\\w]{2,10})$");
        Matcher usernameMatcher = usernamePattern.matcher(username);

        return usernameMatcher.matches();
    }

    private boolean isFilled(TextView v) {
        return !v.getText().toString().equals("");
    }

    private boolean isPasswordValid() {
        String password = passwordEdit.getText().toString();
        // Requires 7 to 16 \w characters, one more at the lower end than EditPwdActivity.
        // "abc_123" passes and "abc_12" fails.
        Pattern pwdPattern = Pattern.compile("^(\\w{7,16})$");
        Matcher pwdMatcher = pwdPattern.matcher(password);

        return pwdMatcher.matches();
    }

    /**
     * This is an exact comparison, so two empty fields match; submit still rejects them through
     * isPasswordValid.
     */
    private boolean isPwdConfirmed() {
        return passwordEdit.getText().toString().equals(confirmPwdEdit.getText().toString());
    }

    private boolean isMobileValid() {
        String mobile = mobileEdit.getText().toString();
        Pattern mobilePattern = Pattern.compile("^(\\d{11})$");
        Matcher mobileMatcher = mobilePattern.matcher(mobile);

        return mobileMatcher.matches();
    }

    @Override
    public void onFocusChange(View view, boolean isHasFocus) {
        // Each branch acts only on focus loss. resId stays 0 when the field's check passes, or
        // becomes the error icon with a toast when it fails, and is then passed as that field's
        // third drawable.
        int resId = 0;
        int viewId = view.getId();
        if (viewId == ViewIds.tv_username) {
            if (!isHasFocus) {
                if (!isUsernameValid()) {
                    resId = DrawableIds.icon_error;
                    showToast("用户名格式不正确");
                }

                StringUtil.setCompoundDrawables(this, usernameEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_password) {
            if (!isHasFocus) {
                if (!isPasswordValid()) {
                    resId = DrawableIds.icon_error;
                    showToast("密码格式不正确");
                }

                StringUtil.setCompoundDrawables(this, passwordEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_confirm_password) {
            if (!isHasFocus) {
                if (!isPwdConfirmed()) {
                    resId = DrawableIds.icon_error;
                    showToast("输入的密码不一致");
                }

                StringUtil.setCompoundDrawables(this, confirmPwdEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_mobile) {
            if (!isHasFocus) {
                if (!isMobileValid()) {
                    resId = DrawableIds.icon_error;
                    showToast("手机号码不正确");
                }

                StringUtil.setCompoundDrawables(this, mobileEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_mobilecode) {
            if (!isHasFocus) {
                if (!isFilled(mobileCodeEdit)) {
                    resId = DrawableIds.icon_error;
                    showToast("请输入验证码");
                }

                StringUtil.setCompoundDrawables(this, mobileCodeEdit, 0, 0, resId, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int resId = 0;

        int viewId = v.getId();
        if (viewId == ViewIds.btn_getcode) {
            // The first request checks only the mobile number. The user name is encoded and sent
            // as typed, even if empty or not matching isUsernameValid, and no loading indicator is
            // started here.
            if (isMobileValid()) {
                String username = StringUtil.encodeParam(this, usernameEdit.getText().toString());
                String mobile = StringUtil.encodeParam(this, mobileEdit.getText().toString());

                presenter.forgetPassword(this, 1, username, mobile, "", "");
            } else {
                resId = DrawableIds.icon_error;
                showToast("手机号码不正确");
            }

            // Runs on both outcomes, so the mobile field gets the error icon on failure and resId
            // 0 on success.
            StringUtil.setCompoundDrawables(this, mobileEdit, 0, 0, resId, 0);
        } else if (viewId == ViewIds.btn_submit) {
            // Moving focus to the button makes the focused field lose focus, so its onFocusChange
            // check runs before the combined check below.
            submitButton.setFocusable(true);
            submitButton.setFocusableInTouchMode(true);
            submitButton.requestFocus();

            // The && chain stops at the first failing check. On a failure nothing is sent, and
            // this method itself shows no message.
            if (isUsernameValid() && isPasswordValid() && isPwdConfirmed()
                    && isMobileValid() && isFilled(mobileCodeEdit)) {
                String username = StringUtil.encodeParam(this, usernameEdit.getText().toString());
                String password = StringUtil.encodeParam(this, passwordEdit.getText().toString());
                String mobile = StringUtil.encodeParam(this, mobileEdit.getText().toString());
                String code = StringUtil.encodeParam(this, mobileCodeEdit.getText().toString());

                showRefreshLoading();
                presenter.forgetPassword(this, 2, username, mobile, code, password);
            }
        }
    }

    @Override
    public void onRequestResult(String code, String message, String result,
            int action, String param, String apiName) {

        // The reply is handled without calling the base onRequestResult or consumeLoginPending.
        // The loading dialog is dismissed first for either request.
        dismissLoadingDialog();
        if (code.equals("100")) {
            // action carries the step number. Only a successful step 2 clears the stored login
            // info; step 1 just shows the message.
            if (action == 2) {
                UserInfoParser.clearLoginInfo();
                showAlert(message);
            } else {
                showMessage(message);
            }
        } else {
            showResultError(code, message);
        }
    }
}
