/*
 * Changes the signed-in user's password after local checks on three entries: old, new and
 * confirmation. Submitting works either from the button or from the confirmation field's Enter key
 * or IME done action. Each check that fails shows its own toast and stops the submit before any
 * request is sent. When all checks pass, the old and new passwords go to the user API with the
 * session user id. Success stores any returned user and closes the screen.
 */
package com.braviro.bobo.modules.user.activity.edit;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.AbstractResponseListener;
import unnamed.DeviceUtils;
import unnamed.FormatUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class UpdatePwdActivity extends BaseActivity {

    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private Button submitButton;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.biz_user_activity_update_pwd);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.user_information_update_password);
        topBarHandler.setTextColor(Color.WHITE);

        oldPwdEdit = findViewById(R.id.et_old_pwd);
        newPwdEdit = findViewById(R.id.et_new_pwd);
        confirmPwdEdit = findViewById(R.id.et_confirm_pwd);
        submitButton = findViewById(R.id.submit_button);

        DeviceUtils.setTranslucentStatusBar(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DeviceUtils.showKeyboard(oldPwdEdit);
    }

    @Override
    public void loadData() {
        confirmPwdEdit.setOnEditorActionListener(this::onEditorAction);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 回车键或输入法的完成动作触发提交，event 可能为 null
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            // A hardware Enter arrives as both a down and an up event. Acting only on ACTION_DOWN
            // submits once, and a null event from the IME submits directly.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submitPasswordChange();
            }
            return true;
        }
        return false;
    }

    private void onSubmitClick(View v) {
        submitPasswordChange();
    }

    @Override
    public void releaseResources() {

    }

    private void submitPasswordChange() {

        String oldPwd = oldPwdEdit.getText().toString().trim();
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        // Checks run in this order, and the first failure wins: old blank, old fails the password
        // rule, new blank, new equal to old, new fails the 6–16 letter/digit rule, confirmation
        // differs. For example, identical old and new values get the "same password" toast even if
        // they break the rule. All three values are trimmed first, so surrounding spaces are
        // neither checked nor sent.
        if (FormatUtils.isBlank(oldPwd)) {
            ToastUtils.showBottomToast("原密码不能为空");
            return;
        } else if (!UserSession.isValidPassword(oldPwd)) {
            ToastUtils.showBottomToast("原密码输入错误");
            return;
        } else if (FormatUtils.isBlank(newPwd)) {
            ToastUtils.showBottomToast("请输入新密码");
            return;
        } else if (oldPwd.equals(newPwd)) {
            ToastUtils.showBottomToast("新密码不能跟原密码相同");
            return;
        } else if (!UserSession.isValidPassword(newPwd)) {
            ToastUtils.showBottomToast("密码6~16个英文、数字");
            return;
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showBottomToast("两次输入密码不一致");
            return;
        }

        // Only onSuccessResponse is overridden here. onError is left to AbstractResponseListener.
        appComponent().userApi().modifyPassword(appComponent().userSession().getUserId(), oldPwd, newPwd, new AbstractResponseListener() {
            @Override
            public void onSuccessResponse(Message out, int status, String msg) {
                onPasswordUpdated((PBWinUser) out, status, msg);
            }

            protected void onPasswordUpdated(PBWinUser out, int status, String msg) {
                // The session user is replaced only when the server returns one. The toast and
                // finish happen either way.
                if (out != null) {
                    appComponent().userSession().storeUser(out);
                }
                ToastUtils.showBottomToast("修改密码成功");
                finish();
            }
        });
    }
}
