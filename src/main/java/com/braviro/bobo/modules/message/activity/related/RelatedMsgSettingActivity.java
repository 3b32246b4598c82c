/*
 * Shows one switch that sets whether the signed-in user receives connect notices. releaseResources
 * first sets the switch from the value cached in the user session, then fetches the server
 * setting, which overwrites both the switch and the cache. A switch click cancels any pending
 * settings fetch, sends the switch's new state to the server, and writes it to the session only on
 * success.
 */
package com.braviro.bobo.modules.message.activity.related;

import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.config.PBUserSetting;
import com.kyleduo.switchbutton.SwitchButton;
import com.qiniu.R;
import com.squareup.wire.Message;

import unnamed.CallWrapper;
import unnamed.DeviceUtils;
import unnamed.NullSafe;
import unnamed.RelatedMsgSettingClickListener;
import unnamed.RequestCanceller;
import unnamed.ResponseCallback;

public class RelatedMsgSettingActivity extends BaseActivity {

    private SwitchButton switchButton;
    /**
     * The pending settings fetch, kept so a switch click can cancel it.
     */
    private CallWrapper settingRequest;
    private RequestCanceller updateSettingsTask = new RequestCanceller("UPDATE_USER_SETTINGS");

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        setContentView(R.layout.activity_related_info_setting);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_activity_related_info_setting);
        switchButton = (SwitchButton) findViewById(R.id.switch_related_msg);
    }

    @Override
    public void loadData() {
        switchButton.setOnClickListener(RelatedMsgSettingClickListener.create(this));
    }

    private void onSwitchClick(View view) {
        updateNoticeSetting(switchButton.isChecked());
    }

    private void updateNoticeSetting(boolean enabled) {
        // Cancels the settings fetch before the new state is sent, so the fetch's result no longer
        // competes with the user's choice.
        CallWrapper.cancelAndClear(settingRequest);
        final String userId = appComponent().userSession().getUserId();
        updateSettingsTask.track(appComponent().noticeApi().setConnectNoticeReceiving(userId, enabled, new ResponseCallback<Message>() {
            @Override
            public void onSuccess(Message response, int resultCode, String resultMessage) {
                // The session cache changes only on success; on failure it keeps its previous
                // value.
                AppContext.component().userSession().setNoticeGroupMsg(enabled);
            }
        }));
    }

    @Override
    public void releaseResources() {
        Boolean notice = appComponent().userSession().isNoticeGroupMsg();
        // When the cached value is null, the switch keeps its layout state until the fetch
        // answers.
        if (notice != null) {
            switchButton.setCheckedImmediately(notice);
        }
        fetchSettings();
    }

    private void fetchSettings() {
        String userId = appComponent().userSession().getUserId();
        settingRequest = appComponent().noticeApi().getUserSettings(userId, new ResponseCallback<PBUserSetting>() {
            @Override
            public void onSuccess(PBUserSetting response, int resultCode, String resultMessage) {
                // NullSafe.toBoolean turns the optional proto field into a plain boolean before it
                // is shown on the switch and cached in the session.
                final boolean enabled = NullSafe.toBoolean(response.isNoticeGroupConnectMsg);
                switchButton.setCheckedImmediately(enabled);
                appComponent().userSession().setNoticeGroupMsg(enabled);
            }


            @Override
            public void onError(PBUserSetting response, int resultCode, String resultMessage) {
                super.onError(response, resultCode, resultMessage);
            }
        });
    }

    // Entry point for the click listener set in loadData()
    public static void onSwitchClicked(RelatedMsgSettingActivity activity, View view) {
        activity.onSwitchClick(view);
    }
}
