package com.braviro.bobo.modules.groups.activity.settings;

import android.widget.CompoundButton;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupNoticeType;
import com.squareup.wire.Message;

import unnamed.GroupInfoViewModel;
import unnamed.ResponseCallback;
import unnamed.UiUtils;
import unnamed.ImageDisplayHelper;
import unnamed.ImageLoader;
import unnamed.NullSafe;
import unnamed.RxThreadUtils;
import unnamed.Logger;

// 加载圈子信息
public class GroupSettingsOwnerActivity$1 extends ResponseCallback {
    final GroupSettingsOwnerActivity activity;

    GroupSettingsOwnerActivity$1(GroupSettingsOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
        handleGroupLoaded((PBGroup) serializableMsg, resultCode, resultMessage);
    }

    /**
     *
     * @param pbGroup   获取到的圈子信息
     */
    public void handleGroupLoaded(PBGroup pbGroup, int resultCode, String resultMessage) {
        Logger.logDebug("call onSuccess(): pbGroup = [%s], resultCode = [%s], resultMessage = [%s]", pbGroup, resultCode, resultMessage);
        // A null result leaves the screen as it was.
        if (pbGroup == null) {
            return;
        }
        activity.group = pbGroup;
        activity.getBinding().setViewModel(new GroupInfoViewModel(pbGroup, pbGroup.userMemberRole));
        // The start hour is its own picker index ("8:00" at 8); the stored duration maps to an index
        // minus one: a duration of 3 selects "3小时" at index 2.
        activity.wheelPicker.setSelection(pbGroup.silenceStartHour, pbGroup.silenceDuration - 1);
        activity.memberCount = NullSafe.toInt(pbGroup.memberCount);

        ImageDisplayHelper.displayCoverThumb(pbGroup.avatar, activity.getBinding().avatar);

        // Fills the avatar row from the members embedded in the group. The delayed loadMembers
        // later replaces it.
        activity.updateAvatars(activity.group.members);

        PBGroupAccessType type = UiUtils.fromAccessValue(activity.group.accessType);
        activity.updateAccessType(type);

        activity.updateMinRewardTimes(NullSafe.toInt(activity.group.minRewardTimes));
        activity.loadPendingMembers();

        // Normal members load 100 ms later, bound to the activity's lifecycle.
        RxThreadUtils.postDelay(this::loadMembers, 100L, activity.bindLifecycle());
        // The listener is detached while the initial state is set, so loading does not send a
        // notice update.
        activity.getBinding().toggle.setOnCheckedChangeListener(null);
        activity.getBinding().toggle.setCheckedImmediately(activity.isNewMessageNotice());
        activity.getBinding().toggle.setOnCheckedChangeListener(this::onNoticeToggled);
    }

    private void loadMembers() {
        activity.loadNormalMembers();
    }

    private void onNoticeToggled(CompoundButton buttonView, boolean isChecked) {
        PBGroupNoticeType noticeType = isChecked ? PBGroupNoticeType.NEW_MESSAGE : PBGroupNoticeType.NONE;
        activity.updateNoticeType(noticeType, null);
    }
}
