/*
 * Shows a logged-in user's real name and ID number, or read-only bank details, and lets the user
 * bind a name and ID number when none is stored. onCreate picks one of three modes of the same
 * form from the "edittype" extra and the stored user info, and only the editable mode gets a
 * submit listener. Field checks run when a field loses focus and again on submit. A valid submit
 * encodes both values and sends them through UserSettingRequest. onRequestResult copies the
 * returned name and number into the user info.
 */
package com.garvavio.mobile.score.activity.guess;

import android.content.Intent;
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
import unnamed.RequiresLogin;
import unnamed.RequestResultListener;
import unnamed.UserSettingRequest;

@RequiresLogin
public class EditIDNumberActivity extends BaseActivity implements View.OnFocusChangeListener,
        RequestResultListener {
    /**
     * Read from the "edittype" intent extra in onCreate. 1 selects the bank display; any other
     * value, including the default 0, selects the ID number path.
     */
    int editType = 0;

    public LabelEditText realNameEdit;
    public LabelEditText idNumberEdit;
    public Button submitButton;
    TextView titleView;
    TextView tipView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.guess_edit_idnumber);

        findViews();

        // This listener is attached before the branch below, so the ID field reports focus changes
        // in every mode. The name field is wired only in the editable case.
        idNumberEdit.setOnFocusChangeListener(this);

        Intent i = getIntent();
        editType = i.getIntExtra("edittype", 0);

        if (editType == 1) {
            // 银行卡
            titleView.setText("银行卡信息");
            realNameEdit.setLabel("绑定银行：");
            realNameEdit.setText(getUserInfo().getBankName());
            realNameEdit.setEnabled(false);
            idNumberEdit.setLabel("绑定账号：");
            idNumberEdit.setText(getUserInfo().getBankAccount());
            idNumberEdit.setEnabled(false);
            tipView.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        } else {
            // Both stored values must be non-null and non-empty for the read-only view. If either
            // is missing, for example a name with an empty ID number, the form stays editable and
            // neither field is prefilled.
            if (getUserInfo().getIdNumber() != null && !getUserInfo().getIdNumber().equals("")
                    && getUserInfo().getRealName() != null && !getUserInfo().getRealName().equals("")) {
                realNameEdit.setText(getUserInfo().getRealName());
                realNameEdit.setEnabled(false);
                idNumberEdit.setText(getUserInfo().getIdNumber());
                idNumberEdit.setEnabled(false);
                tipView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            } else {
                realNameEdit.setOnFocusChangeListener(this);
                submitButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Moving focus onto the button takes it from the field that held it. That
                        // field's onFocusChange check then runs and shows its icon or toast before
                        // the submit checks below.
                        submitButton.setFocusable(true);
                        submitButton.setFocusableInTouchMode(true);
                        submitButton.requestFocus();

                        if (isIdNumberValid() && isFilled(realNameEdit)) {
                            String _realName = StringUtil.encodeParam(
                                    EditIDNumberActivity.this, realNameEdit.getText().toString());
                            String _idNumber = StringUtil.encodeParam(
                                    EditIDNumberActivity.this, idNumberEdit.getText().toString());
                            showRefreshLoading();
                            new UserSettingRequest().bindIdNumber(EditIDNumberActivity.this,
                                    _realName, _idNumber);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When getUserInfo() returns null, the screen closes on each resume.
        if (getUserInfo() == null) finish();
    }

    private boolean isFilled(TextView v) {
        return !v.getText().toString().equals("");
    }

    /**
     * Accepts one or more digits with an optional final x or X, and no length limit. "12345X" and
     * "7" pass, while "", "X" and "12X3" fail.
     */
    private boolean isIdNumberValid() {
        String cardId = idNumberEdit.getText().toString();
        Pattern idPattern = Pattern.compile("^\\d+[xX]?$");
        Matcher m = idPattern.matcher(cardId);
        return m.matches();
    }

    private void findViews() {
        realNameEdit = (LabelEditText) findViewById(ViewIds.tv_realname);
        idNumberEdit = (LabelEditText) findViewById(ViewIds.tv_idnumber);
        submitButton = (Button) findViewById(ViewIds.btn_submit);
        titleView = (TextView) this.findViewById(ViewIds.tv_title);
        tipView = (TextView) this.findViewById(ViewIds.tv_tipmsg);
    }

    /**
     * Acts only when a field loses focus. A failed check sets resId to the error icon and shows a
     * toast. Otherwise resId stays 0. Either value is passed as the field's third drawable.
     */
    @Override
    public void onFocusChange(View view, boolean isHasFocus) {
        int resId = 0;
        int viewId = view.getId();
        if (viewId == ViewIds.tv_realname) {
            if (!isHasFocus) {
                if (!isFilled(realNameEdit)) {
                    resId = DrawableIds.icon_error;
                    showToast("请填写真实姓名");
                }

                StringUtil.setCompoundDrawables(this, realNameEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_idnumber) {
            if (!isHasFocus) {
                if (!isIdNumberValid()) {
                    resId = DrawableIds.icon_error;
                    showToast("请填写正确的身份证号码");
                }

                StringUtil.setCompoundDrawables(this, idNumberEdit, 0, 0, resId, 0);
            }
        }
    }

    @Override
    public void onRequestResult(String code, String message, String result,
            int action, String param, String apiName) {
        super.onRequestResult(code, message, result, action, param,
                apiName);

        // The reply is handled only when consumeLoginPending() returns false. Code "100" shows the
        // message and stores the result; any other code goes to showResultError.
        if (!consumeLoginPending()) {
            if (code.equals("100")) {
                showAlert(message);
                // The limit -1 keeps trailing empty parts, so "Name^" yields two parts and stores
                // an empty ID number. By contrast, "" yields one part and "a^b^c" yields three,
                // and both leave the user info unchanged.
                String[] temps = result.split("\\^", -1);
                if (temps.length == 2) {
                    getUserInfo().setRealName(temps[0]);

                    getUserInfo().setIdNumber(temps[1]);
                }
            } else {
                showResultError(code, message);
            }
        }
    }
}
