/*
 * Press-and-hold voice recording button. A touch down, once RECORD_AUDIO is granted, starts the
 * bound VoiceRecorder and a RecordRunnable thread that updates recordSeconds and voiceValue, while
 * a dialog shows the volume and a hint. Sliding the finger up marks the take as cancelled. Lifting
 * or cancelling the touch ends the take in handleUp, which discards cancelled or too-short takes
 * and otherwise queues the take's file path. The voice SDK's file-saved event then pairs with the
 * oldest queued take, fills in its length and passes it to the RecordListener on the UI thread.
 */
package com.braviro.bobo.modules.live.activity.record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.livevoice.Voice;
import com.qiniu.R;

import java.util.Deque;
import java.util.LinkedList;

import unnamed.ActivityStack;
import unnamed.PermissionHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import unnamed.RecordButtonPermissionCallback;
import unnamed.RecordButtonErrorCallback;
import unnamed.RecordButtonCancelRunnable;
import unnamed.RecordButtonFinishRunnable;
import unnamed.RecordButtonCompleteRunnable;
import unnamed.RecordButtonVoiceListener;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;
import unnamed.ViewUtils;
import unnamed.VoicePlayer;
import unnamed.VoiceRecorder;

/**
 * 语音录制按钮
 */
public class RecordButton extends AppCompatButton {

    static final int        STATE_RECORD_IDLE          = 0;
    static final int        STATE_RECORD_RECORDING     = 1;
    /**
     * Minimum take length in seconds, compared with recordSeconds in handleUp and with recordTime
     * in sendRecord.
     */
    static final float      MIN_RECORD_TIME            = 1F;
    /**
     * Number of 100 ms amplitude samples RecordRunnable collects before its silence check, so the
     * check first happens about 1.5 s into a take.
     */
    static final int        VOLUME_COUNT               = 15;
    /**
     * Milliseconds the too-short error stays up before scheduleTimeout's runnable is posted to
     * run.
     */
    static final int        DELY_ERROR                 = 900;
    //record status var
    int                     state                      = STATE_RECORD_IDLE;
    /**
     * Written by the record thread every 100 ms and read on the UI thread in handleUp; set to 0
     * when RecordRunnable starts and by resetRecord.
     */
    float                   recordSeconds              = 0;
    /**
     * Latest microphone amplitude from the record thread, which updateVolume turns into an image
     * level; zeroed when a take stops.
     */
    double                  voiceValue                 = 0F;
    /**
     * True while the finger is slid up past the cancel threshold; handleUp reads it to drop the
     * take and then clears it on every path that gets past the idle check.
     */
    boolean                 cancelled                  = false;
    //recoder var
    VoiceRecorder           recorder;
    private RecordListener  recordListener;
    private RxPermissions rxPermissions;

    /**
     * Y of the initial press, the reference point for the slide-to-cancel distances in
     * ACTION_MOVE.
     */
    private float          touchStartY;
    private Dialog         recordDialog;
    private ImageView      volumeImage;
    private TextView       hintText;
    private View           tipView;
    private View           errorView;
    private Context        context;
    /**
     * Last runnable posted by scheduleTimeout, kept so resetViews can remove it before the dialog
     * is reused.
     */
    private Runnable       delayedRunnable;
    private VoicePlayer    voiceController;
    private Thread         recordThread;
    private Runnable       recordRunnable             = new RecordRunnable(this);
    /**
     * Takes that ended normally and wait for the SDK's file-saved event; handleUp appends at the
     * tail and completeSavedTake takes from the head, so save events pair with takes in order.
     */
    private Deque<RecordInfo> recordQueue             = new LinkedList<>();
    private Voice.EventCallback eventCallback;

    /**
     * 构造一个录制按钮
     */
    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 录制监听接口
     */
    public interface RecordListener {

        /**
         * 开始录制
         */
        void onRecordStart();

        /**
         * 录制完毕, 返回录制的音频路径、录制时间
         *
         * @param filePath   录制的音频路径
         * @param recordTime 录制时间
         */
        void onRecordComplete(String filePath, float recordTime);

        /**
         * 结束录制
         */
        void onRecordCancel();

    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void init(Context context) {
        this.context = context;
        setText("按住说话");
        if (!isInEditMode()) {
            // Skipped in the layout editor preview; the returned callback is kept so
            // onDetachedFromWindow can remove it.
            eventCallback = Voice.getInstance().addOnEventCallback(RecordButtonVoiceListener.create(this));
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void handleVoiceEvent(int tag, int evt) {
        // 3000/202: the voice SDK finished saving the record file
        if (tag == 3000 && evt == 202) {
            // The SDK reports from its own thread, which may come before handleUp has queued the take: the
            // take is completed on the UI thread, where handleUp runs, with the length saved.
            int savedLength = Voice.getInstance().FileSaveLastLen();
            RxThreadUtils.runOnUi(() -> completeSavedTake(savedLength));
        } else {
            // Event 3000/407 shows a toast and is also logged; every other event is only logged.
            if (tag == 3000 && evt == 407) {
                ToastUtils.showBottomToast("音频异常");
            }
            Logger.logDebug("call init() from:%s, event:%s ", tag, evt);
        }
    }

    private void completeSavedTake(int savedLength) {
        // A queued take was ended by the user; its length is the SDK value divided as an integer,
        // e.g. 2500 becomes 2, while 900 becomes 0, which sendRecord then drops as shorter than
        // MIN_RECORD_TIME.
        if (recordQueue.peek() != null) {
            RecordInfo info = recordQueue.poll();
            int len = savedLength / 1000;
            Logger.logDebug("EVT_FILESAVE complete, deque remain:%s, len:%s", recordQueue.size(), len);
            info.recordTime = len;
            sendRecord(info);
        } else if (state == STATE_RECORD_RECORDING) {
            // No queued take while the state is still recording means the SDK saved the file
            // before the finger was lifted; the take is built here with its length already set.
            RecordInfo info = new RecordInfo(recorder.getFilePath(), savedLength / 1000);
            Logger.logDebug("EVT_FILESAVE complete with max, recordInfo:%s", info);
            RxThreadUtils.runOnUi(RecordButtonFinishRunnable.create(this, info));
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void releaseRecord(RecordInfo recordInfo) {
        // A non-null info makes handleUp send the take directly instead of queuing it for a later
        // save event.
        handleUp(recordInfo, false);
    }

    private void sendRecord(RecordInfo recordInfo) {
        if (recordListener != null) {
            // Takes under one second are only logged; otherwise the listener is reached on the UI
            // thread. Nothing happens when no listener is set.
            if (recordInfo.recordTime < MIN_RECORD_TIME) {
                Logger.logWarn("less than MIN_RECORD_TIME:" + recordInfo.recordTime);
            } else {
                RxThreadUtils.runOnUi(RecordButtonCompleteRunnable.create(this, recordInfo));
            }
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void notifyRecordComplete(RecordInfo recordInfo) {
        recordListener.onRecordComplete(recordInfo.filePath, recordInfo.recordTime);
    }

    /**
     * 绑定语音录制器
     */
    public void bindRecorder(VoiceRecorder recorder, VoicePlayer player) {
        this.recorder = recorder;
        voiceController = player;
        // The player is given the recorder, and onTouchDown and handleUp notify the player when
        // capture starts and stops.
        player.setRecorder(recorder);
    }

    /**
     * 设置录制监听器
     */
    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void showRecordDialog(int state) {
        // The dialog and its views are built once and reused; showError and updateVolume depend on
        // them, and they exist once any press has shown the dialog.
        if (recordDialog == null) {
            recordDialog = new RecordDialog(context, R.style.RecordDialog);
            recordDialog.setContentView(R.layout.dialog_record);
            volumeImage = (ImageView) recordDialog.findViewById(R.id.live_record_volume);
            hintText = (TextView) recordDialog.findViewById(R.id.live_record_hint);
            tipView = recordDialog.findViewById(R.id.live_record_tip);
            errorView = recordDialog.findViewById(R.id.lly_error);
        }
        // The hint follows the argument, not the state field; ACTION_MOVE passes
        // STATE_RECORD_RECORDING only when the finger is in the cancel zone.
        switch (state) {
            case STATE_RECORD_RECORDING:
                hintText.setText("松开取消录音");
                break;
            default:
                hintText.setText("上滑取消发送");
                break;
        }
        // Each show restores the tip view and removes any pending error timeout, so an earlier 900
        // ms timer cannot act on this showing.
        resetViews();
        recordDialog.show();
    }

    private void showError(String errorMessage) {
        tipView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        hintText.setText(errorMessage);
    }

    private void startRecordThread() {
        recordThread = new Thread(recordRunnable);
        recordThread.start();
    }

    final void updateVolume() {
        volumeImage.setImageLevel(recorder.getVolumeLevel(voiceValue));
    }

    final void resetRecord() {
        // Zeroing recordSeconds first sends a non-cancelled take down handleUp's too-short branch,
        // which with usePrepare true neither shows an error nor deletes the file, and nothing is
        // queued.
        recordSeconds = 0;
        handleUp(null, true);
        dismissDialog();
    }

    private RxPermissions getRxPermissions() {
        RxPermissions temp;
        if (rxPermissions != null) {
            temp = rxPermissions;
        } else {
            // Created once, bound to whichever activity is on top at the first press that lacks
            // the permission.
            temp = new RxPermissions(ActivityStack.getTopActivity());
            rxPermissions = temp;
        }
        return temp;
    }

    @Override
    @SuppressWarnings("checkstyle:MagicNumber")
    public boolean onTouchEvent(MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down event means this view receives none of the moves or
                // the up that follow it.
                if (!isEnabled() || ActivityStack.getTopActivity() == null) {
                    return false;
                }
                if (!PermissionHelper.hasPermissions(getContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
                    // No recording starts on this press; onPermissionResult acts only on a denial.
                    getRxPermissions().request(new String[]{Manifest.permission.RECORD_AUDIO}).subscribe(RecordButtonPermissionCallback.create(this), RecordButtonErrorCallback.getInstance());
                    return false;
                }
                onTouchDown(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_RECORD_RECORDING) {
                    return false;
                }
                Logger.logDebug("ACTION_MOVE");
                float moveY = motionEvent.getY();
                // Sliding more than 50 px above the press point enters the cancel zone, and coming
                // back within 20 px leaves it; between 20 and 50 px the previous choice stays.
                if (touchStartY - moveY > 50) {
                    cancelled = true;
                    showRecordDialog(STATE_RECORD_RECORDING);
                }
                if (touchStartY - moveY < 20) {
                    cancelled = false;
                    showRecordDialog(STATE_RECORD_IDLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                Logger.logDebug("ACTION_UP");
                // Up and cancel end the take the same way, so a gesture taken over by a parent
                // view still stops recording.
                handleUp(null, false);
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.logDebug("ACTION_CANCEL");
                handleUp(null, false);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * A denial resets any take in progress before showing the denied-permission dialog; a grant
     * needs no action here.
     */
    private void onPermissionResult(Boolean granted) {
        if (!granted) {
            resetRecord();
            PermissionHelper.showPermissionDialogById(getContext(), R.string.chat_record_permission_denied);
        }

    }

    private static void logError(Throwable t) {
        Logger.logError(t, "execution occurs error:" + t);
    }

    private void onTouchDown(MotionEvent motionEvent) {
        Logger.logDebug("ACTION_DOWN");
        if (recordListener != null) {
            recordListener.onRecordStart();
        }
        // A second down while recording only notifies the listener again.
        if (state != STATE_RECORD_RECORDING) {
            showRecordDialog(STATE_RECORD_IDLE);
            touchStartY = motionEvent.getY();
            if (recorder != null) {
                if (voiceController != null) {
                    voiceController.onRecordStart();
                }
                recorder.prepareFile();
                // The state must be set before the thread starts, because RecordRunnable loops
                // only while it reads STATE_RECORD_RECORDING.
                state = STATE_RECORD_RECORDING;
                recorder.startRecording();
                startRecordThread();
            }
        }
    }

    /**
     * Ends the current take. recordInfo is non-null only when the SDK has already saved the file,
     * and usePrepare suppresses the too-short error and the file deletion.
     */
    private void handleUp(RecordInfo recordInfo, boolean usePrepare) {
        Logger.logDebug("handleUp");
        // The listener's cancel callback fires on every call, including presses while idle and
        // takes that are then sent.
        if (recordListener != null) {
            recordListener.onRecordCancel();
        }
        // Idle means nothing is recording, which makes a repeated up, or resetRecord after an up,
        // return here.
        if (state == STATE_RECORD_IDLE) {
            return;
        }
        state = STATE_RECORD_IDLE;
        // The state was set to idle first, so the interrupted thread leaves its loop instead of
        // sleeping again.
        recordThread.interrupt();
        recorder.stopRecording();
        if (voiceController != null) {
            voiceController.onRecordStop();
        }
        voiceValue = 0;
        if (cancelled) {
            recorder.deleteRecordingAsync();
            dismissDialog();
        } else if (recordSeconds < MIN_RECORD_TIME) {
            if (!usePrepare) {
                showError("录音时间太短");
                recorder.deleteRecordingAsync();
                scheduleTimeout(DELY_ERROR);
            }
        } else {
            dismissDialog();
            if (recordInfo != null) {
                if (recordListener != null) {
                    sendRecord(recordInfo);
                }
            } else {
                // The length is not known yet; completeSavedTake fills it in when the SDK reports
                // the saved file.
                recordQueue.add(new RecordInfo(recorder.getFilePath()));
            }
        }
        cancelled = false;
    }

    private void scheduleTimeout(long delay) {
        delayedRunnable = RecordButtonCancelRunnable.create(this);
        ThreadUtils.getMainHandler().postDelayed(delayedRunnable, delay);
    }

    private void clearPending() {
        dismissDialog();
        delayedRunnable = null;
    }

    private void resetViews() {
        tipView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        if (delayedRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(delayedRunnable);
        }
    }

    private void dismissDialog() {
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the SDK callback added in init and stops capture. The state field is left as it
        // was.
        Voice.getInstance().removeOnEventCallback(eventCallback);
        if (recorder != null) {
            recorder.stopRecording();
        }
        voiceController = null;
    }

    /**
     * 录制中信息
     */
    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    public class RecordInfo {

        // For queued takes, recordTime stays 0 until completeSavedTake sets it.
        String filePath;
        float  recordTime;

        public RecordInfo(String filePath) {
            this.filePath = filePath;
        }

        public RecordInfo(String filePath, float length) {
            this.filePath = filePath;
            this.recordTime = length;
        }

        @Override
        public String toString() {
            return "RecordInfo{" +
                    "filePath='" + filePath + '\'' +
                    ", recodeTime=" + recordTime +
                    '}';
        }

    }

    /**
     * Skips showing while the host activity is finishing, and logs any exception thrown while
     * showing instead of passing it on.
     */
    static class RecordDialog extends Dialog {

        @SuppressWarnings("checkstyle:RedundantModifier")
        public RecordDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @SuppressWarnings("checkstyle:RedundantModifier")
        @Override
        public void show() {
            try {
                if (!ViewUtils.isActivityFinishing(getContext())) {
                    super.show();
                }
            } catch (Exception e) {
                Logger.logError(e, "execution occurs error:" + e);
            }

        }
    }

    /**
     * Static entry points that take the button explicitly, each forwarding to one private member.
     */
    @SuppressWarnings("unused")
    public static void dispatchVoiceEvent(RecordButton button, int tag, int evt) {
        button.handleVoiceEvent(tag, evt);
    }

    @SuppressWarnings("unused")
    public static void dispatchRecordComplete(RecordButton button, RecordInfo recordInfo) {
        button.notifyRecordComplete(recordInfo);
    }

    @SuppressWarnings("unused")
    public static void dispatchPermissionResult(RecordButton button, Boolean granted) {
        button.onPermissionResult(granted);
    }

    @SuppressWarnings("unused")
    public static void reportError(Throwable t) {
        logError(t);
    }

    @SuppressWarnings("unused")
    public static void finishRecord(RecordButton button, RecordInfo recordInfo) {
        button.releaseRecord(recordInfo);
    }

    @SuppressWarnings("unused")
    public static void cancelPending(RecordButton button) {
        button.clearPending();
    }
}
