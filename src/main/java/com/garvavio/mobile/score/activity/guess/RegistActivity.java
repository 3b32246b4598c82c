/*
 * Registration form with username, password, confirmation, mobile number and SMS code fields. Each
 * field is checked locally when it loses focus, with a toast and an error icon on failure; a valid
 * username is also sent to presenter.checkName. The get-code button sends the mobile number
 * through presenter.sendSmsCode. The submit button, after the same local checks, sends every field
 * plus a device UUID through presenter.register. Those calls carry action codes 1, 2 and 3, and
 * onRequestResult branches on the action it receives to choose between an alert, a message and the
 * username icon.
 */
package com.garvavio.mobile.score.activity.guess;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.widget.LabelEditText;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DeviceIdProvider;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.RegistPresenter;
import unnamed.RequestResultListener;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class RegistActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, RequestResultListener {
    LabelEditText usernameInput;
    LabelEditText passwordInput;
    LabelEditText confirmPasswordInput;
    LabelEditText mobileInput;
    LabelEditText mobileCodeInput;
    Button getCodeButton;
    Button submitButton;

    RegistPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.guess_register);

        presenter = new RegistPresenter();

        usernameInput = (LabelEditText) findViewById(ViewIds.tv_username);
        passwordInput = (LabelEditText) findViewById(ViewIds.tv_password);
        confirmPasswordInput = (LabelEditText) findViewById(ViewIds.tv_confirm_password);
        mobileInput = (LabelEditText) findViewById(ViewIds.tv_mobile);
        mobileCodeInput = (LabelEditText) findViewById(ViewIds.tv_mobilecode);
        getCodeButton = (Button) findViewById(ViewIds.btn_getcode);
        submitButton = (Button) findViewById(ViewIds.btn_submit);

        // All five inputs share one focus listener; onFocusChange tells them apart by view id and
        // acts only when a field loses focus.
        usernameInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        confirmPasswordInput.setOnFocusChangeListener(this);
        mobileInput.setOnFocusChangeListener(this);
        mobileCodeInput.setOnFocusChangeListener(this);

        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private boolean isUsernameLengthValid() {
        String value = usernameInput.getText().toString();
        // Counts UTF-16 chars, so "张三" (2) passes and "a" (1) fails.
        return value.length() >= 2 && value.length() <= 10;
    }

    private boolean isUsernameFormatValid() {
        String value = usernameInput.getText().toString();
        Pattern p = Pattern.compile("^([\\u4E00-\\u9FA5\\w]{2,10})$");
        Matcher m = p.matcher(value);
        return m.matches();
    }

    private boolean isNotEmpty(TextView textView) {
        // Whitespace counts as text, so a code of a single space passes.
        return !textView.getText().toString().equals("");
    }

    private boolean isPasswordLengthValid() {
        String value = passwordInput.getText().toString();
        // E.g. "abc12" (5 chars) fails here and gets the length message, while "abc 123" (7)
        // passes length and then fails the format check below.
        return value.length() >= 6 && value.length() <= 16;
    }

    private boolean isPasswordFormatValid() {
        String value = passwordInput.getText().toString();
        Pattern p = Pattern.compile("^(\\w{6,16})$");
        Matcher m = p.matcher(value);
        return m.matches();
    }

    private boolean isPasswordMatch() {
        String password1 = passwordInput.getText().toString();
        String password2 = confirmPasswordInput.getText().toString();
        // Exact, case-sensitive comparison; two empty fields count as a match.
        return password1.equals(password2);
    }

    private boolean isMobileValid() {
        String value = mobileInput.getText().toString();
        // Requires exactly 11 digits and nothing else, so a number with a "+" prefix or with
        // spaces fails.
        Pattern p = Pattern.compile("^(\\d{11})$");
        Matcher m = p.matcher(value);
        return m.matches();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == ViewIds.tv_username) {
            if (!hasFocus) {
                boolean isValidate;
                boolean sentToServer;
                String message;
                // The server check runs only after both local checks pass. Its outcome later sets
                // or clears the icon in onRequestResult under action 1.
                if (!isUsernameLengthValid()) {
                    isValidate = false;
                    message = "用户名由2-10个字符组成";
                    sentToServer = false;
                } else if (!isUsernameFormatValid()) {
                    isValidate = false;
                    message = "用户名格式不正确";
                    sentToServer = false;
                } else {
                    isValidate = true;
                    String encodeValue = StringUtil.encodeParam(this, usernameInput.getText().toString());
                    presenter.checkName(this, encodeValue, 1);
                    sentToServer = true;
                    message = null;
                }
                if (!isValidate) {
                    showToast(message);
                }
                // sentToServer is true only together with isValidate, so the icon appears exactly
                // when a local check failed and is cleared while the server check is pending.
                StringUtil.setCompoundDrawables(this, usernameInput, 0, 0, isValidate || sentToServer ? 0 : DrawableIds.icon_error, 0);
            }
        } else if (id == ViewIds.tv_password) {
            if (!hasFocus) {
                boolean isValidate;
                String message;
                if (!isPasswordLengthValid()) {
                    isValidate = false;
                    message = "密码由6-16个字符组成";
                } else if (!isPasswordFormatValid()) {
                    isValidate = false;
                    message = "密码格式不正确";
                } else {
                    isValidate = true;
                    message = null;
                }
                if (!isValidate) {
                    showToast(message);
                }
                StringUtil.setCompoundDrawables(this, passwordInput, 0, 0, isValidate ? 0 : DrawableIds.icon_error, 0);
            }
        } else if (id == ViewIds.tv_confirm_password) {
            if (!hasFocus) {
                boolean isValidate;
                String message;
                // Compares with the password field's current text; changing the password later
                // does not recheck this field until it loses focus again.
                if (!isPasswordMatch()) {
                    isValidate = false;
                    message = "输入的密码不一致";
                } else {
                    isValidate = true;
                    message = null;
                }
                if (!isValidate) {
                    showToast(message);
                }
                StringUtil.setCompoundDrawables(this, confirmPasswordInput, 0, 0, isValidate ? 0 : DrawableIds.icon_error, 0);
            }
        } else if (id == ViewIds.tv_mobile) {
            if (!hasFocus) {
                boolean isValidate;
                String message;
                if (!isMobileValid()) {
                    isValidate = false;
                    message = "手机号码不正确";
                } else {
                    isValidate = true;
                    message = null;
                }
                if (!isValidate) {
                    showToast(message);
                }
                StringUtil.setCompoundDrawables(this, mobileInput, 0, 0, isValidate ? 0 : DrawableIds.icon_error, 0);
            }
        } else if (id == ViewIds.tv_mobilecode) {
            if (!hasFocus) {
                boolean isValidate;
                String message;
                if (!isNotEmpty(mobileCodeInput)) {
                    isValidate = false;
                    message = "请输入验证码";
                } else {
                    isValidate = true;
                    message = null;
                }
                if (!isValidate) {
                    showToast(message);
                }
                StringUtil.setCompoundDrawables(this, mobileCodeInput, 0, 0, isValidate ? 0 : DrawableIds.icon_error, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_getcode) {
            boolean isValidate;
            String message;
            // Uses the same 11-digit rule as the mobile field. A valid number is sent as action 2,
            // whose success only shows a message in onRequestResult.
            if (!isMobileValid()) {
                isValidate = false;
                message = "手机号码不正确";
            } else {
                isValidate = true;
                String encodeValue = StringUtil.encodeParam(this, mobileInput.getText().toString());
                presenter.sendSmsCode(this, encodeValue, 2);
                message = null;
            }
            if (!isValidate) {
                showToast(message);
            }
            StringUtil.setCompoundDrawables(this, mobileInput, 0, 0, isValidate ? 0 : DrawableIds.icon_error, 0);
        } else if (id == ViewIds.btn_submit) {
            // Making the button focusable and giving it focus makes the field that had focus lose
            // it, so onFocusChange validates that field first. If that field was the username,
            // this also sends a checkName request.
            submitButton.setFocusable(true);
            submitButton.setFocusableInTouchMode(true);
            submitButton.requestFocus();

            // The format checks already enforce the 2-10 and 6-16 lengths. Any failing check ends
            // the click here with no toast of its own, and the register request is not sent.
            if (isUsernameFormatValid() && isPasswordFormatValid()) {
                if (isPasswordMatch()) {
                    if (isMobileValid()) {
                        if (isNotEmpty(mobileCodeInput)) {
                            String username = StringUtil.encodeParam(this, usernameInput.getText().toString());
                            String password = StringUtil.encodeParam(this, passwordInput.getText().toString());
                            String mobile = StringUtil.encodeParam(this, mobileInput.getText().toString());
                            String mobileCode = StringUtil.encodeParam(this, mobileCodeInput.getText().toString());
                            // The device UUID is sent in its string form alongside the four
                            // encoded fields, with action 3.
                            UUID uuid = new DeviceIdProvider(this).getDeviceUuid();

                            showRefreshLoading();
                            presenter.register(this, username, password, mobile, mobileCode, uuid.toString(), 3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        super.onRequestResult(code, message, result, action, param, apiName);
        // Skipped entirely when consumeLoginPending() returns true.
        if (!consumeLoginPending()) {
            if (code.equals("100")) {
                // A successful registration (action 3) shows an alert. Actions 1 and 2 show a
                // message, and action 1 also clears the username error icon.
                if (action == 3) {
                    showAlert(message);
                } else {
                    showMessage(message);

                    if (action == 1) {
                        StringUtil.setCompoundDrawables(this, usernameInput, 0, 0, 0, 0);
                    }
                }
            } else {
                showResultError(code, message);
                // Only a failed name check (action 1) marks the username field; failed code or
                // register requests just show the error.
                if (action == 1) {
                    StringUtil.setCompoundDrawables(this, usernameInput, 0, 0, DrawableIds.icon_error, 0);
                }
            }
        }
    }
}
