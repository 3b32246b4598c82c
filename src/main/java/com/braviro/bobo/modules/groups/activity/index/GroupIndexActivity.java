/*
 * Displays one group's home page: avatar, stats and owner, three tabs for posts and weekly and
 * season rankings, and buttons whose actions depend on the user's login and membership.
 * setupToolbar reads the group from the intent, then initAdapter and loadData bind views and
 * listeners. releaseResources paints the background and tabs, swaps in a cached copy of the group
 * when one exists, and fills the header before asking the server for fresh details. The group
 * field is the shared state. Server replies, event-bus merges and new intents replace it and write
 * it back into the intent extra, so screens started from getIntent receive the current copy.
 */
package com.braviro.bobo.modules.groups.activity.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.modules.groups.activity.post.PostSendActivity;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBGroupPrideBoardType;
import com.braviro.bobo.protocol.group.PBJoinGroupRsp;
import com.braviro.bobo.protocol.group.PBUserGroupRelation;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;

import unnamed.Navigator;
import unnamed.BooleanCallback;
import unnamed.LoadingDialogHelper;
import unnamed.NullSafe;
import unnamed.DateFormatter;
import unnamed.DeviceUtils;
import unnamed.ErrorMessages;
import unnamed.EventBus;
import unnamed.GroupChangeEvent;
import unnamed.GroupUpdateEvent;
import unnamed.ImageLoader;
import unnamed.RxThreadUtils;
import unnamed.LocalConfigStore;
import unnamed.Logger;
import unnamed.LoginEvent;
import unnamed.CoreDialog;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.GroupSyncEvent;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import unnamed.SimpleClickListener;
import unnamed.StringArrayUtil;
import unnamed.TabPagerAdapter;
import unnamed.FormatUtils;
import unnamed.ToastUtils;
import rx.functions.Action1;
import unnamed.UiUtils;
import org.greenrobot.eventbus.Subscribe;

public class GroupIndexActivity extends BaseFragmentActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private SmartTabLayout tabLayout;
    private AppBarLayout appBarLayout;
    private ImageView backgroundView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView descView;
    private TextView memberCountView;
    private TextView rewardPeopleView;
    private TextView rewardAmountView;
    private TextView ownerView;
    private TextView createDateView;
    private TextView followButton;
    private View settingsView;
    private View joinView;
    private View redDotView;
    private View postView;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    private static final int MAX_OWNER_LENGTH = 10;
    PBGroup group;

    /**
     * Membership as the cache reported it when this group was opened; it is recomputed only in
     * setupToolbar and onNewIntent. updateUserState compares it with the current cache answer to
     * decide whether to post a GroupUpdateEvent.
     */
    private boolean isJoined;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.group_index_activity);
        // set android status bar
        DeviceUtils.setTranslucentStatusBar(this);
        // get the transparent group object
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
        isJoined = appComponent().groupCache().isJoinedGroup(group);
    }

    @Override
    public void initAdapter() {
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        backgroundView = (ImageView) findViewById(R.id.avatar_background);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        postView = findViewById(R.id.post_message);
        rewardPeopleView = (TextView) findViewById(R.id.reward_people_text);
        rewardAmountView = (TextView) findViewById(R.id.reward_amount_text);
        nameView = (TextView) findViewById(R.id.group_name);
        descView = (TextView) findViewById(R.id.group_desc);
        memberCountView = (TextView) findViewById(R.id.group_member_count);
        ownerView = (TextView) findViewById(R.id.group_owner);
        createDateView = (TextView) findViewById(R.id.group_created_date);
        followButton = (TextView) findViewById(R.id.follow_button);
        settingsView = findViewById(R.id.settings_button);
        redDotView = findViewById(R.id.red_dot);
        joinView = findViewById(R.id.follow_button_wrapper);
        LocalConfigStore.hideIfGuest(joinView);
    }

    @Override
    public void loadData() {
        avatarView.setOnClickListener(this);
        postView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        joinView.setOnClickListener(this);
        ownerView.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The owner name and the avatar both open the creator's personal page. Nothing happens
            // when the group or its creator is missing.
            case R.id.group_owner:
            case R.id.iv_avatar: // user avatar
                Logger.logDebug("iv_avatar onclick");
                if (group != null && group.createUser != null) {
                    Navigator.openPersonCenter(this, group.createUser.userId);
                }
                break;
            case R.id.post_message:
                openPost();
                break;
            case R.id.settings_button:
                // The red dot is hidden on tap, before settings open, and stays hidden until
                // fillGroupInfo runs again.
                redDotView.setVisibility(View.GONE);
                openSettings();
                break;
            case R.id.follow_button_wrapper:
                // Logged-in users get the share dialog from this wrapper. Everyone else is sent to
                // login with the "group_index" return key.
                if (appComponent().userSession().isLoggedIn()) {
                    appComponent().shareDialogHelper().showShareDialog(this, "");
                } else {
                    Navigator.startActivityWithReturnKey(GroupIndexActivity.this, LoginActivity.class, "group_index");
                }
                break;
        }
    }

    // the fragment implements the interface: {@link BooleanCallback}
    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // pagerAdapter is null until setupTabs has run, so offsets that arrive earlier are
        // ignored.
        if (pagerAdapter != null) {
            try {
                int position = viewPager.getCurrentItem();
                Fragment fragment = pagerAdapter.getFragment(position);
                // Tells the visible page whether the app bar is fully expanded, which AppBarLayout
                // reports as an offset of 0. Pages that do not implement BooleanCallback are
                // skipped, and any exception from the lookup is only logged.
                if (fragment != null && fragment instanceof BooleanCallback) {
                    ((BooleanCallback) fragment).onCheckedChanged(verticalOffset == 0);
                }
            } catch (Exception ex) {
                Logger.logErrorStack(ex);
            }
        }
    }

    @Override
    public void releaseResources() {
        // Runs again from onNewIntent and onLoginEvent as well as at first setup, so each call
        // repaints the background, rebuilds the tabs and reloads the group.
        if (group == null) {
            ToastUtils.showRequiredParamsToast("PbGroup");
        } else {
            loadGroupAvatar();
            // show the content
            RxThreadUtils.runOnUi(this::setupTabs, bindLifecycle());
            // load the group detail info
            loadGroupAsync((PBGroup loadedGroup) -> {
                this.refreshGroup(loadedGroup);
            });
        }
    }

    /**
     * refresh the group detail
     *
     * @param group: the group detail
     */
    private void refreshGroup(PBGroup group) {
        // Reads the group field rather than the parameter; applyGroup stores the loaded group
        // there before calling back, so the two match. The header is drawn from local data first,
        // and queryGroupDetail then replaces it with the server copy.
        fillGroupInfo();
        updateUserState();
        // load group detail by group id
        queryGroupDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PBGroup newGroup = (PBGroup) intent.getSerializableExtra("param_pbgroup_item");
        // Only a different group id triggers a reload; reopening the same group keeps the current
        // screen and its state. The new group is written into the original intent because later
        // screens are started from getIntent.
        if (!StringArrayUtil.isEqual(newGroup.groupId, group.groupId)) {
            group = newGroup;
            this.isJoined = appComponent().groupCache().isJoinedGroup(group);
            getIntent().putExtra("param_pbgroup_item", group);
            releaseResources();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils.forceHideKeyboard(getWindow());
    }

    private void openPost() {
        // Muted users get a toast instead of the composer. Otherwise the composer starts from this
        // activity's intent and so receives the current group extra.
        if (appComponent().userSession().isLocked()) {
            ToastUtils.showBottomToast(R.string.group_member_muted);
        } else {
            startActivity(getIntent().setClass(this, PostSendActivity.class));
        }
    }

    private void loadGroupAsync(Action1<PBGroup> groupCallback) {
        // Reads the cached group off the main thread, then delivers it on the main thread bound to
        // the activity lifecycle. On error the failure is only logged and the callback is not
        // called.
        RxThreadUtils.fromSupplierBackground(this::queryLocalGroup)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(storedGroup -> applyGroup(groupCallback, storedGroup), GroupIndexActivity::logLoadError);
    }

    private PBGroup queryLocalGroup() {
        // The cache lookup is keyed by the id and create date of the group currently held.
        return appComponent().groupCache().getCachedGroup(group.groupId, group.createDate);
    }

    private void applyGroup(Action1<PBGroup> groupCallback, PBGroup storedGroup) {
        // A cache miss keeps the intent's group, which releaseResources has already checked is
        // non-null.
        if (storedGroup != null) {
            group = storedGroup;
        }
        groupCallback.call(group);
    }

    private static void logLoadError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    private void fillGroupInfo() {
        nameView.setText(group.name);
        descView.setText(group.desc);
        memberCountView.setText(String.format("%s", group.memberCount));
        rewardPeopleView.setText(getString(R.string.group_index_reward_people, FormatUtils.formatCountShort(NullSafe.toLong(group.rewardPeopleCount))));
        rewardAmountView.setText(getString(R.string.group_index_reward_amount, FormatUtils.formatCountShort(NullSafe.toLong(group.rewardAmount))));
        // check unverifiedMemberCount && read red dot status
        boolean showRedDot = NullSafe.toInt(group.unverifiedMemberCount) > 0
                && appComponent().groupCache().isGroupManager(group);
        // The red dot shows only when members await approval and the cache says the user manages
        // this group. Otherwise the dot is INVISIBLE, so it still keeps its space.
        redDotView.setVisibility(showRedDot ? View.VISIBLE : View.INVISIBLE);

        // The created-date line is set only for a non-zero date; otherwise it keeps whatever text
        // it already had.
        if (NullSafe.toLong(group.createDate) != 0L) {
            createDateView.setText(getString(R.string.group_index_created_at, new DateFormatter(group.createDate.longValue()).format()));
        }

        if (group.createUser != null) {
            ownerView.setText(group.createUser.userName);
            // The name is re-set through a truncating setter capped at MAX_OWNER_LENGTH (10). The
            // avatar is loaded only inside this branch, so a group without creator info keeps its
            // previous avatar image.
            ViewUtils.setTextTruncated(ownerView, group.createUser.userName, MAX_OWNER_LENGTH);
            // load the online avatar
            ImageLoader.displayCover(group.avatar, avatarView);
        }
    }

    // load the group header background
    private void loadGroupAvatar() {
        Logger.logDebug("mGroup.avatar:%s", group.avatar);
        // An empty avatar gets a default colour behind the header; otherwise the same avatar image
        // is drawn into the header background.
        if (StringArrayUtil.isEmpty(group.avatar)) {
            backgroundView.setBackgroundColor(ViewUtils.getColor(R.color.group_index_default_bg));
        } else {
            ImageLoader.displayCover(group.avatar, backgroundView);
        }
    }

    private void setupTabs() {
        tabLayout.setCustomTabView(R.layout.group_index_tab, R.id.tab_title);
        PageItemList.Builder builder = new PageItemList.Builder(this);

        addTab(builder, R.string.group_index_tab_posts);
        addTab(builder, R.string.group_index_tab_weekly);
        addTab(builder, R.string.group_index_tab_season);

        pagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                builder.build());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // With three pages, a limit of 3 keeps every tab alive while the user switches between
        // them.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();
    }

    // tab title includes post, weekRank, seasonRank
    private void addTab(PageItemList.Builder builder, int titleId) {
        // Stays null for the posts tab, so that bundle carries a null board type. The two ranking
        // tabs share GroupIndexRankFragment and differ only by this value.
        PBGroupPrideBoardType groupPrideBoardType = null;
        String title = getString(titleId);
        Class clazz = null;
        switch (titleId) {
            case R.string.group_index_tab_posts:
                clazz = GroupIndexPostListFragment.class;
                break;
            case R.string.group_index_tab_weekly:
                groupPrideBoardType = PBGroupPrideBoardType.WEEKLY_BOARD;
                clazz = GroupIndexRankFragment.class;
                break;
            case R.string.group_index_tab_season:
                groupPrideBoardType = PBGroupPrideBoardType.SEASON_BOARD;
                clazz = GroupIndexRankFragment.class;
                break;
        }
        // Each tab's arguments carry the group held at the moment setupTabs runs.
        Bundle bundle = buildTabArgs();
        bundle.putSerializable("param_group_index_tab", groupPrideBoardType);
        builder.add(PageItem.create(title, 1.0F, clazz, bundle));
    }

    private Bundle buildTabArgs() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_fragment_pbgroup_item", group);
        return bundle;
    }

    private void queryGroupDetail() {
        boolean isLocalJoined = appComponent().groupCache().isGroupManager(group);
        appComponent().groupService().getGroupByIdExt(group.groupId, isLocalJoined, false, new ResponseCallback<PBGroup>() {
            @Override
            public void onSuccessResponse(PBGroup pbGroup, int resultCode, String resultMessage) {
                Logger.logDebug("queryGroupDetail pbGroup:%s ", pbGroup);
                // The server copy replaces the field wholesale. The header, buttons and intent
                // extra are then refreshed from it, and it is cached off the main thread.
                group = pbGroup;

                // refresh the info
                refreshAfterJoin();

                // save locally
                RxThreadUtils.runOnIO(() -> saveGroupLocally(pbGroup));
            }

            private void saveGroupLocally(PBGroup pbGroup) {
                appComponent().groupCache().cacheGroup(pbGroup);
            }

            @Override
            public void onError(PBGroup pbGroup, int resultCode, String resultMessage) {
                // Only a locked group is reported: a single-button dialog whose confirm closes
                // this screen. Any other error leaves the header showing the local copy.
                if (resultCode == TVError.GROUP_IS_LOCKED.getValue()) {
                    new CoreDialog.CoreDialogBuilder(GroupIndexActivity.this)
                            .setMessage(resultMessage)
                            .setNegativeVisible(false)
                            .setPositiveListener(this::onDialogConfirm)
                            .create()
                            .show();
                }
            }

            private void onDialogConfirm(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }, false);
    }

    private void openSettings() {
        // Users whose role the cache rates at least GROUP_MEMBER_ROLE_GUEST get the owner settings
        // screen, and everyone else the member one. Both screens receive this activity's intent
        // with the current group.
        if (appComponent().groupCache().hasMemberRoleAtLeast(group, PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue())) {
            startActivity(getIntent().setClass(this, GroupSettingsOwnerActivity.class));
        } else {
            startActivity(getIntent().setClass(this, GroupSettingsMemberActivity.class));
        }
    }

    final void refreshAfterJoin() {
        fillGroupInfo();
        updateUserState();
        // Keeps the intent extra in step with the field, so later screens started from getIntent
        // see the refreshed group.
        getIntent().putExtra("param_pbgroup_item", group);
    }

    /**
     * check the user login status and set followButton
     */
    private void updateUserState() {
        // check current is group owner
        boolean isOwner = appComponent().groupCache().isGroupManager(group);
        // Same role check as openSettings; here it decides whether the post button is shown.
        boolean isGuest = appComponent().groupCache().hasMemberRoleAtLeast(group, PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue());
        // check current whether have group
        boolean hasGroup = appComponent().groupCache().isJoinedGroup(group);
        Logger.logDebug("start init User State, hasUser:%s, isOwner:%s, isJoined:%s", appComponent().userSession().isLoggedIn(), isOwner, hasGroup);

        postView.setVisibility(isGuest ? View.VISIBLE : View.GONE);
        settingsView.setVisibility(hasGroup ? View.VISIBLE : View.GONE);

        // check if no user login right now
        if (!appComponent().userSession().isLoggedIn()) {
            // The three cases are checked in order: logged out, already joined, logged in but not
            // joined. A logged-out user always lands in this first branch, even if the cache
            // reports membership.
            followButton.setText("关注");
            followButton.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View v) {
                    Navigator.startActivityWithReturnKey(GroupIndexActivity.this, LoginActivity.class, "group_index");
                }
            });
        }
        else if (hasGroup) {
            followButton.setText("关注");
            followButton.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View v) {
                    Navigator.openGroupChat(GroupIndexActivity.this, group);
                    finish();
                }
            });

            // Posted only when the cache now reports a membership that the snapshot taken at open
            // did not, such as a join approved during this visit.
            if (!isJoined) {
                EventBus.post(new GroupUpdateEvent(group));
            }
        }
        // user have logged and not joined in the group
        else {
            // The reverse case: the user was a member when the page opened, but the cache no
            // longer says so.
            if (!hasGroup && isJoined) {
                EventBus.post(new GroupUpdateEvent(group));
            }
            followButton.setOnClickListener(new SimpleClickListener() {
                @Override
                public void onViewClick(View v) {
                    joinGroup();
                }
            });
            // Pending approval is checked before access type, so a request awaiting approval takes
            // this branch whatever the access type.
            if (appComponent().groupCache().toUserGroupRelation(group.userRelation) == PBUserGroupRelation.TO_BE_APPROVED_RELATION) {
                followButton.setText("关注");
            } else if (NullSafe.toInt(group.accessType) <= PBGroupAccessType.ALLOW_ALL.getValue()) {
                followButton.setText("关注");
            } else if (NullSafe.toInt(group.accessType) == PBGroupAccessType.NEED_APPROVE.getValue()) {
                followButton.setText("关注");
            } else if (NullSafe.toInt(group.accessType) == PBGroupAccessType.ALLOW_NONE.getValue()) {
                followButton.setText("关注");
            }
        }
    }

    private void joinGroup() {
        // Each outcome that calls back gets its message toasted, and queryGroupDetail then runs
        // again so the buttons reflect the new membership.
        requestJoinGroup(this::showJoinResult);
    }

    private void showJoinResult(String message) {
        ToastUtils.showBottomToast(message);
        queryGroupDetail();
    }

    private void requestJoinGroup(Action1<String> joinResultCallback) {
        LoadingDialogHelper.showLoading(this);
        appComponent().groupService().joinGroup(group.groupId, appComponent().userSession().getUserId(), new ResponseCallback<PBJoinGroupRsp>() {
            @Override
            public void onSuccessResponse(PBJoinGroupRsp pbJoinGroupRsp, int resultCode, String resultMessage) {
                // When the join is not approved at once, the status text comes from
                // group.userRelation as it stood before this request, combined with the access
                // type.
                if (NullSafe.toBoolean(pbJoinGroupRsp.isApprovedNow)) {
                    joinResultCallback.call("已成功关注");
                } else {
                    Logger.logDebug("mGroup.userRelation:%s", group.userRelation);
                    String result = appComponent().groupCache().getFollowStatusText(group.userRelation, NullSafe.toInt(group.accessType));
                    joinResultCallback.call(result);
                }
            }

            @Override
            public void onError(PBJoinGroupRsp pbJoinGroupRsp, int resultCode, String resultMessage) {
                // Joining as the owner or as an existing member counts as success, so the user
                // sees the success text and the details are reloaded.
                if (resultCode == TVError.GROUP_MEMBER_JOIN_BUT_IS_OWNER.getValue() || resultCode == TVError.GROUP_MEMBER_JOIN_ALREADY_MEMBER.getValue()) {
                    joinResultCallback.call("已成功关注");
                } else if (pbJoinGroupRsp != null && resultCode == TVError.GROUP_REMOVE_NOT_ALLOW_JOIN.getValue()) {
                    ToastUtils.showBottomToast(R.string.group_index_rejoin_days, pbJoinGroupRsp.leftDays);
                } else {
                    ErrorMessages.showErrorToast(resultCode, resultMessage);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, pairing with showLoading before the request.
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent event) {
        Logger.logDebug("call onGroupChangeEvent(): event = [%s]", event);
        // Ignores events for other groups and events whose type is this class. A match is merged
        // into the held group, written to the intent, redrawn and cached off the main thread, but
        // the buttons are not recomputed.
        if (StringArrayUtil.isEqual(event.group.groupId, group.groupId) && event.type != getClass()) {
            group = UiUtils.mergeGroup(event.group, group);
            getIntent().putExtra("param_pbgroup_item", group);
            loadGroupAvatar();
            fillGroupInfo();
            RxThreadUtils.runOnIO(this::saveGroup);
        }
    }

    private void saveGroup() {
        appComponent().groupCache().cacheGroup(group);
    }

    @Subscribe
    public void onQuitGroupEvent(GroupSyncEvent event) {
        // Any GroupSyncEvent triggers a fresh server query, whichever group it concerns.
        queryGroupDetail();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // A login rebuilds the whole page, so the membership-dependent buttons and the tabs match
        // the new session.
        releaseResources();
    }
}
