/*
 * Lets the signed-in user edit their profile description and save it to the server.
 * releaseResources pre-fills the field from the current user's stored description, or shows a hint
 * when there is none. Tapping the top bar's right-hand text sends the trimmed text through the
 * user API. On success the returned user is stored in the session, a ReloadEvent is posted so
 * listening screens refresh, and the activity closes. On failure a one-button dialog shows the
 * server's message and closes the activity once confirmed.
 */
package com.braviro.bobo.modules.user.activity.edit;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.qiniu.R;
import com.squareup.wire.Message;

import unnamed.AbstractResponseListener;
import unnamed.EventBus;
import unnamed.FormatUtils;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.NullSafe;
import unnamed.ReloadEvent;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

public class EditDescActivity extends BaseActivity {

    private EditText mDescEdit;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.biz_activity_edit_desc);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.user_information_edit_desc);
        topBarHandler.setTextColor(Color.WHITE);
        topBarHandler.setRightText(R.string.commons_sure);

        mDescEdit = findViewById(R.id.et_desc);
        DeviceUtils.setTranslucentStatusBar(this);
        // ADJUST_RESIZE shrinks the window so the field stays above the keyboard, which the next
        // line opens straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DeviceUtils.showKeyboard(mDescEdit);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClickTopBarRightText(View view) {
        super.onClickTopBarRightText(view);
        // The text is trimmed, so input made only of spaces counts as blank and is rejected with a
        // toast before any request is made.
        String insertDesc = mDescEdit.getText().toString().trim();
        if (FormatUtils.isBlank(insertDesc)) {
            ToastUtils.showBottomToast("请输入简介");
            return;
        }

        PBWinUser proto = appComponent().userSession().getUserCopy();
        // Only userId and desc are set on this builder, so the update carries just the new
        // description for the session user's id.
        PBWinUser.Builder builder = new PBWinUser.Builder().userId(proto.userId).desc(insertDesc);

        appComponent().userApi().updateUser(builder, new AbstractResponseListener() {
            @Override
            public void onSuccessResponse(Message out, int status, String msg) {
                onSaveSuccess((PBWinUser) out, status, msg);
            }

            @Override
            public void onError(Message out, int status, String msg) {
                onSaveFailure((PBWinUser) out, status, msg);
            }

            protected void onSaveSuccess(PBWinUser out, int status, String msg) {
                // The session is overwritten only when the server returns a user; the ReloadEvent,
                // toast and finish still happen when it returns none.
                if (out != null) {
                    appComponent().userSession().storeUser(out);
                }
                EventBus.post(new ReloadEvent());
                ToastUtils.showBottomToast("更新成功");
                finish();
            }

            protected void onSaveFailure(PBWinUser proto, int status, String msg) {
                // With the negative button hidden, the dialog's only action is confirm. Confirming
                // closes this screen too, so the typed text is lost after a failed save.
                CoreDialog.CoreDialogBuilder builder = new CoreDialog.CoreDialogBuilder(getActivity())
                        .setNegativeVisible(false)
                        .setMessage(msg)
                        .setPositiveListener(this::onDialogConfirm);
                builder.create().show();
            }

            private void onDialogConfirm(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void releaseResources() {

        PBWinUser proto = appComponent().userSession().getCurrentUserProto();
        // A null or empty description leaves the field empty with a hint. Any other value is put
        // in as text, and the cursor is moved after it so typing appends.
        if (NullSafe.nullToEmpty(proto.desc).isEmpty()) {
            mDescEdit.setHint("请输入简介...");
        } else {
            mDescEdit.setText(proto.desc);
        }
        ViewUtils.moveCursorToEnd(mDescEdit);
    }
}
