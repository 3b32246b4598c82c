/*
 * Changes a logged-in user's password. It asks for the old password, the new one twice and, when
 * the user has a password question, its answer. onCreate wires submit, and then showPwdQuestion
 * hides the question rows when no question is stored; the submit check reads that state through
 * the answer field's visibility. Each field is checked when it loses focus and again together on
 * submit. A full pass encodes the old password, the new one and the answer, and calls
 * modifyPassword. onRequestResult shows either the reply message or the error.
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
import unnamed.RequiresLogin;
import unnamed.RequestResultListener;
import unnamed.UserSettingRequest;

@RequiresLogin
public class EditPwdActivity extends BaseActivity implements View.OnFocusChangeListener,
        RequestResultListener {
    View questionLine;
    View questionLine2;
    View answerLine;
    TextView questionView;

    public LabelEditText pwdEdit;
    public LabelEditText oldPwdEdit;
    LabelEditText confirmEdit;
    LabelEditText answerEdit;

    public Button submitButton;

    public UserSettingRequest presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.guess_edit_pwd);

        presenter = new UserSettingRequest();

        // Finds the views and wires submit. It must precede showPwdQuestion and the listener setup
        // below, which use these fields.
        initViews();

        showPwdQuestion();

        // These listeners are set after showPwdQuestion, so the hidden answer field is still
        // registered. A view that is GONE cannot take focus, though, so its check does not run
        // while the row is hidden.
        oldPwdEdit.setOnFocusChangeListener(this);
        pwdEdit.setOnFocusChangeListener(this);
        confirmEdit.setOnFocusChangeListener(this);
        answerEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When getUserInfo() returns null, the screen closes on each resume.
        if (getUserInfo() == null) finish();
    }

    /**
     * Reads the question from the stored user info. A null or empty question hides both question
     * separators, the answer row and the question text; otherwise the question text is shown.
     */
    private void showPwdQuestion() {
        String question = getUserInfo().getPwdQuestion();

        if (question == null || question.equals("")) {
            questionLine.setVisibility(View.GONE);
            questionLine2.setVisibility(View.GONE);
            answerLine.setVisibility(View.GONE);
            answerEdit.setVisibility(View.GONE);
            questionView.setVisibility(View.GONE);
        } else {
            questionView.setText(question);
        }
    }

    private void initViews() {
        questionLine = findViewById(ViewIds.line_question);
        questionLine2 = findViewById(ViewIds.line_question2);
        answerLine = findViewById(ViewIds.line_answer);

        answerEdit = (LabelEditText) findViewById(ViewIds.tv_answer);
        questionView = (TextView) findViewById(ViewIds.tv_question);
        pwdEdit = (LabelEditText) findViewById(ViewIds.tv_pwd);
        oldPwdEdit = (LabelEditText) findViewById(ViewIds.tv_oldpwd);
        confirmEdit = (LabelEditText) findViewById(ViewIds.tv_confirm);
        submitButton = (Button) findViewById(ViewIds.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                submitButton.setFocusable(true);
                submitButton.setFocusableInTouchMode(true);
                // Moving focus to the button makes the field that held it lose focus, so that
                // field's onFocusChange check shows its icon or toast first.
                submitButton.requestFocus();

                // The answer is checked only when its field is shown. Its text is sent as is, which
                // is empty when the row is hidden and nothing was typed.
                if (isFilled(oldPwdEdit)
                        && (answerEdit.getVisibility() == View.GONE || isFilled(answerEdit))
                        && matchesPwd()
                        && isPwdConfirmed()) {
                    String _oldPwd = StringUtil.encodeParam(EditPwdActivity.this, oldPwdEdit.getText()
                            .toString());
                    String _pwd = StringUtil.encodeParam(EditPwdActivity.this, pwdEdit.getText()
                            .toString());
                    String answer = StringUtil.encodeParam(EditPwdActivity.this, answerEdit.getText()
                            .toString());

                    showRefreshLoading();
                    presenter.modifyPassword(EditPwdActivity.this, _pwd, _oldPwd, answer);
                }
            }
        });
    }

    @Override
    public void onRequestResult(String code, String message, String result,
            int action, String param, String apiName) {
        super.onRequestResult(code, message, result, action, param,
                apiName);

        // The reply is shown only when consumeLoginPending() returns false: the message for code
        // "100", and showResultError for any other code.
        if (!consumeLoginPending()) {
            if (code.equals("100")) {
                showAlert(message);
            } else {
                showResultError(code, message);
            }
        }
    }

    private boolean isFilled(TextView v) {
        return !v.getText().toString().equals("");
    }

    /**
     * Requires 6 to 16 characters from \w, which in Java without flags means ASCII letters, digits
     * and underscore. "abc_12" passes, while "abc12" is too short and "abc-123" has a disallowed
     * character.
     */
    private boolean matchesPwd() {
        String pwd = pwdEdit.getText().toString();
        Pattern pwdPattern = Pattern.compile("^(\\w{6,16})$");
        Matcher pwdMatcher = pwdPattern.matcher(pwd);

        return pwdMatcher.matches();
    }

    /**
     * Compares the two fields exactly, so two empty fields count as confirmed; submit still
     * rejects that case through matchesPwd.
     */
    private boolean isPwdConfirmed() {
        return pwdEdit.getText().toString().equals(confirmEdit.getText().toString());
    }

    @Override
    public void onFocusChange(View view, boolean isHasFocus) {
        // Each branch acts only on focus loss. resId stays 0 when the field's check passes, or
        // becomes the error icon with a toast when it fails, and is then passed as that field's
        // third drawable.
        int resId = 0;
        int viewId = view.getId();
        if (viewId == ViewIds.tv_oldpwd) {
            if (!isHasFocus) {
                if (!isFilled(oldPwdEdit)) {
                    resId = DrawableIds.icon_error;
                    showToast("请输入旧密码");
                }

                StringUtil.setCompoundDrawables(this, oldPwdEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_pwd) {
            if (!isHasFocus) {
                if (!matchesPwd()) {
                    resId = DrawableIds.icon_error;
                    showToast("密码格式不正确");
                }

                StringUtil.setCompoundDrawables(this, pwdEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_confirm) {
            if (!isHasFocus) {
                if (!isPwdConfirmed()) {
                    resId = DrawableIds.icon_error;
                    showToast("输入的密码不一致");
                }

                StringUtil.setCompoundDrawables(this, confirmEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_answer) {
            if (!isHasFocus) {
                if (!isFilled(answerEdit)) {
                    resId = DrawableIds.icon_error;
                    showToast("请输入问题答案");
                }

                StringUtil.setCompoundDrawables(this, answerEdit, 0, 0, resId, 0);
            }
        }
    }
}
