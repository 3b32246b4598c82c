/*
 * Runs the anchor side of a live audio room. onCreate initialises the native Voice, registers a
 * push-event callback and a headset broadcast receiver. A StartRecordEvent from a group manager
 * asks the server for a stream, and startRecordFor then lands in startRecord, which opens the
 * publisher at "streamId/roomId" only while a wired headset is plugged in. Native EVT_BEGIN starts
 * a two-minute heartbeat and a START status. Error codes send BROKEN, post a notification and
 * clear state. Room, group, stream, recording and restart flags are static fields shared between
 * the callback, event handlers and the static helpers.
 */
package com.braviro.bobo.modules.audiolive;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.protocol.chat.PBAudioLiveStatusUpdateType;
import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusCheck;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.commons.BaseApp;
import com.braviro.commons.ui.service.SimpleService;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityStack;
import unnamed.AckResponse;
import unnamed.Logger;
import unnamed.AudioLiveDialogClickListener;
import unnamed.AudioLiveStartRunnable;
import unnamed.AudioLiveStatusCheckEvent;
import unnamed.EmptyEvent;
import unnamed.EventBus;
import rx.Observable;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AudioLiveHeartbeatCallback;
import unnamed.RxThreadUtils;
import unnamed.CoreDialog;
import unnamed.LoginEvent;
import unnamed.NotificationUtils;
import unnamed.PlayStartedEvent;
import unnamed.RecordMessageEvent;
import unnamed.RecordingStateEvent;
import unnamed.ViewUtils;
import unnamed.ServiceGroupCallback;
import unnamed.ShowErrorConsumer;
import unnamed.SocketAckCallback;
import unnamed.StartRecordEvent;
import rx.Subscription;
import unnamed.StringArrayUtil;
import unnamed.AudioLiveErrorConsumer;

/**
 * 直播语音主播
 */

public class AudioLiveRecordService extends SimpleService {

    /**
     * Static, so the static helpers and every service instance drive the same native voice object.
     */
    private static Voice voice = Voice.getInstance(); // 工具单例类

    /**
     * Interval subscription created in startAudioLive and ended by stopStatusFor or
     * sendBrokenStatus before their final status.
     */
    private static Subscription heartbeatTask;
    /**
     * streamId and currentRoomId are joined into the push URL in startPublisher; all three are
     * static so the static clearOldData can reset them.
     */
    private static String streamId;
    private static String currentRoomId; // 房间号
    private static PBGroup currentGroup;

    /**
     * Kept so onDestroy can remove exactly the callback added in initVoice; it stays null when
     * Init fails.
     */
    private Voice.EventCallback eventCallback;
    /**
     * True only when native Init succeeded; it gates stopPublisher and startRecordEvent.
     */
    private boolean initialized = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logDebug("Record onCreate");

        // On failure no callback is registered and the room id in the message may still be null.
        initialized = initVoice();
        if (!initialized) {
            EventBus.post(new RecordMessageEvent(currentRoomId, "初始化主播录音器失败"));
        }
        // Needed by startPublisher, getRecordState and the headset receiver, which treat a null
        // manager as no headset.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        registerHeadsetReceiver();
    }

    private HeadsetPlugReceiver headsetReceiver;

    /**
     * 注册耳机插拔广播
     */
    private void registerHeadsetReceiver() {
        // Registered here and unregistered in onDestroy; the receiver reads the service's
        // audioManager and static state.
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, the service is not recreated on its own.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebug("Record onDestroy");
        // Stops the live session before deinitVoice, so ClosePublisher runs while the native side
        // is still initialised and initialized is still true.
        if (mIsRecording) {
            stopRecordEvent(null);
        }
        mIsRecording = false;
        deinitVoice();
        audioManager = null;
        unregisterReceiver(headsetReceiver);
        Voice.getInstance().removeOnEventCallback(eventCallback);
    }

    /**
     * 初始化语音模块
     */
    private boolean initVoice() {
        boolean isSuccess = true;
        // A return of 0 from Init is taken as failure.
        if (voice.Init() == 0) {
            isSuccess = false;
            return isSuccess;
        }

        // 推流回调
        eventCallback = voice.addOnEventCallback(new Voice.EventCallback() {
            // Per-callback state: statusMessage keeps the last known text, so codes outside the
            // switch repeat the previous message and leave recording unchanged.
            String statusMessage = "AudioLiveRecordService";
            boolean recording = false;
            // Holds recording from before this event, so a state event is posted only when the
            // flag flips.
            boolean previousRecording;

            @Override
            public void onEvent(int eventType, int code) {
                String str = "";
                // Only push events are handled; play and file events are ignored.
                if (eventType == Voice.EVT_PUSH) {
                    previousRecording = recording;
                    switch (code) {
                        case Voice.EVT_INITING:
                            str += "正在初始化推送端";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_BEGIN:
                            str += "正在推送";
                            statusMessage = str;
                            recording = true;
                            // Going live starts the heartbeat and sends START for whatever group
                            // startRecord stored.
                            startAudioLive(currentGroup);
                            break;
                        case Voice.EVT_END:
                            str += "推送结束";
                            statusMessage = str;
                            // Room switch finishing: startPublisher clears pendingRestart when the
                            // headset is on, so recording becomes true; with no headset the flag
                            // stays true, recording becomes false, and the next line clears it.
                            if (pendingRestart) {
                                startPublisher();
                                recording = !pendingRestart;
                                pendingRestart = false;
                            } else {
                                recording = false;
                            }
                            break;
                        case Voice.EVT_ERR_INIT_AUDIO_OBJECT:
                            str += "初始化音频采集器失败";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_INIT_AUDIO_CODER:
                            str += "初始化编码器失败";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_AUDIO_CODER:
                            str += "编码失败";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_URL:
                            str += "推送url不正确";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_CONNECT:
                            str += "推送端连接服务器失败";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_DISCONNECT:
                            str += "推送端从服务器断开连接";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_WR:
                            str += "推送端写文件失败";
                            statusMessage = str;
                            recording = false;
                            break;
                        case Voice.EVT_ERR_AUDIO_EXCEPTION:
                            str += "音频异常";
                            statusMessage = str;
                            recording = false;
                            break;
                    }

                    // Mirrors the callback's flag into the static field that isRecordingRoom,
                    // clearOldData and the handlers read.
                    if (recording) {
                        mIsRecording = true;
                    } else {
                        mIsRecording = false;
                    }

                    Logger.logDebug("Record AudioLiveRecordService event = [%d] msg: [%s], mIsRecording:%s", code, statusMessage, mIsRecording);
                    // Falls back to lastRoomId because stopRecordEvent nulls currentRoomId before
                    // the publisher's end event arrives.
                    EventBus.post(new RecordMessageEvent(currentRoomId == null ? lastRoomId : currentRoomId, statusMessage));
                    if (recording != previousRecording) {
                        EventBus.post(new RecordingStateEvent(currentRoomId == null ? lastRoomId : currentRoomId, mIsRecording));
                    }

                    // Any failure code, e.g. 404 for a failed connect, sends BROKEN (ending the
                    // heartbeat), shows the broken notification with help type 1 and forgets the
                    // session. The notification is kept. mIsRecording is already false here, so
                    // clearOldData sends no STOP.
                    if (code >= Voice.EVT_ERR_INIT_AUDIO_OBJECT) {
                        sendBrokenStatus(currentGroup);
                        showRecordNotification(currentGroup, 1);
                        clearOldData(false);
                    }
                }
            }
        });
        return isSuccess;
    }

    private void deinitVoice() {
        voice.Deinit();
    }

    /**
     * One id for both the started and broken notifications, so each replaces the other.
     */
    private static final int NOTIFICATION_RECORD_ID = 998;

    /**
     * 清除上次config相关记录
     */
    public static void clearOldData(boolean shouldClearNotification) {
        Logger.logDebug("call clearOldData(): ");
        // While still live, the old group is told STOP and the heartbeat ends before the group is
        // forgotten; the publisher itself is not closed here.
        if (mIsRecording) {
            // 清理掉之前的直播
            stopStatusFor(currentGroup);
        }
        currentGroup = null;
        currentRoomId = null;
        streamId = null;
        // Dropping a pending restart means a later EVT_END will not reopen the publisher.
        pendingRestart = false;
        // Callers pass false on failure paths so the broken notification stays visible.
        if (shouldClearNotification) {
            cancelRecordNotification();
        }
    }

    private static void cancelRecordNotification() {
        NotificationUtils.cancel(BaseApp.me(), NOTIFICATION_RECORD_ID);
    }

    private static void startAudioLive(PBGroup group) {
        // 定时 心跳2分钟, 调用接口
        heartbeatTask = Observable.interval(2L, TimeUnit.MINUTES)
                .subscribe(AudioLiveHeartbeatCallback.create(group), AudioLiveErrorConsumer.invocationInstance());
        // Interval emits its first tick only after two minutes, so START is sent right away and
        // heartbeats follow every two minutes.
        sendStatus(PBAudioLiveStatusUpdateType.START_AUDIO_LIVE, group);
    }

    /**
     * The tick count is ignored; each tick sends one HEARTBEAT for the group.
     */
    private static void onHeartbeatTick(PBGroup group, Long aLong) {
        sendHeartbeat(group);
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    private static void sendHeartbeat(PBGroup group) {
        sendStatus(PBAudioLiveStatusUpdateType.HEARTBEAT_AUDIO_LIVE, group);
    }

    private static void stopStatusFor(PBGroup group) {
        // Heartbeat stops first so no HEARTBEAT can follow the STOP.
        RxThreadUtils.unsubscribe(heartbeatTask);
        sendStatus(PBAudioLiveStatusUpdateType.STOP_AUDIO_LIVE, group);
    }

    private static void sendBrokenStatus(PBGroup group) {
        // Same order as stopStatusFor, but reports the session as broken instead of stopped.
        RxThreadUtils.unsubscribe(heartbeatTask);
        sendStatus(PBAudioLiveStatusUpdateType.BROKEN_AUDIO_LIVE, group);
    }

    private static void sendStatus(final PBAudioLiveStatusUpdateType status, final PBGroup group) {
        // A null group sends nothing, e.g. after clearOldData has reset currentGroup; only success
        // is logged.
        if (group != null) {
            Logger.logDebug("sendStatus, status:%s", status);
            AppContext.component().groupChatManager().updateAudioLiveStatus(group.groupId,
                group.createUser.userId,
                group.currentMatchId,
                status,
                new SocketAckCallback() {
                    @Override
                    public void onSuccess(String requestKey, AckResponse response) {
                        Logger.logDebug("sendStatus success, status:%s, pbgroup:%s", status, group);
                    }
                });
        }
    }

    /**
     * Static and volatile; written by the push callback and read by static checks and event
     * handlers.
     */
    private static volatile boolean mIsRecording = false;
    /**
     * Room of the last stopped session, used to label messages once currentRoomId has been
     * cleared.
     */
    private static String lastRoomId;

    public static boolean isRecordingRoom(String roomId) {
        // True only while live and for the stored room.
        return mIsRecording && StringArrayUtil.isEqual(roomId, currentRoomId);
    }

    private void requestStreamAndStart(String url, final String roomId, final PBGroup group) {
        // The stream request runs on IO and its result is delivered on the main thread.
        // ServiceGroupCallback.factory receives this service, room and group for the success path.
        // Failures go to ShowErrorConsumer.
        AppContext.component()
            .audioLiveApi()
            .requestStream(url)
            .compose(RxThreadUtils.ioToMainThread())
            .subscribe(ServiceGroupCallback.factory(this, roomId, group), ShowErrorConsumer.getINSTANCE());
    }

    /**
     * Set when a new room is started while live; the EVT_END branch of the callback uses it to
     * reopen the publisher.
     */
    private static boolean pendingRestart = false;

    private void startRecord(String roomId, PBGroup group, String streamId) {
        Logger.logDebug("Record try to startRecord %s/%s", streamId, roomId);
        // The old room is told STOP before the fields below are overwritten with the new room.
        if (mIsRecording && currentGroup != null) {
            stopStatusFor(currentGroup);
        }

        // Fields are stored before publishing because startPublisher and the EVT_END restart read
        // them.
        AudioLiveRecordService.streamId = streamId;
        AudioLiveRecordService.currentRoomId = roomId;
        AudioLiveRecordService.currentGroup = group;
        // Example: live in room A, start for room B. STOP goes to A, the fields point at B,
        // ClosePublisher runs, and EVT_END reopens at "streamB/B". Without this branch,
        // OpenPublisher would be called while the old push was still open.
        if (mIsRecording) {
            pendingRestart = true;
            stopPublisher();
        } else {
            startPublisher();
        }
    }

    private static void logRxError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    private AudioManager audioManager;

    private void startPublisher() {
        // A wired headset is required; without it only a message is posted and nothing is opened.
        if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            AppContext.component()
                .audioLiveRecorder()
                .stopPlay();
            // Cleared here so the EVT_END branch can tell whether the restart really happened.
            pendingRestart = false;
            // E.g. stream id "s1" and room "42" give "s1/42".
            String url = String.format("%s/%s", streamId, currentRoomId);
            voice.OpenPublisher(url);
            Logger.logDebug("Record newRecord Success");
            showRecordNotification(currentGroup, 0);
        } else {
            Logger.logDebug("Record newRecord Failure");
            EventBus.post(new RecordMessageEvent(currentRoomId, getString(R.string.live_record_need_headset)));
        }
    }

    private void stopPublisher() {
        // Skips the native close when Init failed.
        if (initialized) {
            Logger.logDebug("Record stopRecord");
            voice.ClosePublisher();
        }
    }

    /**
     * 请求推流地址后开始推流
     */
    @Subscribe
    public void startRecordEvent(StartRecordEvent event) {
        Logger.logDebug("Record startRecordEvent, event:%s", event);
        // Only group managers may go live, and only with an initialised voice; other requests are
        // silently ignored.
        if (AppContext.component().groupCache().isGroupManager(event.group)) {
            if (initialized) {
                requestStreamAndStart(event.serverUrl, event.roomId, event.group);
            }
        }
    }

    private void showRecordNotification(PBGroup group, int helpType) {
        // Help type 0 means started, 1 means server failure and 2 means headset unplugged; a null
        // group shows nothing.
        if (group != null) {
            // 系统提示
            cancelRecordNotification();
            Intent intent = new Intent(BaseApp.me(), LiveChatActivity.class);
            intent.putExtra("param_pbgroup_item", group);
            intent.putExtra("param_is_from_notification", true);

            // Both failure kinds share the broken texts, and also schedule on the UI thread a
            // runnable built from the help type.
            if (helpType == 1 || helpType == 2) {
                NotificationUtils.show(BaseApp.me(),
                    intent,
                    NOTIFICATION_RECORD_ID,
                    R.mipmap.ic_audio_live_notify,
                    ViewUtils.getString(R.string.live_record_ticker_broken, group.name),
                    ViewUtils.getString(R.string.live_record_title_broken),
                    ViewUtils.getString(R.string.live_record_text_broken, group.name));

                // 弹出直播中断提示框
                RxThreadUtils.runOnUi(AudioLiveStartRunnable.invocation(helpType));
            } else if (helpType == 0) {
                NotificationUtils.show(BaseApp.me(),
                    intent,
                    NOTIFICATION_RECORD_ID,
                    R.mipmap.ic_audio_live_notify,
                    ViewUtils.getString(R.string.live_record_ticker_started, group.name),
                    ViewUtils.getString(R.string.live_record_title_started),
                    ViewUtils.getString(R.string.live_record_text_started, group.name));
            }
        }
    }

    private static void buildDisconnectDialog(int reason) {
        // Reason 1 shows the server message; any other value shows the headset message, on the
        // current top activity.
        new CoreDialog.CoreDialogBuilder(ActivityStack.getTopActivity()).setMessage((reason == 1) ? "无法连接到服务器, 直播中断" : "未接上耳机线, 直播中断")
            .setNegativeVisible(false)
            .setPositiveListener(AudioLiveDialogClickListener.getInstance())
            .create()
            .show();
    }

    private static void dismissDisconnectDialog(DialogInterface dialog, int which) {
        // Closing the dialog also removes the broken notification.
        dialog.dismiss();
        cancelRecordNotification();
    }

    /**
     * 停止推流并清理直播状态
     */
    @Subscribe
    public void stopRecordEvent(PlayStartedEvent event) {
        Logger.logDebug("Record stopRecordEvent");
        // Saves the room before clearOldData nulls it, so the later EVT_END message can still name
        // it.
        if (currentRoomId != null) {
            lastRoomId = currentRoomId;
        }
        // Sends STOP while mIsRecording is still set and removes the notification before the
        // native close; the event argument is unused and may be null.
        clearOldData(true);
        stopPublisher();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Logging out while live ends the session.
        if (!event.isLogin) {
            if (mIsRecording) {
                stopRecordEvent(null);
            }
        }
    }

    @Subscribe
    public void getRecordState(EmptyEvent event) {
        // Replies to a state query; when not live and no headset is plugged in, nothing is posted.
        if (mIsRecording) {
            EventBus.post(new RecordMessageEvent(currentRoomId, "正在推送"));
            EventBus.post(new RecordingStateEvent(currentRoomId, mIsRecording));
        } else if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            EventBus.post(new RecordMessageEvent(currentRoomId, getString(R.string.live_record_headset_ready)));
        }
    }

    @Subscribe
    public void onAudioLiveStatusCheckEvent(AudioLiveStatusCheckEvent event) {
        Logger.logDebug(event);
        PBGroupChatAudioLiveStatusCheck req = event.req;

        // Case by case: same room and own user sends a heartbeat if live and STOP otherwise;
        // another room with own user sends STOP for that room with no match id; another user is
        // ignored.
        if (StringArrayUtil.isEqual(currentRoomId, req.groupId) && AppContext.component().userSession().isSameUserId(req.userId)) {
            if (mIsRecording) {
                Logger.logDebug("AudioLiveStatusCheckEvent send heart beat, mCurrentRoomId:%s, userId:%s", currentRoomId, req.userId);
                sendHeartbeat(currentGroup);
            } else {
                Logger.logDebug("AudioLiveStatusCheckEvent stop it, mCurrentRoomId:%s, userId:%s", currentRoomId, req.userId);
                stopStatusFor(currentGroup);
            }
        } else if (AppContext.component().userSession().isSameUserId(req.userId)) { // 之前的房间, 车出掉
            Logger.logDebug("AudioLiveStatusCheckEvent stop it due to change room, mCurrentRoomId:%s, userId:%s", currentRoomId, req.userId);
            AppContext.component()
                .groupChatManager()
                .updateAudioLiveStatus(req.groupId,
                    AppContext.component().userSession().getUserId(),
                    null,
                    PBAudioLiveStatusUpdateType.STOP_AUDIO_LIVE,
                    new SocketAckCallback() {
                        @Override
                        public void onSuccess(String requestKey, AckResponse response) {
                            Logger.logDebug("AudioLiveStatusCheckEvent sendStatus success, status:%s", PBAudioLiveStatusUpdateType.STOP_AUDIO_LIVE);
                        }
                    });
        }
    }

    /**
     * 耳机插拔广播
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("android.intent.action.HEADSET_PLUG")) {
                // Any plug change while live, in or out, stops the push, reports not recording and
                // shows the headset-broken notification; clearOldData(false) keeps that
                // notification.
                if (mIsRecording) {
                    stopPublisher();
                    EventBus.post(new RecordingStateEvent(currentRoomId, false));
                    EventBus.post(new RecordMessageEvent(currentRoomId, getString(R.string.live_record_need_headset)));
                    showRecordNotification(currentGroup, 2);
                    clearOldData(false);
                } else if (audioManager != null && audioManager.isWiredHeadsetOn()) {
                    EventBus.post(new RecordMessageEvent(currentRoomId, getString(R.string.live_record_headset_ready)));
                } else {
                    EventBus.post(new RecordMessageEvent(currentRoomId, getString(R.string.live_record_need_headset)));
                }
            }
        }
    }

    /**
     * Public entry points that forward to the private helpers above.
     */
    public static void showDisconnectDialog(int reason) { // 1 = 连接服务器失败 2 = 断开耳机连接
        buildDisconnectDialog(reason);
    }

    public static void onDisconnectDialogClick(DialogInterface dialog, int which) {
        dismissDisconnectDialog(dialog, which);
    }

    /**
     * Runs startRecord on the given service instance.
     */
    public static void startRecordFor(AudioLiveRecordService service, String roomId, PBGroup group, String streamId) {
        service.startRecord(roomId, group, streamId);
    }

    public static void onHeartbeat(PBGroup group, Long aLong) {
        onHeartbeatTick(group, aLong);
    }

    public static void reportError(Throwable throwable) {
        logError(throwable);
    }

    public static void reportRxError(Throwable throwable) {
        logRxError(throwable);
    }
}
