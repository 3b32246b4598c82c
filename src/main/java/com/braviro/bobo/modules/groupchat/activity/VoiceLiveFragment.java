/*
 * Voice live panel with a start button and a recording button, only one of which is shown at a
 * time. Tapping start asks for the record-audio permission; when granted it posts a
 * StartRecordEvent with the audio server URL and the current group, when denied it shows a
 * permission dialog. Tapping the recording button posts a PlayStartedEvent. RecordingStateEvent
 * switches the visible button, and events for any group other than the parent ChatFragment's are
 * ignored.
 */
package com.braviro.bobo.modules.groupchat.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.group.PBGroup;

import unnamed.EmptyEvent;
import unnamed.PermissionHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import unnamed.PlayStartedEvent;
import unnamed.RecordMessageEvent;
import unnamed.RecordingStateEvent;
import unnamed.StartRecordEvent;
import unnamed.StringArrayUtil;
import unnamed.VoiceLivePermissionConsumer;
import unnamed.VoiceLiveErrorConsumer;
import unnamed.EventBus;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceLiveFragment extends BaseFragment implements View.OnClickListener {
    private ImageView ivTranscribe;
    private ImageView ivRecording;
    private RxPermissions permissionRequester;
    /**
     * Group of the parent ChatFragment, cached by showLoading so a later call without a parent
     * returns the last value read.
     */
    private PBGroup group;

    /**
     * Casts the parent to ChatFragment, so this fragment must sit inside one; with no parent it
     * returns the cached group, which is null if none was ever read.
     */
    private PBGroup showLoading() {
        if (getParentFragment() != null) {
            group = ((ChatFragment) getParentFragment()).getGroup();
        }
        return group;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.chat_voice_live_fragment;
    }

    @Override
    public void onEnter() {
        ivTranscribe = (ImageView) findView(R.id.chat_voice_live_start);
        ivRecording = (ImageView) findView(R.id.chat_voice_live_recording);

        // An EmptyEvent is broadcast each time the views are bound.
        EventBus.post(new EmptyEvent());
    }

    @Override
    public void onExit() {
        ivTranscribe.setOnClickListener(this);
        ivRecording.setOnClickListener(this);

    }

    @Override
    public void onRelease() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Logger.logDebug("VoiceLiveFragment onClick() %s", this);
        switch (v.getId()) {
            case R.id.chat_voice_live_start: {
                Logger.logDebug("Record btn_transcribe");
                requestRecordPermission();
            }
            break;
            case R.id.chat_voice_live_recording: {
                Logger.logDebug("Record btn_recording");
                EventBus.post(new PlayStartedEvent());
            }
            break;
        }
    }

    /**
     * Creates the RxPermissions for the host activity once and reuses it on later clicks.
     */
    private RxPermissions getPermissionRequester() {
        if (permissionRequester != null) {
            return permissionRequester;
        }
        permissionRequester = new RxPermissions(getActivity());
        return permissionRequester;
    }

    private void requestRecordPermission() {
        // The request stops with the fragment's lifecycle; the result and errors go to consumers
        // created for this fragment.
        getPermissionRequester().request(Manifest.permission.RECORD_AUDIO)
                .compose(bindLifecycle())
                .subscribe(VoiceLivePermissionConsumer.create(this), VoiceLiveErrorConsumer.getInstance());
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            // A granted permission posts a StartRecordEvent with the configured audio live server
            // URL, the group's id and the group itself.
            EventBus.post(new StartRecordEvent(appComponent().configManager().getConfig().audioLiveServerUrl, showLoading().groupId,
                    showLoading()));
        } else {
            // A denial shows the record-permission dialog.
            PermissionHelper.showPermissionDialogById(getContext(), R.string.chat_record_permission_denied);
        }
    }

    public static void dispatchPermissionResult(VoiceLiveFragment fragment, Boolean granted) {
        fragment.onPermissionResult(granted);
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
    }

    public static void dispatchError(Throwable throwable) {
        logError(throwable);
    }

    /**
     * Hides the start button and shows the recording one; showUnrecordingView does the reverse.
     */
    private void showRecordingView() {
        Logger.logDebug("VoiceLiveFragment showRecordingView() %s", this);
        ivTranscribe.setVisibility(View.GONE);
        ivRecording.setVisibility(View.VISIBLE);
    }

    private void showUnrecordingView() {
        Logger.logDebug("VoiceLiveFragment showUnrecordingView() %s", this);
        ivTranscribe.setVisibility(View.VISIBLE);
        ivRecording.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRecordViewEvent(RecordingStateEvent event) {
        Logger.logDebug("Record onChangeRecordViewEvent %s", event);
        // Events for another group are dropped; otherwise the recording flag picks which of the
        // two buttons is visible.
        if (shouldBlockMessage(event.groupId)) {
            return;
        }
        if (event.recording) {
            showRecordingView();
        } else {
            showUnrecordingView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordMessageEvent(RecordMessageEvent event) {
        Logger.logDebug("Record RecordMessageEvent %s", event);
        if (shouldBlockMessage(event.groupId)) {
            return;
        }
    }

    /**
     * Compares the event's group id with the current group's: an event for group "A" while this
     * fragment shows group "B" returns true and is ignored.
     */
    private boolean shouldBlockMessage(String groupId) {
        if (!StringArrayUtil.isSame(groupId, showLoading().groupId)) {
            Logger.logDebug("block msg cause not the same group.");
            return true;
        }
        return false;
    }
}
