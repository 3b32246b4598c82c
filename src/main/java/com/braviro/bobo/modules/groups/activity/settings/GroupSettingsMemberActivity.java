/*
 * Shows a group's settings to an ordinary member: the member count with up to seven avatars, a
 * new-message notice switch, and entries for the member list, reporting the group and quitting it.
 * The group comes from the intent. releaseResources either shows the cached members at once or
 * fetches the group first, and both paths end in showGroupInfo, which also requests the
 * normal-status members and redraws the avatars. The group field is the shared state: a fetched
 * group replaces it, notice changes are merged into it, and it is passed on to the report screen.
 */
package com.braviro.bobo.modules.groups.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity;
import com.braviro.bobo.modules.groups.activity.report.GroupReportActivity;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGetGroupMemberType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBGroupNoticeType;
import com.braviro.bobo.protocol.group.PBQuitGroupReasonType;
import com.kyleduo.switchbutton.SwitchButton;
import com.qiniu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.Navigator;
import unnamed.ActivityStack;
import unnamed.LoadingDialogHelper;
import unnamed.CollectionUtils;
import unnamed.NullSafe;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.GroupSyncEvent;
import unnamed.GroupChangeEvent;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.CoreDialog;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import rx.functions.Action1;
import unnamed.UiUtils;

/**
 * 群设置(群成员类型)
 */
public class GroupSettingsMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pixel sizes read in setupToolbar and used by the avatar width formula and the avatar
     * margins.
     */
    private int avatarSize, avatarTopMargin, avatarSpacing;
    /**
     * Forwarded to the member list screen as param_has_load_pbgroup_member_list.
     */
    private boolean hasLoadedMembers = false;
    /**
     * Taken from the intent, then replaced by a fetched group or merged with a notice update, so
     * later reads see the newest state.
     */
    private PBGroup group;

    private SwitchButton sb_group_settings_member_meassage;
    private TextView tv_group_settings_member_member_number;
    private LinearLayout ll_group_settings_member_content;

    @Override public void setupToolbar() {
        avatarSize = getResources().getDimensionPixelSize(R.dimen.dp_36);
        avatarTopMargin = ViewUtils.getDimensionPixelSize(R.dimen.dp_15);
        avatarSpacing = getResources().getDimensionPixelSize(R.dimen.dp_9);
        setContentView(R.layout.ac_group_setting_member);
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.str_group_setting);
        // May be null here; releaseResources and quitGroup check for that before using it.
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
    }

    @Override public void initAdapter() {
        sb_group_settings_member_meassage = (SwitchButton) findViewById(R.id.sb_group_settings_member_meassage);
        tv_group_settings_member_member_number = (TextView) findViewById(R.id.tv_group_settings_member_number);
        ll_group_settings_member_content = (LinearLayout) findViewById(R.id.ll_group_settings_member_content);
    }

    @Override public void loadData() {
        findViewById(R.id.ll_group_settings_member_member).setOnClickListener(this);
        findViewById(R.id.fl_group_settings_member_reports).setOnClickListener(this);
        findViewById(R.id.fl_group_settings_member_quit).setOnClickListener(this);
    }


    @Override public void onClick(View v) {
        ViewUtils.disableClickBriefly(v);
        switch (v.getId()) {
            case R.id.ll_group_settings_member_member:
                openMemberList();
                break;
            case R.id.fl_group_settings_member_reports:
                // KEY_GROUP_REPORT is the key GroupReportActivity reads; without it that screen
                // finishes straight away.
                Intent intent = new Intent();
                intent.setClass(this, GroupReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_GROUP_REPORT", group);
                intent.putExtras(bundle);
                Navigator.launch(this, intent);
                break;
            case R.id.fl_group_settings_member_quit:
                showQuitDialog();
                break;
        }
    }

    private void openMemberList() {
        // Copying the incoming intent carries all its extras, including param_pbgroup_item, to the
        // member list.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, GroupMemberListActivity.class);
        intent.putExtra("param_has_load_pbgroup_member_list", hasLoadedMembers);
        startActivity(intent);
    }

    @Override public void releaseResources() {
        Logger.logDebug("mGroup:%s", group);
        // With no group this returns before the switch gets a listener, so nothing is shown or
        // wired.
        if (group == null) {
            Logger.logError("mGroup cannot be null.");
            return;
        }

        // when enter the page, show cached group data first
        if (group.memberCount != null && group.members != null) {
            // Cached data is shown only when both the count and the members are present; otherwise
            // the group is fetched by id first.
            showGroupInfo();
        } else {
            fetchGroup(NullSafe.nullToEmpty(group.groupId));
        }

        // The listener is removed while the initial state is set, so setCheckedImmediately cannot
        // call onNoticeChanged and send an update the user never made. It is attached again
        // afterwards.
        sb_group_settings_member_meassage.setOnCheckedChangeListener(null);
        sb_group_settings_member_meassage.setCheckedImmediately(isNoticeEnabled());
        sb_group_settings_member_meassage.setOnCheckedChangeListener(this::onNoticeChanged);
    }

    private void onNoticeChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to NEW_MESSAGE and unchecked to NONE. No result callback is passed, so the
        // switch keeps the position the user chose whatever the outcome.
        updateNoticeType(isChecked ? PBGroupNoticeType.NEW_MESSAGE : PBGroupNoticeType.NONE, null);
    }

    private void showGroupInfo() {

        // Count and avatars first come from the group already held; loadMembers then redraws the
        // avatars from the server list.
        tv_group_settings_member_member_number.setText(ViewUtils.getString(R.string.real_time_number, group.memberCount));
        refreshMemberAvatars(group.members);

        loadMembers();
    }

    private void loadMembers() {
        appComponent().groupService().listGroupMembersOfType(group.groupId, PBGetGroupMemberType.STATUS_NORMAL, new ResponseCallback<PBGroupMemberList>() {

            @Override public void onSuccess(PBGroupMemberList pbGroupMemberList, int resultCode, String resultMessage) {
                Logger.logDebug("pbGroupMemberList_STATUS_NORMAL:%s", pbGroupMemberList);
                refreshMemberAvatars(pbGroupMemberList.members);
            }
        });
    }

    private void fetchGroup(String groupLocalId) {
        appComponent().groupService().getGroupByIdExt(groupLocalId, false, false, new ResponseCallback<PBGroup>() {
            @Override public void onSuccess(PBGroup pbGroup, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): pbGroup = [%s], resultCode = [%s], resultMessage = [%s]", pbGroup, resultCode, resultMessage);
                // A null result keeps the current group and shows nothing.
                if (pbGroup != null) {
                    group = pbGroup;
                    showGroupInfo();
                }
            }
        }, false);
    }

    private void refreshMemberAvatars(List<PBGroupMember> groupMemberList) {
        // An empty or null list returns before clearing, so any avatars already drawn stay on
        // screen.
        if (CollectionUtils.isEmpty(groupMemberList)) {
            return;
        }

        ll_group_settings_member_content.removeAllViews();

        final int MAX_DISPLAY_MEMBER_AVATAR_COUNT = 7;
        // The width leaves avatarSize on each side and six gaps between seven avatars. With a
        // width of 1080, avatarSize 108 and avatarSpacing 27: (1080 - 216 - 162) / 7 = 702 / 7,
        // which truncates to 100.
        int avatarWidth = (DeviceUtils.getScreenWidth(this) - avatarSize * 2 - (avatarSpacing * (MAX_DISPLAY_MEMBER_AVATAR_COUNT - 1))) / MAX_DISPLAY_MEMBER_AVATAR_COUNT;

        int count = groupMemberList.size();
        // Lists of seven or more show only their first seven members.
        if (MAX_DISPLAY_MEMBER_AVATAR_COUNT <= count) {
            count = MAX_DISPLAY_MEMBER_AVATAR_COUNT;
        }

        for (int i = 0; i < count; i++) {

            PBGroupMember member = groupMemberList.get(i);
            // The last avatar gets no right margin, so seven widths and six spacings fill the
            // computed row.
            boolean isLast = (i == count - 1);
            ImageView avatarView = createAvatarView(member.user.avatar, avatarWidth, avatarSpacing, avatarTopMargin, isLast);
            // The loop index is copied to a local that the click lambda can capture.
            int position = i;
            avatarView.setOnClickListener(v -> openMemberProfile(groupMemberList, position, v));
            ll_group_settings_member_content.addView(avatarView);
        }
    }

    private void openMemberProfile(List<PBGroupMember> groupMemberList, int position, View view) {
        // Looks up the tapped member in the same list that was used to draw the avatars.
        Navigator.openPersonCenter(getActivity(), groupMemberList.get(position).user.userId);
    }

    private ImageView createAvatarView(String url, int avatarWidth, int avatarSpacing, int avatarTopMargin, boolean isLast) {

        CircleImageView imageView = new CircleImageView(this);

        // The avatar is square, with equal top and bottom margins, and is centred vertically in
        // the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(avatarWidth, avatarWidth);
        if (!isLast) {
            layoutParams.rightMargin = avatarSpacing;
        }
        layoutParams.topMargin = avatarTopMargin;
        layoutParams.bottomMargin = avatarTopMargin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.displayCover(url, imageView);

        return imageView;
    }

    private void showQuitDialog() {
        new CoreDialog.CoreDialogBuilder(getActivity())
                .setMessage("确认退出群组?")
                .setPositiveListener(this::onQuitConfirmed)
                .create().show();
    }

    private void onQuitConfirmed(DialogInterface dialog, int which) {
        // The dialog is dismissed before the quit request starts.
        dialog.dismiss();
        quitGroup();
    }

    private void quitGroup() {
        if (group == null) {
            Logger.logError("mGroup cannot be null.");
            return;
        }

        // Any LiveChatActivity is finished before the request is sent, whatever its result.
        ActivityStack.finishActivity(LiveChatActivity.class);
        // The loading dialog is dismissed in onFinish, not in onSuccess.
        LoadingDialogHelper.showLoading(this);
        appComponent().groupService().quitGroup(group.groupId, appComponent().userSession().getUserId(), PBQuitGroupReasonType.QUIT_BY_USER_SELF, new ResponseCallback<PBMessageResponse>() {

            @Override public void onSuccess(PBMessageResponse pbMessageResponse, int resultCode, String resultMessage) {

                Logger.logDebug("delete success:%s", pbMessageResponse);
                // On success the group id is removed from the joined-group cache and a
                // GroupSyncEvent is posted before the screen closes.
                appComponent().groupCache().removeJoinGroupId(group.groupId);
                EventBus.post(new GroupSyncEvent(group));
                GroupSettingsMemberActivity.this.finish();
            }

            @Override public void onFinish() {
                super.onFinish();
                LoadingDialogHelper.dismissLoading();

            }
        });
    }

    private boolean isNoticeEnabled() {
        PBGroup group = this.group;
        // A group whose noticeType is anything but NEW_MESSAGE's value counts as notices off.
        int noticeType = NullSafe.toInt(group.noticeType);
        return (noticeType == PBGroupNoticeType.NEW_MESSAGE.getValue());
    }

    private void updateNoticeType(PBGroupNoticeType noticeType, Action1<Boolean> updateCb) {
        // The update group holds only the id and the new notice type. After success it is merged
        // into group, so later reads of noticeType see the change.
        PBGroup newGroupInfo = new PBGroup.Builder().groupId(group.groupId).noticeType(noticeType.getValue()).build();
        appComponent().groupService().updateGroupMember(group.groupId, noticeType, new ResponseCallback<PBGroupMember>() {
            @Override public void onSuccess(PBGroupMember pbGroupMember, int resultCode, String resultMessage) {
                Logger.logDebug("updateGroupMember success:%s", pbGroupMember);
                group = UiUtils.mergeGroup(newGroupInfo, group);
                // The event carries this class as its source, together with the partial group.
                EventBus.post(new GroupChangeEvent(GroupSettingsMemberActivity.class, newGroupInfo));
                if (updateCb != null) {
                    updateCb.call(true);
                }
            }

            @Override public void onError(PBGroupMember pbGroupMember, int resultCode, String resultMessage) {
                // Failures call back with false only when a callback was given.
                if (updateCb != null) {
                    updateCb.call(false);
                }
            }

            @Override public void onFinish() {
                super.onFinish();
            }
        });
    }
}
