/*
 * Started service that publishes the user's voice to a live audio room and keeps the server told
 * about that live session. Start requests come in as EventBus events and need both permission and
 * a ready voice engine. The server address is resolved asynchronously, and then startRecord stops
 * any previous session and opens or closes the publisher. Publishing needs a wired headset, and a
 * plug change while recording interrupts the session. Room, group, publisher prefix and the
 * recording flag are static, so other code reads them through the static getters and sets
 * recording through setRecording. Session status goes out as START, HEARTBEAT every two minutes,
 * STOP or BROKEN, and the state queries and plug changes post RecordTipEvent and RecordStateEvent.
 */
package com.braviro.bobo.audiolive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import com.braviro.bobo.commons.BaseApp;
import com.braviro.bobo.commons.ui.service.SimpleService;
import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.protocol.message.PBAudioLiveStatusUpdateType;
import com.braviro.bobo.protocol.message.PBGroupChatAudioLiveStatusCheck;
import com.braviro.bobo.protocol.model.PBGroup;

import java.util.concurrent.TimeUnit;

import unnamed.AudioPlayerManager;
import unnamed.StartRecordAction;
import unnamed.DisconnectDialogTask;
import unnamed.HeartbeatAction;
import unnamed.DialogDismissListener;
import unnamed.VoiceEventCallback;
import unnamed.ChangeRoomStopCallback;
import unnamed.StatusUpdateCallback;
import unnamed.ActivityStack;
import unnamed.EventPoster;
import unnamed.NotificationHelper;
import unnamed.StringHelper;
import unnamed.ResourceHelper;
import unnamed.RxUtils;
import unnamed.Logger2;
import unnamed.LoginEvent;
import unnamed.AudioLiveStatusCheckEvent;
import unnamed.RecordStateEvent;
import unnamed.RecordTipEvent;
import unnamed.RecordStateQueryEvent;
import unnamed.StartRecordEvent;
import unnamed.StopRecordEvent;
import unnamed.AudioLiveStatusApi;
import unnamed.AudioLivePermission;
import unnamed.SessionManager;
import unnamed.ServerAddressProvider;
import unnamed.SimpleDialogBuilder;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;
import rx.Subscription;

public class AudioLiveRecordService extends SimpleService {

    /**
     * One Voice instance is shared by every service instance; onCreate initialises it and
     * onDestroy deinitialises it.
     */
    private static Voice voice = Voice.getInstance();
    /**
     * Volatile because it is written through setRecording from outside the class and read from
     * event handlers and the headset receiver.
     */
    private static volatile boolean recording = false;
    private static PBGroup currentGroup;
    /**
     * Set when startRecord closes an active publisher to switch rooms, and cleared once
     * openPublisher finds a headset and opens the new stream.
     */
    private static boolean roomChanging = false;
    private static String currentPublisherPrefix;
    private static String currentRoomId;
    /**
     * Remembers the last non-null room after clearOldData has wiped currentRoomId.
     */
    private static String lastRoomId;
    /**
     * Per-instance result of initVoice; when false, start events are ignored and closePublisher
     * does nothing.
     */
    private boolean voiceReady = false;
    private HeadsetPlugReceiver headsetReceiver;
    /**
     * Replaced by each startAudioLive and unsubscribed by stopAudioLive and breakAudioLive.
     */
    private static Subscription heartbeatSubscription;

    /**
     * Package-visible so HeadsetPlugReceiver can check the headset; null after onDestroy, and
     * every reader checks for that.
     */
    AudioManager audioManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.debug("Record onCreate");
        voiceReady = initVoice();
        if (!voiceReady) {
            // The tip uses the static currentRoomId, which is null unless a room was set before
            // this service was created.
            EventPoster.post(new RecordTipEvent(currentRoomId, "初始化主播录音器失败"));
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Registered here and unregistered in onDestroy; the two must stay paired or
        // unregisterReceiver throws.
        registerHeadsetReceiver();
    }

    private void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetPlugReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("Record onDestroy");
        releaseVoice();
        audioManager = null;
        unregisterReceiver(headsetReceiver);
    }

    public boolean initVoice() {
        // A return of 0 from Init is treated as failure, and the event callback is added only
        // after a successful init.
        if (voice.Init() == 0) {
            return false;
        }
        voice.addOnEventCallback(new VoiceEventCallback(this));
        return true;
    }

    public void releaseVoice() {
        voice.Deinit();
    }

    public void prepareRecord(final String audioLiveId, final String publisherPrefix, final PBGroup group) {
        // The address for the room is resolved asynchronously on the schedulers from
        // applySchedulers; the subscriber receives the result together with the prefix and group
        // captured here.
        ServerAddressProvider.resolve(audioLiveId)
                .compose(RxUtils.applySchedulers())
                .subscribe(StartRecordAction.create(this, publisherPrefix, group));
    }

    /**
     * The parameter order (id, group, prefix) differs from prepareRecord and startRecordOf, so
     * callers must keep the arguments aligned.
     */
    private void startRecord(String audioLiveId, PBGroup group, final String publisherPrefix) {
        Logger2.debug("Record try to startRecord %s/%s", publisherPrefix, audioLiveId);

        if (recording && currentGroup != null) {
            // Sends STOP for the previous group while currentGroup still points to it, before the
            // fields below are overwritten.
            stopAudioLive(currentGroup);
        }

        currentPublisherPrefix = publisherPrefix;
        currentRoomId = audioLiveId;
        currentGroup = group;

        // When already recording, this branch only closes the old publisher and marks the room
        // switch; it does not open the new room.
        if (recording) {
            roomChanging = true;
            closePublisher();
        } else {
            openPublisher();
        }
    }

    private void openPublisher() {
        // Without a wired headset nothing is opened, roomChanging stays as it was, and a tip is
        // posted instead; any audio playing is stopped before publishing.
        if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            if (AudioPlayerManager.getInstance().isPlaying()) {
                AudioPlayerManager.getInstance().stop();
            }
            roomChanging = false;
            // The URL is prefix and room joined by a slash: prefix "p" and room "42" give "p/42".
            String publishUrl = String.format("%s/%s", currentPublisherPrefix, currentRoomId);
            voice.OpenPublisher(publishUrl);
            Logger2.debug("Record newRecord Success");
            // State 0 posts the started notification; the recording flag is not changed here.
            notifyRecordState(currentGroup, 0);
        } else {
            Logger2.debug("Record newRecord Failure");
            EventPoster.post(new RecordTipEvent(currentRoomId, getString(2131230887)));
        }
    }

    public void closePublisher() {
        // Skipped when the voice engine failed to initialise.
        if (voiceReady) {
            Logger2.debug("Record stopRecord");
            voice.ClosePublisher();
        }
    }

    public static boolean isCurrentRoom(String audioLiveId) {
        // Returns false when not recording, even if the id matches the stored room.
        return recording && StringHelper.equals(audioLiveId, currentRoomId);
    }

    @Subscribe
    public void startRecordEvent(StartRecordEvent event) {
        Logger2.debug("Record startRecordEvent, event:%s", event);
        // Both checks must pass; otherwise the event is dropped with no tip posted.
        if (AudioLivePermission.getInstance().isAllowed(event.group) && voiceReady) {
            prepareRecord(event.audioLiveId, event.publisherPrefix, event.group);
        }
    }

    // state 0: started; 1 and 2: interrupted
    private void notifyRecordState(final PBGroup group, final int state) {
        // A null group returns before the existing notification is cancelled, so that notification
        // stays visible.
        if (group == null) {
            return;
        }
        // Started and interrupted notifications share id 998, so each replaces the last; a state
        // other than 0, 1 or 2 just cancels it.
        dismissRecordNotification();
        Intent intent = new Intent(BaseApp.getApp(), LiveChatActivity.class);
        intent.putExtra("param_pbgroup_item", group);
        if (state == 1 || state == 2) {
            String bigTitle = ResourceHelper.getString(2131230899, group.name);
            String champContent = ResourceHelper.getString(2131230897);
            String normalContent = ResourceHelper.getString(2131230898, group.name);

            NotificationHelper.show(BaseApp.getApp(), intent, 998, 2130903040, bigTitle, champContent, normalContent);
            // For states 1 and 2 the disconnect dialog task is also run on the UI thread with the
            // same state.
            RxUtils.runOnUiThread(DisconnectDialogTask.create(state));
        } else if (state == 0) {
            String bigTitle = ResourceHelper.getString(2131230896, group.name);
            String champContent = ResourceHelper.getString(2131230894);
            String normalContent = ResourceHelper.getString(2131230895, group.name);
            NotificationHelper.show(BaseApp.getApp(), intent, 998, 2130903040, bigTitle, champContent, normalContent);
        }
    }

    private static void showDisconnectDialog(int reason) {
        // Reason 1 gives the server-connection message, and any other value gives the headset
        // message; for example, state 2 from HeadsetPlugReceiver shows the headset text.
        String reasonString = reason == 1 ? "无法连接到服务器, 直播中断" : "未接上耳机线, 直播中断";
        // Built on the top activity and not cancelable, so only the confirm button closes it.
        new SimpleDialogBuilder(ActivityStack.getTopActivity())
                .setMessage(reasonString)
                .setCancelable(false)
                .setOnConfirmListener(DialogDismissListener.create())
                .build()
                .show();
    }

    private static void onDialogDismiss(final DialogInterface dialog, int which) {
        dialog.dismiss();
        // Closing the dialog also removes notification 998.
        dismissRecordNotification();
    }

    private static void dismissRecordNotification() {
        NotificationHelper.cancel(BaseApp.getApp(), 998);
    }

    @Subscribe
    public void stopRecordEvent(StopRecordEvent event) {
        // The event argument is never read, which is why onLoginEvent can pass null.
        Logger2.debug("Record stopRecordEvent");
        if (currentRoomId  != null) {
            // Keeps the last non-null room after clearOldData nulls currentRoomId.
            lastRoomId = currentRoomId;
        }
        // STOP must be sent while currentGroup is still set; clearOldData nulls it afterwards.
        clearOldData(true);
        // The publisher is closed after the state is cleared, so currentGroup is already null at
        // that point.
        closePublisher();
    }

    public static void clearOldData(boolean needCancelNotification) {
        Logger2.debug("call clearOldData(): ");

        // STOP goes out only while recording, but the room, group and prefix are cleared in every
        // case; lastRoomId is left as it is.
        if (recording) {
            stopAudioLive(currentGroup);
        }

        currentGroup = null;
        currentRoomId = null;
        currentPublisherPrefix = null;
        // The headset receiver passes false, so the interrupted notification it has just shown
        // stays up.
        if (needCancelNotification) {
            dismissRecordNotification();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // A logout while recording runs the same stop path as a StopRecordEvent.
        if (!event.loggedIn && recording) {
            stopRecordEvent(null);
        }
    }

    @Subscribe
    public void getRecordState(RecordStateQueryEvent event) {
        // While recording it posts a tip and the state true; when not recording it posts a tip
        // only if a wired headset is in, and otherwise posts nothing.
        if (recording) {
            EventPoster.post(new RecordTipEvent(currentRoomId, "正在推送"));
            EventPoster.post(new RecordStateEvent(currentRoomId, recording));
        } else if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            EventPoster.post(new RecordTipEvent(currentRoomId, getString(2131230888)));
        }
    }

    @Subscribe
    public void onAudioLiveStatusCheckEvent(AudioLiveStatusCheckEvent event) {
        Logger2.debug(event);
        final PBGroupChatAudioLiveStatusCheck check = event.check;

        // Three cases: the same room for the current user gets a heartbeat if recording or STOP if
        // not; another room for the current user gets STOP; checks for other users are ignored.
        if (StringHelper.equals(currentRoomId, check.groupId) && SessionManager.getInstance().isCurrentUser(check.userId)) {
            if (recording) {
                Logger2.debug("AudioLiveStatusCheckEvent send heart beat, mCurrentRoomId:%s, userId:%s", currentRoomId, check.userId);
                sendHeartbeat(currentGroup);
            } else {
                Logger2.debug("AudioLiveStatusCheckEvent stop it, mCurrentRoomId:%s, userId:%s", currentRoomId, check.userId);
                stopAudioLive(currentGroup);
            }
        } else if (SessionManager.getInstance().isCurrentUser(check.userId)) {
            Logger2.debug("AudioLiveStatusCheckEvent stop it due to change room, mCurrentRoomId:%s, userId:%s", currentRoomId, check.userId);
            // The stale room is stopped by check.groupId with a null match id, because
            // currentGroup belongs to a different room.
            AudioLiveStatusApi.getInstance()
                    .updateStatus(check.groupId, SessionManager.getInstance().getUserId(), null, PBAudioLiveStatusUpdateType.STOP_AUDIO_LIVE, new ChangeRoomStopCallback(this));
        }
    }

    private static void startAudioLive(final PBGroup group) {
        // The interval first fires two minutes after subscription and then every two minutes,
        // while START is sent at once below.
        heartbeatSubscription = Observable.interval(2L, TimeUnit.MINUTES)
                .subscribe(HeartbeatAction.create(group));

        sendStatus(PBAudioLiveStatusUpdateType.START_AUDIO_LIVE, group);
    }

    private static void processHeartbeatTick(final PBGroup group, final Long aLong) {
        // Each tick sends a heartbeat for the group captured when the interval started, not the
        // current group.
        sendHeartbeat(group);
    }

    private static void sendHeartbeat(PBGroup group) {
        sendStatus(PBAudioLiveStatusUpdateType.HEARTBEAT_AUDIO_LIVE, group);
    }

    private static void stopAudioLive(final PBGroup group) {
        // The heartbeat is unsubscribed before STOP is sent, so no heartbeat follows the stop;
        // breakAudioLive does the same before BROKEN.
        RxUtils.unsubscribe(heartbeatSubscription);
        sendStatus(PBAudioLiveStatusUpdateType.STOP_AUDIO_LIVE, group);
    }

    private static void breakAudioLive(final PBGroup group) {
        RxUtils.unsubscribe(heartbeatSubscription);
        sendStatus(PBAudioLiveStatusUpdateType.BROKEN_AUDIO_LIVE, group);
    }

    private static void sendStatus(final PBAudioLiveStatusUpdateType status, final PBGroup group) {
        // A null group sends nothing and logs nothing, so calls made after clearOldData has
        // cleared currentGroup have no effect.
        if (group != null) {
            Logger2.debug("sendStatus, status:%s", status);
            AudioLiveStatusApi.getInstance()
                    .updateStatus(group.groupId, group.createUser.userId, group.currentMatchId, status, new StatusUpdateCallback(status, group));
        }
    }

    public static String getCurrentRoomId() {
        return currentRoomId;
    }

    public static String getLastRoomId() {
        return lastRoomId;
    }

    public static boolean isRecording() {
        return recording;
    }

    public static boolean isRoomChanging() {
        return roomChanging;
    }

    public static PBGroup getCurrentGroup() {
        return currentGroup;
    }

    public static boolean setRecording(boolean recording) {
        // Returns the value just stored.
        AudioLiveRecordService.recording = recording;
        return recording;
    }

    public static void breakAudioLiveOf(PBGroup currentGroup) {
        breakAudioLive(currentGroup);
    }

    public static void startAudioLiveOf(PBGroup currentGroup) {
        startAudioLive(currentGroup);
    }

    public static void notifyRecordStateOf(AudioLiveRecordService audioLiveRecordService, PBGroup currentGroup, int state) {
        audioLiveRecordService.notifyRecordState(currentGroup, state);
    }

    public static void openPublisherOf(AudioLiveRecordService audioLiveRecordService) {
        audioLiveRecordService.openPublisher();
    }

    public static void showDisconnectDialogOf(int reason) {
        showDisconnectDialog(reason);
    }

    public static void onDialogDismissOf(DialogInterface dialog, int which) {
        onDialogDismiss(dialog, which);
    }

    public static void startRecordOf(AudioLiveRecordService audioLiveRecordService, String audioLiveId, PBGroup group, String publisherPrefix) {
        audioLiveRecordService.startRecord(audioLiveId, group, publisherPrefix);
    }

    public static void onHeartbeatTick(PBGroup group, Long aLong) {
        processHeartbeatTick(group, aLong);
    }

    /**
     * Reacts to every headset plug broadcast and does not read whether the headset went in or out.
     */
    public static class HeadsetPlugReceiver extends BroadcastReceiver {
        final AudioLiveRecordService service;

        public HeadsetPlugReceiver(AudioLiveRecordService service) {
            super();
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // While recording, any plug change closes the publisher, reports recording as
                // false, shows interrupted state 2 and clears the session.
                if (AudioLiveRecordService.isRecording()) {
                    service.closePublisher();
                    EventPoster.post(new RecordStateEvent(AudioLiveRecordService.getCurrentRoomId(), false));
                    EventPoster.post(new RecordTipEvent(AudioLiveRecordService.getCurrentRoomId(), service.getString(2131230887)));
                    AudioLiveRecordService.notifyRecordStateOf(service, AudioLiveRecordService.getCurrentGroup(), 2);
                    // Runs after the notification call, which still needs currentGroup; false
                    // keeps the interrupted notification visible.
                    AudioLiveRecordService.clearOldData(false);
                } else if (service.audioManager != null && service.audioManager.isWiredHeadsetOn()) {
                    // Not recording: posts the same tip getRecordState posts when a headset is in,
                    // or else the same tip openPublisher posts when none is found.
                    EventPoster.post(new RecordTipEvent(AudioLiveRecordService.getCurrentRoomId(), service.getString(2131230888)));
                } else {
                    EventPoster.post(new RecordTipEvent(AudioLiveRecordService.getCurrentRoomId(), service.getString(2131230887)));
                }
            }
        }
    }
}
