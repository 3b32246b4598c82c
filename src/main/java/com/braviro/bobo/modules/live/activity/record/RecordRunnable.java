/*
 * Background loop for one take. Every 100 ms while the button is recording, it adds 0.1 s to
 * recordSeconds. Unless the take is marked cancelled, it also samples the microphone amplitude and
 * posts a volume update to the UI thread. The first VOLUME_COUNT samples are kept; if none of them
 * is above zero, a reset is posted to the UI thread and the loop ends.
 */
package com.braviro.bobo.modules.live.activity.record;

import com.braviro.bobo.R;

import unnamed.PermissionHelper;
import unnamed.RecordButtonResetRunnable;
import unnamed.RecordButtonVolumeRunnable;
import unnamed.RxThreadUtils;
import unnamed.Logger;

/**
 * 录制语音任务类
 */
public class RecordRunnable implements Runnable {

    final RecordButton recordButton;
    private    double[] voiceSamples;

    RecordRunnable(RecordButton recordButton) {
        this.recordButton = recordButton;
        voiceSamples = new double[RecordButton.VOLUME_COUNT];
    }

    @SuppressWarnings({"checkstyle:MagicNumber", "DataFlowIssue"})
    @Override
    public void run() {
        // i counts stored samples and stops at VOLUME_COUNT, so after about 1.5 s the same 15
        // samples are checked again on every tick.
        int i = 0;
        recordButton.recordSeconds = 0;
        while (recordButton.state == RecordButton.STATE_RECORD_RECORDING) {
            try {
                Thread.sleep(100L);
                // Time spent in the cancel zone still counts toward the length checked in
                // handleUp.
                recordButton.recordSeconds = (float) (recordButton.recordSeconds + 0.1);
                if (!recordButton.cancelled) {
                    recordButton.voiceValue = recordButton.recorder.getMicAmplitude();
                    if (i < RecordButton.VOLUME_COUNT) {
                        voiceSamples[i] = recordButton.voiceValue;
                        i++;
                    } else if (i == RecordButton.VOLUME_COUNT) {
                        if (isSilent()) {
                            Logger.logDebug("max check and error.");
                            RxThreadUtils.runOnUi(RecordButtonResetRunnable.create(this));
                            break;
                        }
                    }
                    Logger.logDebug("voiceValue:%s", recordButton.voiceValue);
                    RxThreadUtils.runOnUi(RecordButtonVolumeRunnable.create(this));
                }
            } catch (InterruptedException ignored) {
                // interruption only ends the sleep; the loop checks the state again
            }
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void resetOnMain() {
        recordButton.resetRecord();
        PermissionHelper.showPermissionDialogById(recordButton.getContext(), R.string.live_record_no_sound);
    }

    private void updateVolumeOnMain() {
        recordButton.updateVolume();
    }

    /**
     * True only if no sample is above zero; slots that were never filled stay 0.
     */
    private boolean isSilent() {
        boolean hasValue = false;
        for (double v : voiceSamples) {
            if (v > 0) {
                hasValue = true;
            }
        }
        return !hasValue;
    }

    @SuppressWarnings("unused")
    public static void callReset(RecordRunnable runnable) {
        runnable.resetOnMain();
    }

    @SuppressWarnings("unused")
    public static void callUpdateVolume(RecordRunnable runnable) {
        runnable.updateVolumeOnMain();
    }

}
