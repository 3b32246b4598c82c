/*
 * Settings screen for a group owner, opened with a serialized PBGroup under param_pbgroup_item.
 * releaseResources renders the price and requests fresh group info, and GroupInfoCallback then
 * fills the view model, the silence picker, the member avatars and the notice toggle. Each user
 * edit is sent as a partial PBGroup holding only groupId and the changed field. On success it is
 * merged into the shared group field and broadcast as a GroupChangeEvent tagged with this class,
 * so this screen's own subscriber ignores it. Events from other screens for the same group are
 * merged and trigger a reload. Quitting and paid renewal go through confirmation dialogs and
 * dedicated callbacks.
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

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;
import com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity;
import com.braviro.bobo.modules.groups.activity.report.GroupReportActivity;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGetGroupMemberType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBGroupNoticeType;
import com.braviro.bobo.protocol.group.PBQuitGroupReasonType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;
import com.squareup.wire.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoiceDialogs;
import unnamed.WheelPickerDialog;
import unnamed.WinUserWrapper;
import unnamed.GroupsSettingsOwnerActivityBinding;
import unnamed.GroupChangeEvent;
import unnamed.FlagEvent;
import unnamed.GroupSyncEvent;
import unnamed.GroupAccessHelper;
import unnamed.GroupInfoViewModel;
import unnamed.AbstractResponseListener;
import unnamed.ReconnectEvent;
import unnamed.ResponseCallback;
import unnamed.LoadingDialogHelper;
import unnamed.UiUtils;
import unnamed.Navigator;
import unnamed.ImageDisplayHelper;
import unnamed.ImageLoader;
import unnamed.ActivityStack;
import unnamed.EventBus;
import unnamed.CoreDialog;
import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.DeviceUtils;
import unnamed.NullSafe;
import unnamed.ViewUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import rx.functions.Action1;

/**
 * 圈主权设置
 */
@Layout(R.layout.groups_settings_owner_activity)
public class GroupSettingsOwnerActivity extends BaseBDActivity<GroupsSettingsOwnerActivityBinding> implements View.OnClickListener{
    /**
     * Top and bottom margin of each member avatar, cached in setupToolbar for createAvatarView.
     */
    private int avatarVerticalMargin;
    private int avatarSpacing;
    /**
     * Renewal options from the app config. When this is null, tapping the charge row does nothing.
     */
    private List<PBGroupChargeProduct> chargeProducts;
    /**
     * Reward count chosen locally. saveRewardTimes compares it with the group's stored value so
     * unchanged picks send no request.
     */
    private int minRewardTimes;
    /**
     * Built in initHourPicker and opened by both silence rows. GroupInfoCallback moves its
     * selection to the stored start hour and duration.
     */
    WheelPickerDialog wheelPicker;
    /**
     * Holds ALLOW_ALL until the loaded group's access type is applied through updateAccessType.
     */
    private int accessType = PBGroupAccessType.ALLOW_ALL.getValue();
    /**
     * Current group snapshot. Loaded and renewed groups replace it whole, and partial updates are
     * merged into it on success.
     */
    PBGroup group;
    private int sideMargin;
    /**
     * Seeded from the loaded group's memberCount, then moved by one for each FlagEvent.
     */
    int memberCount = 0;


    @Override
    public void setupToolbar() {
        // Caches avatar layout sizes used by updateAvatars, then makes the status bar translucent.
        sideMargin = getResources().getDimensionPixelSize(R.dimen.group_settings_avatar_side_margin);
        avatarVerticalMargin = ViewUtils.getDimensionPixelSize(R.dimen.dp_15);
        avatarSpacing = getResources().getDimensionPixelSize(R.dimen.dp_9);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.group_settings_owner_title);
        topBarHandler.setRightText(R.string.group_settings_owner_edit);
        // Group handed over by the launching screen. releaseResources shows a missing-parameter
        // toast and stops when it is absent.
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
        chargeProducts = appComponent().configManager().getConfig().groupChargeProducts;
    }

    @Override
    public void loadData() {
        // Container, info view and action button all route through onClick. The remaining rows get
        // their own method references.
        getBinding().container.setOnClickListener(this);
        getBinding().infoView.setOnClickListener(this);

        getBinding().actionButton.setOnClickListener(this);
        getBinding().titleView.setOnClickListener(this::onAccessClick);
        getBinding().descView.setOnClickListener(this::onRepeatCountClick);
        getBinding().hintView.setOnClickListener(this::onChargeDaysClick);
        // muteCheck and pushCheck are kept as opposites: each listener sets the other box to the
        // inverse state.
        getBinding().muteCheck.setOnCheckedChangeListener(this::onSilenceToggled);
        getBinding().pushCheck.setOnCheckedChangeListener(this::onMuteToggled);
        // Builds the hour picker before the silence rows that open it get their listeners.
        initHourPicker();
        getBinding().nameView.setOnClickListener(this::onSilenceDurationClick);
        getBinding().ownerView.setOnClickListener(this::onSilenceStartClick);
    }


    private void onAccessClick(View v) {
        ChoiceDialogs.showGroupAccessDialog(getActivity(), this::onAccessTypeSelected);
    }

    /**
     * Updates the label first; saveAccessType then sends a request only if the choice differs from
     * the group's stored access type.
     */
    private void onAccessTypeSelected(PBGroupAccessType type) {
        updateAccessType(type);
        saveAccessType();
    }

    private void onRepeatCountClick(View v) {
        ChoiceDialogs.showRepeatCountPicker(getActivity(), this::onRewardTimesSelected);
    }

    private void onRewardTimesSelected(Integer times) {
        updateMinRewardTimes(times);
        saveRewardTimes();
    }

    private void onChargeDaysClick(View v) {
        if (chargeProducts == null) {
            return;
        }
        // The picker reports a position in chargeProducts, which onChargeDaysSelected
        // bounds-checks before asking for payment.
        ChoiceDialogs.showChargeDaysPicker(this,chargeProducts, this::onChargeDaysSelected);
    }

    private void onSilenceToggled(CompoundButton buttonView, boolean isChecked) {
        // Only the local copy and the view model change here. The server request comes from
        // onMuteToggled, which runs when setting pushCheck actually flips it, because
        // CompoundButton notifies only on a state change.
        group = new PBGroup.Builder(group)
                .groupId(group.groupId)
                .isSilence(isChecked)
                .build();
        getBinding().getViewModel().setSilenced(isChecked);
        getBinding().pushCheck.setChecked(!isChecked);

    }

    private void onMuteToggled(CompoundButton buttonView, boolean isChecked) {
        // Checked pushCheck means not silenced, so isSilence is the negation. The partial group
        // carries only groupId and isSilence.
        PBGroup.Builder g = new PBGroup.Builder()
                .groupId(group.groupId)
                .isSilence(!isChecked);
        getBinding().muteCheck.setChecked(!isChecked);
        updateGroup(g, null);
    }

    private void onSilenceDurationClick(View v) {
        // Silence times can be picked only while silence is on. Both rows open the same picker.
        if (getBinding().muteCheck.isChecked()) {
            wheelPicker.show();
        }
    }

    private void onSilenceStartClick(View v) {
        if (getBinding().muteCheck.isChecked()) {
            wheelPicker.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.container:
                openMemberList();
                break;
            case R.id.info_view:
                // The whole group travels serialized under KEY_GROUP_REPORT to the report screen.
                Intent intent = new Intent();
                intent.setClass(this, GroupReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_GROUP_REPORT", group);
                intent.putExtras(bundle);
                Navigator.launch(this, intent);
                break;
            case R.id.actionButton:
                showQuitConfirm();
                break;
        }
    }

    @Override
    public void onClickTopBarRightText(View v) {
        // Reuses this activity's own intent, updated with the current group, and retargets it to
        // the create screen for editing.
        getIntent().putExtra("param_pbgroup_item",group);
        getIntent().setClass(this, GroupsCreateSecondActivity.class);
        startActivity(getIntent());

    }

    @Override
    public void releaseResources() {
        // Shows the edit action only to group managers, renders the monthly price and requests
        // group info. onGroupChangeEvent calls it again after merging an outside change.
        Logger.logDebug("mGroup:%s",group);
        if (group == null) {
            ToastUtils.showRequiredParamsToast("pbgroup");


            return;
        }

        topBarHandler.getRightView().setVisibility(appComponent().groupCache().isGroupManager(group) ? View.VISIBLE : View.GONE);

        //根据配置显示当前收费额
        Integer price = 200;
        if(appComponent().configManager().getConfig().groupChargeProducts != null) {
            for (PBGroupChargeProduct product : appComponent().configManager().getConfig().groupChargeProducts) {
                if (product.days.intValue() == 30) {
                    Integer winCoin = product.winCoin;
                    price = NullSafe.toIntOrDefault(winCoin, 200);
                    break;
                }
            }
        }
        getBinding().labelView.setText(String.format(ViewUtils.getString(R.string.group_settings_charge_price), price));

        // GroupInfoCallback handles the result and fills the view model, picker and
        // member rows.
        appComponent().groupService().getGroupByIdExt(group.groupId, false, false, new GroupInfoCallback(this), false);
    }

    private void showQuitConfirm() {
        // Quitting happens only after the user confirms this dialog.
        CoreDialog dialog = new CoreDialog.CoreDialogBuilder(getActivity())
                .setMessage("确认退出群组?")
                .setPositiveListener(this::onQuitConfirmed)
                .create();
        dialog.show();
    }

    private void onQuitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        quitGroup();
    }

    private void quitGroup() {
        // Closes any open LiveChatActivity before the quit request is sent.
        ActivityStack.finishActivity(LiveChatActivity.class);
        LoadingDialogHelper.showLoading(this);
        // The current user removes themself with reason QUIT_BY_USER_SELF.
        appComponent().groupService().quitGroup(group.groupId, appComponent().userSession().getUserId(), PBQuitGroupReasonType.QUIT_BY_USER_SELF,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
                        PBMessageResponse groupDeleteRsp = (PBMessageResponse) serializableMsg;
                        Logger.logDebug("delete success:%s", groupDeleteRsp);
                        // Local removal and the sync event happen only on success. The loading
                        // dialog is dismissed in onFinish instead.
                        appComponent().groupCache().removeJoinGroupId(group.groupId);
                        EventBus.post(new GroupSyncEvent(group));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialogHelper.dismissLoading();
                    }
                });
    }

    /**
     * Left column: 24 start hours, "0:00" to "23:00", whose index equals the hour. Right column:
     * 24 durations, "1小时" to "24小时", whose index is the hour count minus one.
     */
    private void initHourPicker() {
        List<String> left = new ArrayList<>();
        List<String> right = new ArrayList<>();
        left.add("0:00");
        for (int i = 1; i <= 23; i++) {
            left.add(i + ":00");
            right.add(i + "小时");
        }
        right.add("24小时");
        wheelPicker = new WheelPickerDialog(this, left, right);
        // Index 12 in both columns, which is "12:00" and "13小时", stays selected until
        // GroupInfoCallback applies the stored values.
        wheelPicker.setSelection(12, 12);
        wheelPicker.setOnSubmitListener((startHour, durationIndex) -> onHourPicked(left, startHour, durationIndex));
    }

    private void onHourPicked(List<String> left, int startHour, int durationIndex) {
        Logger.logDebug("call initPicker():hour: %s, time: %s", startHour, durationIndex);
        // Negative indices are clamped to 0. For example, start 22 with duration index 1 sends
        // silenceStartHour 22 and silenceDuration 2, and shows "22:00" and "2".
        if (startHour <= 0) startHour = 0;
        if (durationIndex <= 0) durationIndex = 0;
        // Choosing a time always turns silence on along with the start hour and duration.
        PBGroup.Builder g = new PBGroup.Builder()
                .groupId(group.groupId)
                .isSilence(true)
                .silenceStartHour(startHour)
                .silenceDuration(durationIndex + 1);
        getBinding().getViewModel().setSilenceStartText(left.get(startHour));
        getBinding().getViewModel().setSilenceDurationText(durationIndex + 1 + "");
        // updateGroup merges the params into the local group on success.
        updateGroup(g, null);
    }


    final void loadNormalMembers() {
        // Requests members with STATUS_NORMAL. Only a successful response updates the avatar row.
        appComponent().groupService().listGroupMembersOfType(group.groupId, PBGetGroupMemberType.STATUS_NORMAL, new ResponseCallback() {
                    @Override
                    public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
                        PBGroupMemberList pbGroupMemberList = (PBGroupMemberList) serializableMsg;
                        Logger.logDebug("pbGroupMemberList_STATUS_NORMAL:%s;%s", pbGroupMemberList.pageInfo.total, pbGroupMemberList);

                        updateAvatars(pbGroupMemberList.members);

                    }
                });
    }

    void updateAccessType(PBGroupAccessType type) {
        accessType = type.getValue();
        Logger.logDebug("mAccessType:%s", accessType);
        getBinding().getViewModel().setFollowOption(GroupAccessHelper.describeAccessType(type));
    }

    void updateMinRewardTimes(int times) {
        minRewardTimes = times;
        Logger.logDebug("mMinRewardTimes:%s", minRewardTimes);
        getBinding().getViewModel().setRewardOption(ViewUtils.getString(R.string.group_settings_reward_option, times));
    }


    final void loadPendingMembers() {
        appComponent().groupService().listGroupMembersOfType(group.groupId, PBGetGroupMemberType.STATUS_TO_BE_APPROVED,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
                        PBGroupMemberList memberList = (PBGroupMemberList) serializableMsg;
                        Logger.logDebug("pbGroupMemberList_STATUS_TO_BE_APPROVED:%s", memberList);
                        // The QR row is shown only while at least one member awaits approval; a
                        // null list hides it.
                        setQrVisible(memberList != null && memberList.members.size() > 0);
                    }
                });
    }

    void updateAvatars(List<PBGroupMember> pbGroupMembers) {
        // A null or empty list returns early and leaves any avatars already shown in place.
        if (CollectionUtils.isEmpty(pbGroupMembers)) {
            return;
        }
        getBinding().sharePanel.removeAllViews();
        // Side of each square avatar: screen width minus both side margins and six gaps, split
        // over seven slots. For example, 1080 px with 45 px margins and 27 px gaps gives (1080 −
        // 90 − 162) / 7 = 118 px.
        int padding = (DeviceUtils.getScreenWidth(this) - sideMargin * 2 - avatarSpacing * 6) / 7;

        // Shows at most seven avatars; with fewer members it shows all of them.
        int imgShowNum = 7;
        int membersSize = pbGroupMembers.size();
        if (imgShowNum <= membersSize) {
            imgShowNum = 7;
        } else {
            imgShowNum = membersSize;
        }
        for (int i = 0; i < imgShowNum; i++) {
            ImageView avatarView = createAvatarView(pbGroupMembers.get(i).user.avatar,
                    padding,
                    avatarSpacing,
                    avatarVerticalMargin,
                    (i == imgShowNum - 1));
            // Copied to an effectively final local so each lambda captures its own index.
            int position = i;
            avatarView.setOnClickListener(view -> onMemberClick(pbGroupMembers, position, view));
            getBinding().sharePanel.addView(avatarView);
        }
    }

    private void onMemberClick(List<PBGroupMember> pbGroupMembers, int position, View v) {
        // Opens the tapped member's profile by user id.
        Navigator.openPersonCenter(getActivity(), pbGroupMembers.get(position).user.userId);
    }

    private ImageView createAvatarView(String avatar,
                                       int padding,
                                       int spacing,
                                       int verticalMargin,
                                       boolean last) {
        CircleImageView avatarView = new CircleImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(padding, padding);
        if (!last) {
            lp.rightMargin = spacing;
        }
        lp.topMargin = verticalMargin;
        lp.bottomMargin = verticalMargin;
        lp.gravity = Gravity.CENTER_VERTICAL;
        avatarView.setLayoutParams(lp);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.displayCover(avatar, avatarView);
        return avatarView;
    }

    final boolean isNewMessageNotice() {
        // The bell toggle is on only when the group's notice type is NEW_MESSAGE.
        return NullSafe.toInt(group.noticeType) == PBGroupNoticeType.NEW_MESSAGE.getValue();
    }

    @Subscribe
    public void onMemberListChangeEvent(FlagEvent event) {
        // Reloads both member lists, then moves the local count by one: true counts an addition,
        // false a removal. The group itself is not fetched again.
        Logger.logDebug("MemberListChangeEvent:%s", event);
        loadNormalMembers();
        loadPendingMembers();

        if(event.flag){
            memberCount++;
            getBinding().getViewModel().setMemberCountText(String.format(ViewUtils.getString(R.string.group_member_count_text), memberCount));
        }else{
            memberCount--;
            getBinding().getViewModel().setMemberCountText(String.format(ViewUtils.getString(R.string.group_member_count_text), memberCount));
        }
    }


    private void setQrVisible(boolean visible) {
        getBinding().qrView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void openMemberList() {
        // Copying this activity's intent carries its extras, including param_pbgroup_item, to the
        // member list.
        setQrVisible(false);
        Intent intent = new Intent(getIntent());
        intent.setClass(this, GroupMemberListActivity.class);
        startActivity(intent);
    }

    private void saveRewardTimes() {
        // Skips the request when the choice equals the stored value, with the stored value read
        // through NullSafe.toInt.
        if (minRewardTimes != NullSafe.toInt(group.minRewardTimes)) {
            PBGroup.Builder g = new PBGroup.Builder()
                    .groupId(group.groupId)
                    .minRewardTimes(minRewardTimes);
            updateGroup(g, null);
        }
    }

    private void saveAccessType() {
        // Same rule as saveRewardTimes: an unchanged access type sends nothing.
        if (accessType != NullSafe.toInt(group.accessType)) {
            PBGroup.Builder g = new PBGroup.Builder()
                    .groupId(group.groupId)
                    .accessType(accessType);
            updateGroup(g, null);
        }
    }

    private void updateGroup(PBGroup.Builder builder, Action1<Boolean> callback) {
        // Sends a partial group built from the builder. On success it is merged into the local
        // group and a GroupChangeEvent tagged with this class is posted, which onGroupChangeEvent
        // here skips. The callback gets true from onFinish, not from onSuccess.
        PBGroup params = builder.build();
        Logger.logDebug("mPBGroup_edit:%s", params);
        appComponent().groupService().updateGroup(params, new ResponseCallback() {

            @Override
            public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
                Logger.logDebug("postEditForm success:%s", serializableMsg);
                group = UiUtils.mergeGroup(params, group);
                EventBus.post(new GroupChangeEvent(GroupSettingsOwnerActivity.class, params));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialogHelper.dismissLoading();
                if (callback != null) {
                    callback.call(true);
                }
            }
        });
    }

    void updateNoticeType(PBGroupNoticeType noticeType,
                          Action1<Boolean> callback) {
        // The notice type is sent through updateGroupMember, not updateGroup. params is a local
        // partial group used only for merging and for the change event.
        PBGroup params = new PBGroup.Builder()
                .groupId(group.groupId)
                .noticeType(noticeType.getValue())
                .build();
        appComponent().groupService().updateGroupMember(group.groupId, noticeType, new ResponseCallback() {

            @Override
            public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
                Logger.logDebug("updateGroupMember success:%s", serializableMsg);
                group = UiUtils.mergeGroup(params, group);
                EventBus.post(new GroupChangeEvent(GroupSettingsOwnerActivity.class, params));
                if (callback != null) {
                    callback.call(true);
                }
            }

            @Override
            public void onError(Message errorResponse, int code, String message) {
                // The callback gets true on success and false on error.
                if (callback != null) {
                    callback.call(false);
                }
            }

        });
    }

    private void onChargeDaysSelected(int position) {
        // Ignores a position beyond the product list; otherwise it asks the user to confirm paying
        // the product's winCoin price.
        if (position < chargeProducts.size()) {
            final PBGroupChargeProduct product = chargeProducts.get(position);
            CoreDialog coreDialog = new CoreDialog.CoreDialogBuilder(this)
                    .setMessage("支付" + product.winCoin + "win币？")
                    .setPositiveListener((dialog, which) -> onProductConfirmed(product, dialog, which))
                    .create();
            coreDialog.show();
        }
    }

    /**
     * The balance is checked against the price before renewGroup. A shortfall offers the recharge
     * page instead. RenewCallback handles the renewal result.
     */
    private void onProductConfirmed(PBGroupChargeProduct product, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Compares the cached balance of the current user with the price; a balance equal to the
        // price is enough to proceed.
        if (appComponent().userSession().getCurrentUserProto().winCoins < product.winCoin) {
            CoreDialog coreDialog = new CoreDialog.CoreDialogBuilder(this)
                    .setMessage("win币不足，请充值？")
                    .setPositiveListener(this::onRechargeConfirmed)
                    .create();
            coreDialog.show();
        } else {
            // rechargeGroup is called with the user id, the group id and the chosen product.
            // RenewCallback keeps the product so the price can be deducted afterwards.
            appComponent().groupService().rechargeGroup(appComponent().userSession().getUserId(), group.groupId, product,
                    new RenewCallback(this, product));
        }
    }

    private void onRechargeConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the page registered under "Win" after the user accepts the shortfall prompt.
        Navigator.openPage(this, "Win");
    }

    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent groupChangeEvent) {
        // Acts only on events for this group that were posted by another class. It merges the
        // partial change, then re-runs releaseResources to reload from the server.
        if (StringUtils.isEqual(groupChangeEvent.group.groupId, group.groupId) && groupChangeEvent.type != getClass()) {
            group = UiUtils.mergeGroup(groupChangeEvent.group, group);
            releaseResources();
        }
    }



    // 加载圈子信息
    public static class GroupInfoCallback extends ResponseCallback {
        /**
         * Held strongly for the life of the request so the handler can fill this activity's
         * binding and fields.
         */
        final GroupSettingsOwnerActivity activity;

        GroupInfoCallback(GroupSettingsOwnerActivity activity) {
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
            // A null group leaves the screen as it was.
            if (pbGroup == null) {
                return;
            }
            activity.group = pbGroup;
            // The view model is rebuilt from the fresh group with the user's member role. Later
            // calls such as setFollowOption write into it.
            activity.getBinding().setViewModel(new GroupInfoViewModel(pbGroup, pbGroup.userMemberRole));
            // The start hour is its own picker index ("8:00" at 8); the stored duration maps to an index
            // minus one: a duration of 3 selects "3小时" at index 2.
            activity.wheelPicker.setSelection(pbGroup.silenceStartHour, pbGroup.silenceDuration - 1);
            // Resets the local counter that FlagEvent handlers then adjust.
            activity.memberCount = NullSafe.toInt(pbGroup.memberCount);

            ImageDisplayHelper.displayCoverThumb(pbGroup.avatar, activity.getBinding().avatar);

            // Shows the members bundled with the group first; loadMembers later replaces them with
            // the normal-status list when that list is non-empty.
            activity.updateAvatars(activity.group.members);

            // Converts the stored access value to its enum so the label text can be derived.
            PBGroupAccessType type = UiUtils.fromAccessValue(activity.group.accessType);
            activity.updateAccessType(type);

            activity.updateMinRewardTimes(NullSafe.toInt(activity.group.minRewardTimes));
            activity.loadPendingMembers();

            // Runs loadNormalMembers 100 ms later, bound to the activity lifecycle through
            // bindLifecycle.
            RxThreadUtils.postDelay(this::loadMembers, 100L, activity.bindLifecycle());
            // Detaches the listener while the state from the server is applied, so this change
            // sends no updateNoticeType request, then reattaches it.
            activity.getBinding().toggle.setOnCheckedChangeListener(null);
            activity.getBinding().toggle.setCheckedImmediately(activity.isNewMessageNotice());
            activity.getBinding().toggle.setOnCheckedChangeListener(this::onNoticeToggled);
        }

        private void loadMembers() {
            activity.loadNormalMembers();
        }

        private void onNoticeToggled(CompoundButton buttonView, boolean isChecked) {
            // Checked maps to NEW_MESSAGE, unchecked to NONE, and the change is sent through
            // updateNoticeType.
            PBGroupNoticeType noticeType = isChecked ? PBGroupNoticeType.NEW_MESSAGE : PBGroupNoticeType.NONE;
            activity.updateNoticeType(noticeType, null);
        }
    }

    // 点击续费按钮 群主
    public static class RenewCallback extends ResponseCallback {
        final GroupSettingsOwnerActivity activity;
        /**
         * Product that was paid for, kept so its price can be subtracted locally after a
         * successful renewal.
         */
        final PBGroupChargeProduct product;

        RenewCallback(GroupSettingsOwnerActivity activity, PBGroupChargeProduct product) {
            this.activity = activity;
            this.product = product;
        }

        @Override
        public void onSuccess(Message serializableMsg, int resultCode, String resultMessage) {
            handleRenewResult((PBGroup) serializableMsg, resultCode, resultMessage);
        }

        /**
         *
         * @param pbGroup   群组信息(需要刷新已续费时间)
         */
        public void handleRenewResult(PBGroup pbGroup, int resultCode, String resultMessage) {
            // A null group counts as failure. On success the returned group replaces the local one
            // and the remaining days text is refreshed.
            if (pbGroup == null) {
                ToastUtils.showBottomToast("续费失败");
            } else {
                ToastUtils.showBottomToast("续费成功");
                activity.group = pbGroup;
                activity.getBinding().getViewModel().setRemainDaysText(String.format(ViewUtils.getString(R.string.group_remain_days_text), NullSafe.toInt(activity.group.remainDays)));
                // Deducts the coins 100 ms later, bound to the activity lifecycle.
                RxThreadUtils.postDelay(() -> deductWinCoins(product), 100L, activity.bindLifecycle());
            }
        }

        private static void deductWinCoins(final PBGroupChargeProduct product) {
            // Subtracts the price from the stored user's balance, stores the user again and posts
            // ReconnectEvent; no balance is read from the server. For example, 500 coins and a
            // 180-coin product leave 500 − 180 = 320.
            WinUserWrapper winUserWrapper = AppContext.component().userSession().getCurrentUser();
            winUserWrapper.getBuilder().winCoins(winUserWrapper.getBuilder().build().winCoins - product.winCoin);
            AppContext.component().userSession().storeUser(winUserWrapper.getBuilder().build());
            Logger.logDebug("CoinConfirmRsp User:%s", winUserWrapper.getBuilder().build());
            EventBus.post(new ReconnectEvent());
        }
    }
}
