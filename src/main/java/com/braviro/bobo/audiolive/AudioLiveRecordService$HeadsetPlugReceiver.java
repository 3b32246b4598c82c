package com.braviro.bobo.audiolive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventPoster;
import unnamed.RecordStateEvent;
import unnamed.RecordTipEvent;

/**
 * Any plug change while recording ends the live: close, notify state 2, then clear data. The
 * notification is kept (false) because state 2 has just shown one.
 */
public class AudioLiveRecordService$HeadsetPlugReceiver extends BroadcastReceiver {
    final AudioLiveRecordService service;

    public AudioLiveRecordService$HeadsetPlugReceiver(AudioLiveRecordService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
            if (AudioLiveRecordService.isRecording()) {
                service.closePublisher();
                EventPoster.post(new RecordStateEvent(AudioLiveRecordService.getCurrentRoomId(), false));
                EventPoster.post(new RecordTipEvent(AudioLiveRecordService.getCurrentRoomId(), service.getString(2131230887)));
                AudioLiveRecordService.notifyRecordStateOf(service, AudioLiveRecordService.getCurrentGroup(), 2);
                AudioLiveRecordService.clearOldData(false);
            } else if (service.audioManager != null && service.audioManager.isWiredHeadsetOn()) {
                EventPoster.post(new RecordTipEvent(AudioLiveRecordService.getCurrentRoomId(), service.getString(2131230888)));
            } else {
                EventPoster.post(new RecordTipEvent(AudioLiveRecordService.getCurrentRoomId(), service.getString(2131230887)));
            }
        }
    }
}
