/*
 * Lets a logged-in user bind a real name and identity number to the account. releaseResources does
 * one of two things: it shows an identity that is already bound as read-only, or it wires the
 * submit button and the ID field's editor action. Both of those lead to submit, which checks the
 * two fields and asks for confirmation in a dialog. The dialog's positive listener reaches
 * bindIdentity through the static forwarders at the end. bindIdentity sends the update, stores the
 * returned user in the session, posts a ReloadEvent and closes the screen. releaseResources uses
 * the views that initAdapter finds, so initAdapter must run first.
 */
package com.braviro.bobo.modules.user.activity.edit;

import android.content.DialogInterface;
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

import unnamed.AttestIdentityClickListener;
import unnamed.AttestIdentityDialogListener;
import unnamed.AttestIdentityEditorListener;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.Logger;
import unnamed.CoreDialog;
import unnamed.ReloadEvent;
import unnamed.ResponseCallback;
import unnamed.FormatUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class AttestIdentityActivity extends BaseActivity {

    private EditText nameEdit, idEdit;
    private Button submitButton;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_edit_6_attest);
    }

    /**
     * Looks up the views that releaseResources and submit use. It sets the window to resize for
     * the soft keyboard, so the form shrinks instead of being covered, and opens the keyboard on
     * the name field.
     */
    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_attest_identity);
        topBarHandler.setBackgroundColor(Color.WHITE);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        idEdit = (EditText) findViewById(R.id.id_edit);
        submitButton = (Button) findViewById(R.id.submit_button);
        DeviceUtils.setTranslucentStatusBar(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DeviceUtils.showKeyboard(nameEdit);
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows a toast and finishes the screen when no user is logged in, because every later step
     * reads the current user from the session.
     */
    @Override
    public void releaseResources() {
        if(!appComponent().userSession().isLoggedIn() ) {
            ToastUtils.showBottomToast("\u6570\u636e\u51fa\u9519");
            finish();
            return;
        }

        // isBindId is read through booleanOrFalse, so a missing flag counts as not bound. A bound
        // identity is shown read-only and no listeners are attached, so submit can't be reached
        // from this screen.
        if (FormatUtils.booleanOrFalse(appComponent().userSession().getCurrentUserProto().isBindId)) {
            submitButton.setEnabled(false);
            nameEdit.setText(appComponent().userSession().getCurrentUserProto().trueName);
            idEdit.setText(appComponent().userSession().getCurrentUserProto().idNumber);
            nameEdit.setEnabled(false);
            idEdit.setEnabled(false);
        } else {
            submitButton.setOnClickListener(AttestIdentityClickListener.create(this));
            idEdit.setOnEditorActionListener(AttestIdentityEditorListener.create(this));

        }
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Submits on the Enter key or the IME Done action. For a key event only the down press
     * submits, so the matching up press doesn't submit a second time, but both presses are
     * consumed by returning true. An IME action arrives with a null event and submits directly.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submit();
            }
            return true;
        }
        return false;
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty name, empty ID,
     * then the ID length check in UserSession.isNotIdCardLength. Both values are trimmed first, so
     * input made only of spaces counts as empty. Nothing is sent here; the confirmed values travel
     * inside the dialog listener to bindIdentity.
     */
    private void submit() {
        final String name = nameEdit.getText().toString().trim();
        final String id = idEdit.getText().toString().trim();
        if (FormatUtils.isEmpty(name)) {
            ToastUtils.showBottomToast("\u771f\u5b9e\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (FormatUtils.isEmpty(id)) {
            ToastUtils.showBottomToast("\u8eab\u4efd\u8bc1\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (UserSession.isNotIdCardLength(id)) {
            ToastUtils.showBottomToast("\u8eab\u4efd\u8bc1\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
            return;
        }
        new CoreDialog.CoreDialogBuilder(this).setMessage("\u4e0d\u53ef\u4fee\u6539,\u8d44\u6599\u9519\u8bef\u4f1a\u5bfc\u81f4\u65e0\u6cd5\u9000\u6b3e")
                .setPositiveListener(AttestIdentityDialogListener.create(this, name, id))
                .create().show();
    }

    /**
     * Runs when the dialog's positive button is pressed. Only userId, trueName and idNumber are
     * set, and the builder itself is passed to updateUser. On success a non-null returned user
     * replaces the session's copy, a ReloadEvent is posted on the EventBus and the activity
     * finishes. No error handler is given here.
     */
    private void bindIdentity(String name, String id, DialogInterface dialog, int which) {
        dialog.dismiss();
        PBWinUser.Builder builder = new PBWinUser.Builder();
        builder.userId(this.appComponent().userSession().getUserId());
        builder.trueName(name);
        builder.idNumber(id);

        appComponent().userApi().updateUser(builder, new ResponseCallback<PBWinUser>() {
            @Override
            public void onSuccess(PBWinUser pbWinUser, int code, String msg) {
                Logger.logDebug("pbWinUser:%s", pbWinUser);
                if (pbWinUser != null) {
                    appComponent().userSession().storeUser(pbWinUser);
                }
                ToastUtils.showBottomToast("\u7ed1\u5b9a\u6210\u529f");
                EventBus.post(new ReloadEvent());
                finish();
            }
        });
    }

    /**
     * These static forwarders let the listener classes made with create(this) call the private
     * handlers above.
     */
    public static void onSubmitClick(AttestIdentityActivity activity, View v) {
        activity.onSubmitClick(v);
    }

    public static void bindIdentity(AttestIdentityActivity activity, String name, String id, DialogInterface dialog, int which) {
        activity.bindIdentity(name, id, dialog, which);
    }

    public static boolean onEditorAction(AttestIdentityActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onEditorAction(v, actionId, event);
    }
}
