/*
 * Sets a password question and answer for a logged-in user. onCreate either shows the stored
 * question or hides the old-question rows. Tapping the new-question view opens a PickerDialog;
 * onItemClick then records the pick in selectedQuestion and shows the chosen text. Answers are
 * checked on focus loss and again on submit, where a pass sends the question number and both
 * encoded answers through modifyPwdProtect. Both the dialog and onItemClick call
 * buildQuestionList, so a list position maps to the same text in each.
 */
package com.garvavio.mobile.score.activity.guess;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.widget.LabelEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringUtil;
import unnamed.RequiresLogin;
import unnamed.RequestResultListener;
import unnamed.UserSettingRequest;
import unnamed.PickerDialog;
import unnamed.DateSelectListener;

/**
 * Sets a new password question and answer. A user with a question must give its answer; a user
 * without one (the old row hidden) sets a first question with the new answer alone.
 */
@RequiresLogin
public class EditPwdProtectActivity extends BaseActivity implements View.OnFocusChangeListener,
        RequestResultListener, DateSelectListener {

    LinearLayout oldLine;

    TextView oldTitleView;
    TextView oldQuestionView;
    TextView newQuestionView;
    public LabelEditText oldAnswerEdit;
    public LabelEditText newAnswerEdit;

    public Button submitButton;

    public UserSettingRequest presenter;

    /**
     * Zero-based index into buildQuestionList. Submit sends it plus one, so picking the third
     * entry, position 2, sends "3".
     */
    public int selectedQuestion = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.guess_edit_pwdprotect);

        presenter = new UserSettingRequest();

        // findViews only looks up views. It must run before any field is touched below.
        findViews();

        // A null or empty stored question hides the old title and the old row. The submit check
        // reads that row's visibility to decide whether an old answer is required.
        if (getUserInfo().getPwdQuestion() != null && !getUserInfo().getPwdQuestion().equals("")) {
            oldQuestionView.setText(getUserInfo().getPwdQuestion());
        } else {
            oldTitleView.setVisibility(View.GONE);
            oldLine.setVisibility(View.GONE);
        }

        newQuestionView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                List<String> list = buildQuestionList();

                // Each tap builds a fresh list and dialog and passes in the current
                // selectedQuestion. This activity is registered to receive the pick in
                // onItemClick.
                PickerDialog dlg = new PickerDialog(EditPwdProtectActivity.this, "选择问题",
                        list, selectedQuestion);
                dlg.setOnDateSelectListener(EditPwdProtectActivity.this);
                dlg.show();
            }
        });

        oldAnswerEdit.setOnFocusChangeListener(this);
        newAnswerEdit.setOnFocusChangeListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                submitButton.setFocusable(true);
                submitButton.setFocusableInTouchMode(true);
                // Moving focus to the button makes the field that held it lose focus, so its
                // onFocusChange check marks it first.
                submitButton.requestFocus();

                // Only the old answer being non-empty (when there is an old question) and the new
                // answer's format are checked. selectedQuestion starts at 0, so the first question
                // is sent if none was picked.
                if ((oldLine.getVisibility() != View.VISIBLE || isFilled(oldAnswerEdit)) && matchesNewAnswer()) {
                    String selectType = String.valueOf(selectedQuestion + 1);
                    String _oldAnswer = StringUtil.encodeParam(EditPwdProtectActivity.this, oldAnswerEdit
                            .getText().toString());
                    String _newAnswer = StringUtil.encodeParam(EditPwdProtectActivity.this, newAnswerEdit
                            .getText().toString());
                    selectType = StringUtil.encodeParam(EditPwdProtectActivity.this, selectType);

                    showRefreshLoading();
                    presenter.modifyPwdProtect(EditPwdProtectActivity.this, selectType, _oldAnswer,
                            _newAnswer);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // When getUserInfo() returns null, the screen closes on each resume.
        if (getUserInfo() == null) finish();
    }

    private void findViews() {
        submitButton = (Button) findViewById(ViewIds.btn_submit);
        oldTitleView = (TextView) findViewById(ViewIds.tv_old_title);
        oldLine = (LinearLayout) findViewById(ViewIds.line_old);
        oldQuestionView = (TextView) findViewById(ViewIds.tv_old_question);
        newQuestionView = (TextView) findViewById(ViewIds.tv_new_question);
        oldAnswerEdit = (LabelEditText) findViewById(ViewIds.tv_old_answer);
        newAnswerEdit = (LabelEditText) findViewById(ViewIds.tv_new_answer);
    }

    private List<String> buildQuestionList() {
        List<String> list = new ArrayList<String>();
        list.add("我最大的爱好？");
        list.add("您母亲的姓名是？");
        list.add("您父亲的姓名是？");
        list.add("您配偶的姓名是？");
        list.add("您母亲的生日是？");
        list.add("您父亲的生日是？");
        list.add("您配偶的生日是？");
        list.add("您的出生地是？");

        return list;
    }

    @Override
    public void onItemClick(PickerDialog dlg, AdapterView<?> parent, View v, int position, long id) {
        // position is used directly as an index into the rebuilt list, so it must fall within its
        // eight entries. The shown label is the question text prefixed by a fixed caption.
        dlg.dismiss();

        selectedQuestion = position;

        List<String> list = buildQuestionList();
        newQuestionView.setText("密保问题：" + list.get(position));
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
     * Requires 2 to 15 characters from \w, which in Java without flags means ASCII letters, digits
     * and underscore. "ab" and "cat_9" pass; "a", or any answer with a space or a non-ASCII
     * character, fails.
     */
    private boolean matchesNewAnswer() {
        String newAnswer = newAnswerEdit.getText().toString();
        Pattern newAnswerPattern = Pattern.compile("^(\\w{2,15})$");
        Matcher newAnswerMatcher = newAnswerPattern.matcher(newAnswer);

        return newAnswerMatcher.matches();
    }

    @Override
    public void onFocusChange(View view, boolean isHasFocus) {
        // Only focus loss is checked. The old answer just needs text, while the new answer must
        // pass matchesNewAnswer. resId stays 0 on a pass, or becomes the error icon with a toast
        // on a fail.
        int resId = 0;
        int viewId = view.getId();
        if (viewId == ViewIds.tv_old_answer) {
            if (!isHasFocus) {
                if (!isFilled(oldAnswerEdit)) {
                    resId = DrawableIds.icon_error;
                    showToast("请输入旧问题答案");
                }

                StringUtil.setCompoundDrawables(this, oldAnswerEdit, 0, 0, resId, 0);
            }
        } else if (viewId == ViewIds.tv_new_answer) {
            if (!isHasFocus) {
                if (!matchesNewAnswer()) {
                    resId = DrawableIds.icon_error;
                    showToast("新问题答案格式不正确");
                }

                StringUtil.setCompoundDrawables(this, newAnswerEdit, 0, 0, resId, 0);
            }
        }
    }
}
