/*
 * Lets a logged-in user submit a mobile number and copies the server's reply into the stored user
 * info. The number is checked when its field loses focus and again on submit. On a match, submit
 * encodes the number and calls submitMobile on the UserSettingRequest created in onCreate.
 * onRequestResult then updates the stored mobile and its state from the reply before showing the
 * message.
 */
package com.garvavio.mobile.score.activity.guess;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.widget.LabelEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringUtil;
import unnamed.RequiresLogin;
import unnamed.RequestResultListener;
import unnamed.UserSettingRequest;

@RequiresLogin
public class EditMobileActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, RequestResultListener {

    LabelEditText mobileEdit;
    Button submitButton;

    UserSettingRequest smsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.guess_edit_mobile);

        smsPresenter = new UserSettingRequest();

        mobileEdit = (LabelEditText) findViewById(ViewIds.tv_mobile);
        submitButton = (Button) findViewById(ViewIds.btn_submit);

        mobileEdit.setOnFocusChangeListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When getUserInfo() returns null, the screen closes on each resume.
        if (getUserInfo() == null) finish();
    }

    /**
     * Requires exactly eleven digits and nothing else. "12345678901" passes, while ten digits,
     * twelve digits or a leading "+" fail.
     */
    private boolean isMobileValid() {
        String mobile = mobileEdit.getText().toString();
        Pattern mobilePattern = Pattern.compile("^(\\d{11})$");
        Matcher mobileMatcher = mobilePattern.matcher(mobile);

        return mobileMatcher.matches();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_submit) {
            submitButton.setFocusable(true);
            submitButton.setFocusableInTouchMode(true);
            // Taking focus onto the button makes the mobile field lose focus, so its onFocusChange
            // check marks it before the check below.
            submitButton.requestFocus();

            if (isMobileValid()) {
                String mobile = StringUtil.encodeParam(this, mobileEdit.getText().toString());

                showRefreshLoading();
                smsPresenter.submitMobile(this, "", mobile);
            }
        }
    }

    @Override
    public void onRequestResult(String code, String message, String result,
            int action, String param, String apiName) {
        super.onRequestResult(code, message, result, action, param,
                apiName);

        if (!consumeLoginPending()) {
            if (code.equals("100")) {
                // An empty result skips the split. Otherwise "m^s" stores m as the mobile and s as
                // its state, and a reply without exactly one caret leaves both unchanged. The
                // message is shown in every case.
                if (!result.equals("")) {
                    String[] temps = result.split("\\^", -1);
                    if (temps.length == 2) {
                        getUserInfo().setMobile(temps[0]);
                        getUserInfo().setMobileState(temps[1]);
                    }
                }

                showAlert(message);
            } else {
                showResultError(code, message);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean isHasFocus) {
        int resId = 0;

        if (view.getId() == ViewIds.tv_mobile) {
            if (!isHasFocus) {
                if (!isMobileValid()) {
                    resId = DrawableIds.icon_error;
                    showToast("手机号码不正确");
                }

                StringUtil.setCompoundDrawables(this, mobileEdit, 0, 0, resId, 0);
            }
        }
    }
}
