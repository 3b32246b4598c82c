/*
 * Binds a phone number to the current user in two steps: first request an SMS code for the number
 * under the chosen area, then submit the number and the code. Phone areas come from the config,
 * with the first one chosen by default. AreaPickerClickListener lists the areas and writes the
 * pick back into selectedArea and areaView. After a code is sent, setEnabled(true) locks the send
 * view and starts a CountdownTimer on its own thread, with this activity as its listener;
 * onDestroy interrupts that thread. submit shows a loading dialog and hands the result to
 * BindMobileCallback. For a returned user, that callback runs BindMobileUserRunnable on an IO
 * thread, and onBound stores the user and finishes.
 */
package com.braviro.bobo.modules.user.activity.edit;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.user.PBPhoneArea;
import com.braviro.bobo.protocol.user.PBSmsSendCodeRsp;
import com.braviro.bobo.protocol.user.PBSmsSendCodeType;

import java.util.List;

import unnamed.BindMobileClickListener;
import unnamed.BindMobileEditorListener;
import unnamed.BindMobileRunnable;
import unnamed.BindMobileSubmitClickListener;
import unnamed.LoadingDialogHelper;
import unnamed.CollectionUtils;
import unnamed.CountdownTimer;
import unnamed.DeviceUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.ResponseCallback;
import unnamed.FormatUtils;
import unnamed.ToastUtils;
import java.util.ArrayList;
import unnamed.BindMobileAreaSelectedCallback;
import unnamed.ChoiceDialogs;
import unnamed.SimpleClickListener;
import com.braviro.bobo.protocol.user.PBWinUser;
import unnamed.BindMobileUserRunnable;

public class BindMobileActivity extends BaseActivity implements CountdownTimer.CountdownListener {

    private EditText phoneEdit, codeEdit;
    private TextView sendCodeView;
    TextView areaView;
    private Button submitButton;
    /**
     * Only the latest countdown thread is kept. sendCodeView stays disabled while it runs, so a
     * second countdown can't be started from the send view.
     */
    private Thread countdownThread;

    /**
     * phoneAreas and selectedArea are package-visible so that AreaPickerClickListener can read and
     * change them. selectedArea stays null when the config lists no areas.
     */
    List<PBPhoneArea> phoneAreas;
    PBPhoneArea selectedArea;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_edit_8_mobile);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.title_bind_mobile);
        phoneAreas = appComponent().configManager().getConfig().phoneAreas;
        if (CollectionUtils.isNotEmpty(phoneAreas)) {
            this.selectedArea = phoneAreas.get(0);
        }
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.verify_edit);
        sendCodeView = (TextView) findViewById(R.id.send);
        areaView = (TextView) findViewById(R.id.area_code);
        submitButton = (Button) findViewById(R.id.submit_button);
        phoneEdit.clearFocus();


        // The label format is areaName+areaCode; for example, an area named A with code 1 shows
        // "A+1". With no areas, a fixed default label is shown.
        if (selectedArea != null) {
            areaView.setText(String.format("%s+%s",selectedArea.areaName,selectedArea.areaCode));
        } else {
            areaView.setText("中国+86");
        }
        // Posts BindMobileRunnable after 150 ms, tied to this activity's lifecycle.
        RxThreadUtils.postDelay(BindMobileRunnable.create(this), 150, bindLifecycle());
    }

    private void hideKeyboard() {
        DeviceUtils.showKeyboard(phoneEdit);
    }

    @Override
    public void loadData() {
        areaView.setOnClickListener(new AreaPickerClickListener(this));

        sendCodeView.setOnClickListener(BindMobileClickListener.create(this));
        codeEdit.setOnEditorActionListener(BindMobileEditorListener.create(this));
        submitButton.setOnClickListener(BindMobileSubmitClickListener.create(this));
    }

    /**
     * Only the phone is checked before sending. The area's areaId, not its areaCode, is sent, or
     * null when no area is chosen. On success setEnabled(true) starts the resend countdown.
     * Nothing happens here on error, so the send view stays enabled.
     */
    private void sendCode(View v) {
        String phone = phoneEdit.getText().toString().trim();
        if (FormatUtils.isEmpty(phone)) {
            ToastUtils.showBottomToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        Integer areaCode = this.selectedArea == null ? null : this.selectedArea.areaId;

        appComponent().userApi().sendSmsCode(areaCode, phone, "", PBSmsSendCodeType.FOR_REGISTER_USER, new ResponseCallback<PBSmsSendCodeRsp>() {
            @Override
            public void onSuccess(PBSmsSendCodeRsp data, int code, String msg) {
                setEnabled(true);
                ToastUtils.showBottomToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536\u60a8\u7684\u4fe1\u606f");
            }
        });
    }

    /**
     * Enter or IME Done submits. Only a key-down submits, and both down and up are consumed.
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

    private void onSubmitClick(View v) {
        submit();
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
     * Only the phone is checked; the verification code is sent as typed, even if empty.
     */
    private void submit() {
        final String phone = phoneEdit.getText().toString().trim();
        String verifyCode = codeEdit.getText().toString().trim();
        if (FormatUtils.isEmpty(phone)) {
            ToastUtils.showBottomToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        // The dialog is dismissed in BindMobileCallback on both success and error.
        LoadingDialogHelper.showLoading(this);
        Integer selAreaId = selectedArea == null ? null : selectedArea.areaId;
        appComponent().userApi().bindMobile(selAreaId, phone, verifyCode, new BindMobileCallback(this));
    }

    // true: lock the send button and start the resend countdown
    @Override
    public void setEnabled(final boolean enabled) {
        // This implements CountdownTimer.CountdownListener, and the timer gets this activity
        // through setListener. Passing false re-enables the send view.
        if (enabled) {
            sendCodeView.setEnabled(false);
            CountdownTimer timer = new CountdownTimer();
            timer.setCountdownView(sendCodeView);
            timer.setListener(this);
            countdownThread = new Thread(timer);
            countdownThread.start();
            Logger.logDebug("showSendMsg timeCut start");
        } else {
            sendCodeView.setEnabled(true);
        }
    }

    public static void sendCode(BindMobileActivity activity, View v) {
        activity.sendCode(v);
    }

    public static boolean onEditorAction(BindMobileActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onEditorAction(v, actionId, event);
    }

    public static void onSubmitClick(BindMobileActivity activity, View v) {
        activity.onSubmitClick(v);
    }

    public static void hideKeyboard(BindMobileActivity activity) {
        activity.hideKeyboard();
    }

    /**
     * Holds the activity in a final field so that the picker callback can update the activity's
     * area state.
     */
    public static class AreaPickerClickListener extends SimpleClickListener {



        @Override
        public void onClick(View view) {
            // The labels are built in phoneAreas order, so the picked index maps directly to an
            // area. With no areas the click does nothing.
            if (!CollectionUtils.isEmpty(activity.phoneAreas)) {
                final List<String> itemNameList = new ArrayList<String>();
                for (int i = 0; i < activity.phoneAreas.size(); i++) {
                    itemNameList.add(String.format("%s+%s", activity.phoneAreas.get(i).areaName, activity.phoneAreas.get(i).areaCode));
                }
                ChoiceDialogs.showPlainList(activity, itemNameList, BindMobileAreaSelectedCallback.create(this));
            }
        }

        /**
         * An index outside 0 to size-1 is ignored and the previous area is kept.
         */
        private void onAreaSelected(Integer index) {
            if (index >= 0 && index < activity.phoneAreas.size()) {
                activity.selectedArea = activity.phoneAreas.get(index);
                activity.areaView.setText(String.format("%s+%s", activity.selectedArea.areaName, activity.selectedArea.areaCode));
            }
        }

        public static void onAreaSelected(AreaPickerClickListener listener, Integer index) {
            listener.onAreaSelected(index);
        }

        final BindMobileActivity activity;

        AreaPickerClickListener(BindMobileActivity bindMobileActivity) {
            activity = bindMobileActivity;
        }
    }

    /**
     * Result of bindMobile. Both paths dismiss the loading dialog shown during submit.
     */
    public static class BindMobileCallback extends ResponseCallback<PBWinUser> {



        /**
         * Only closes the loading dialog; no message is shown from here.
         */
        @Override
        public void onError(PBWinUser data, int code, String error) {
            LoadingDialogHelper.dismissLoading();
        }

        /**
         * A null user shows a failure toast and stops. Otherwise the user goes to
         * BindMobileUserRunnable on an IO thread.
         */
        @Override
        public void onSuccess(PBWinUser pbWinUser, int code, String msg) {
            LoadingDialogHelper.dismissLoading();
            if (pbWinUser == null) {
                Logger.logDebug("bindMobile response empty pbWinUser, userName");
                ToastUtils.showBottomToast("\u7ed1\u5b9a\u624b\u673a\u5931\u8d25");
                return;
            }
            RxThreadUtils.runOnIO(BindMobileUserRunnable.create(this, pbWinUser));
        }

        /**
         * Stores the bound user in the activity's session, shows a toast and closes the screen.
         */
        private void onBound(PBWinUser pbWinUser) {
            Logger.logDebug("bindMobile:%s", pbWinUser);
            activity.appComponent().userSession().storeUser(pbWinUser);
            ToastUtils.showBottomToast("\u7ed1\u5b9a\u624b\u673a\u6210\u529f");
            activity.finish();
        }

        /**
         * This static forwarder lets the runnable made with create(this, pbWinUser) call the
         * private onBound.
         */
        public static void onBound(BindMobileCallback callback, PBWinUser pbWinUser) {
            callback.onBound(pbWinUser);
        }

        final BindMobileActivity activity;

        BindMobileCallback(BindMobileActivity bindMobileActivity) {
            activity = bindMobileActivity;
        }
    }
}
