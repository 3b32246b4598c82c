/*
 * Shows one user's profile page: nickname, bio, pride and received-like counts, medal icons, and
 * the groups that user created or joined, in an expandable list under a header view. The target
 * user id comes from the launching intent. The load reads cached profile and group data on a
 * background thread, binds any cached result on the main thread, then requests fresh copies from
 * the server, binds them only if the target is still the same user, and writes them back to the
 * cache on the IO scheduler. A like area in the header sends a like request and, on success,
 * updates the count and medal with a floating "+1". A new intent swaps the target id and repeats
 * the load.
 */
package com.braviro.bobo.modules.user.activity.person;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.user.PBMedalType;
import com.braviro.bobo.protocol.user.PBWinUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.ButtonClickListener;
import unnamed.DeviceUtils;
import unnamed.ActivityStack;
import unnamed.FormatUtils;
import unnamed.GroupExpandableAdapter;
import unnamed.GroupItem;
import unnamed.ImageLoader;
import unnamed.FloatingTextPopup;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;

/**
 * 个人主页
 */
public class PersonCenterActivity extends BaseActivity {

    /**
     * Target user's id, read from the KEY_USER_ID extra and overwritten by onNewIntent, so the
     * fetch callbacks compare it against a captured copy before binding.
     */
    String userId;
    private CircleImageView avatarView;  //头像
    private TextView prideText; //骄傲
    private TextView upText;  //被赞数量
    private TextView userNameText;  //昵称
    private TextView descText;  //简介
    private ImageView hiddenIcon;  //隐藏标识
    private ImageView prideMedalIcon;  //骄傲勋章
    private ImageView upMedalIcon;  //徽章
    private LinearLayout likeLayout;  // 赞按钮点击区域
    private ExpandableListView groupListView; //群列表

    private FloatingTextPopup floatingText;
    private GroupExpandableAdapter groupAdapter;

    /**
     * Weak self-reference tested by the like callback's guard; cleared in onDestroy so get() then
     * returns null.
     */
    private WeakReference<PersonCenterActivity> activityRef;

    @Override
    public void setupToolbar() {
        activityRef = new WeakReference<>(this);
        // initAdapter finds the group list with findViewById on this layout, so the content view
        // has to be set before it runs.
        setContentView(R.layout.activity_person_center);
        parseIntent(getIntent());
    }

    private void parseIntent(Intent intent) {
        // Only the user id is read from the intent, with no default value.
        userId = intent.getExtras().getString("KEY_USER_ID");
    }

    @Override
    public void initAdapter() {
        this.floatingText = new FloatingTextPopup(this);
        topBarHandler.setTitle(R.string.person_center_title);
        topBarHandler.setTitleColor(Color.WHITE);
        DeviceUtils.setTranslucentStatusBar(this);
        // Inflated without a parent and added as the list header, so these widgets scroll with the
        // groups and are looked up on headView rather than on the activity.
        View headView = getLayoutInflater().inflate(R.layout.person_center_header, null, false);
        avatarView = (CircleImageView) headView.findViewById(R.id.imageView);
        prideText = (TextView) headView.findViewById(R.id.pride_text);
        upText = (TextView) headView.findViewById(R.id.up_text);
        userNameText = (TextView) headView.findViewById(R.id.name_text);
        descText = (TextView) headView.findViewById(R.id.descText);
        hiddenIcon = (ImageView) headView.findViewById(R.id.hidden_icon);
        // Hidden from the start; nothing in this class shows it again.
        hiddenIcon.setVisibility(View.GONE);
        prideMedalIcon = (ImageView) headView.findViewById(R.id.pride_medal_icon);
        upMedalIcon = (ImageView) headView.findViewById(R.id.up_medal_icon);
        likeLayout = (LinearLayout) headView.findViewById(R.id.like_layout);
        groupListView = (ExpandableListView) findViewById(R.id.topic_list_view);
        groupListView.addHeaderView(headView);
        // A tap on a group item passes that PBGroup to openGroup, which navigates to the group.
        groupAdapter = new GroupExpandableAdapter(this.getActivity(), group -> openGroup(group));
        groupListView.setAdapter(groupAdapter);
    }

    private void openGroup(PBGroup group) {
        Navigator.openGroup(getActivity(), group);
    }

    @Override
    public void loadData() {
        // Only the click handler is set here; whether the area is clickable is decided in bindUser
        // from canUp and toggled by the request below.
        likeLayout.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(final View v) {
                Logger.logDebug("PersonCenterActivity like click request:%s target:%s", appComponent().userSession().getUserId(), userId);
                // Disabled for the whole request so further taps are ignored while it is
                // outstanding; only onError turns it back on, so after a success it stays off.
                likeLayout.setClickable(false);
                appComponent().userApi().upUser(appComponent().userSession().getUserId(), userId, new AbstractResponseListener<PBWinUser>() {
                    @Override
                    public void onSuccessResponse(PBWinUser personCenterMessage, int resultCode, String resultMessage) {
                        Logger.logDebug("canUp:%s upMedal:%s resultMessage:%s", personCenterMessage.canUp, personCenterMessage.upMedal, resultMessage);
                        // The response can arrive after the screen is closed; onDestroy clears
                        // this reference and nulls floatingText, so a late success touches no
                        // views.
                        if (activityRef != null
                                && activityRef.get() != null
                                && !activityRef.get().isFinishing()
                                && floatingText != null) {
                            // Shows the server's new received-like total with "0" as the default,
                            // then floats a "+1" in the quiz-count color over the tapped view.
                            upText.setText(FormatUtils.valueOrDefault(personCenterMessage.upReceived, "0"));
                            floatingText.setText("+1", ViewUtils.getColor(R.color.kingpan_quiz_count), 12);
                            floatingText.show(v);
                            // A medal value of 0 shows the default icon; any other value is
                            // matched by type in the configured medal list, e.g. upMedal 3 matches
                            // the entry whose type is 3L. With no matching entry the icon keeps
                            // its current image.
                            if (personCenterMessage.upMedal.intValue() == 0) {
                                upMedalIcon.setImageResource(R.drawable.person_up_default);
                            } else {
                                List<PBMedalType> medalTypes = appComponent().configManager().getConfig().medalTypes;
                                for (PBMedalType medalType : medalTypes) {
                                    if (medalType.type.equals((long) personCenterMessage.upMedal.intValue())) {
                                        ImageLoader.displayWithDefault(upMedalIcon, medalType.image);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(PBWinUser personCenterMessage, int resultCode, String resultMessage) {
                        Logger.logDebug("canUp request failure: %s", resultMessage);
                        // Re-enables the like area so the user can tap again after a failed
                        // request.
                        likeLayout.setClickable(true);
                    }
                });
            }
        });
    }

    @Override
    public void releaseResources() {
        // This hook starts the page's data load; the session user is read once and passed to both
        // the cache lookup and the server fetch, and the profile and group loads run independently
        // of each other.
        String requestUserId = appComponent().userSession().getUserId();
        Logger.logDebug(" request:%s target:%s", requestUserId, userId);
        // 加载用户信息
        RxThreadUtils.fromSupplierBackground(() -> queryWinUser(requestUserId))
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(pbWinUser -> onUserCacheLoaded(requestUserId, pbWinUser),
                        e -> Logger.logError(e, "execution occurs error:" + e));

        // 获取用户群信息
        RxThreadUtils.fromSupplierBackground(() -> queryUserGroups())
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(rsp -> onGroupsCacheLoaded(rsp),
                        e -> Logger.logError(e, "execution occurs error:" + e));
    }

    /**
     * Keyed by both target and requesting user; a null result is treated as no cache by
     * onUserCacheLoaded.
     */
    private PBWinUser queryWinUser(String requestUserId) {
        return appComponent().userSession().getUserPersonInfo(userId, requestUserId);
    }

    // 先显示缓存的用户信息，再请求最新数据
    private void onUserCacheLoaded(String requestUserId, PBWinUser pbWinUser) {
        if (pbWinUser != null) {
            bindUser(pbWinUser);
        }
        // The server fetch runs whether or not a cached copy was found, so an empty cache still
        // leads to a full load.
        fetchUser(requestUserId);
    }

    private PBGetUserGroupRsp queryUserGroups() {
        return appComponent().groupCache().getCachedUserRelatedGroups(userId);
    }

    // 先显示缓存的群信息，再请求最新数据
    private void onGroupsCacheLoaded(PBGetUserGroupRsp rsp) {
        // Same pattern as the profile: bind the cached groups if present, then always request
        // fresh ones.
        if (rsp != null) {
            bindGroups(rsp);
        }
        fetchUserGroups();
    }

    private void bindUser(PBWinUser pbWinUser) {
        // 用户信息
        userNameText.setText(pbWinUser.userName);
        // An empty bio is replaced by a fixed placeholder sentence.
        descText.setText(FormatUtils.isEmpty(pbWinUser.desc) ? "TA还没有填写个人简介" : pbWinUser.desc);
        prideText.setText(FormatUtils.valueOrDefault(pbWinUser.pride, "0"));
        upText.setText(FormatUtils.valueOrDefault(pbWinUser.upReceived, "0"));
        Logger.logDebug("handlePerson:%s", pbWinUser.avatar);
        ImageLoader.displayCover(pbWinUser.avatar, avatarView);
        // 骄傲勋章信息
        List<PBMedalType> medalTypes = appComponent().configManager().getConfig().medalTypes;
        // Pride medal uses the same lookup as the like medal: 0 selects the default drawable, any
        // other value is matched against the configured medal types.
        if (pbWinUser.prideMedal.intValue() == 0) {
            prideMedalIcon.setImageResource(R.drawable.person_pride_default);
        } else {
            // 骄傲勋章
            for (PBMedalType medalType : medalTypes) {
                if (medalType.type.equals((long) pbWinUser.prideMedal.intValue())) {
                    ImageLoader.displayWithDefault(prideMedalIcon, medalType.image);
                }
            }
        }
        Logger.logDebug("canUp: %s avatar: %s", NullSafe.toBoolean(pbWinUser.canUp), pbWinUser.avatar);
        //判断用户是否可以被赞
        if (NullSafe.toBoolean(pbWinUser.canUp)) {
            likeLayout.setClickable(true);
            upMedalIcon.setImageResource(R.drawable.person_up_icon);
            int[] attrs = new int[] {android.R.attr.selectableItemBackground};
            // The theme attribute is resolved into a drawable, and the TypedArray is recycled
            // right after getDrawable since it can't be read once recycled.
            TypedArray typedArray = this.getTheme().obtainStyledAttributes(attrs);
            Drawable background = typedArray.getDrawable(0);
            typedArray.recycle();
            ViewUtils.setBackground(likeLayout, background);
        } else {
            likeLayout.setClickable(false);
            // 赞中徽章
            if (pbWinUser.upMedal.intValue() == 0) {
                upMedalIcon.setImageResource(R.drawable.person_up_default);
            } else {
                for (PBMedalType medalType : medalTypes) {
                    if (medalType.type.equals((long) pbWinUser.upMedal.intValue())) {
                        ImageLoader.displayWithDefault(upMedalIcon, medalType.image);
                    }
                }
            }
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logDebug("onNewIntent, activity count:%s, current:%s", ActivityStack.getActivityCount(), this.getClass().getSimpleName());
        // Reuses this screen for another user: the new id replaces userId and the same load as at
        // start runs again; replies still in flight for the old id fail the id check in fetchUser
        // and fetchUserGroups, so they are cached but not shown.
        parseIntent(intent);
        releaseResources();
    }

    private void bindGroups(PBGetUserGroupRsp rsp) {
        Logger.logDebug("refreshGroups list");
        List<String> groupTitles = new ArrayList<>();
        // Created groups come first, then joined ones; an empty list adds no section, so titles
        // and children stay index-aligned, e.g. 0 created and 4 joined gives one section with the
        // joined-groups title.
        List<GroupItem> joinGroupItems = GroupItem.wrapGroups(rsp.joinGroups);
        List<GroupItem> ownGroupsItems = GroupItem.wrapGroups(rsp.ownGroups);
        List<List<GroupItem>> groupItems = new ArrayList<>();
        if (ownGroupsItems.size() > 0) {
            groupTitles.add("TA创建的群");
            groupItems.add(ownGroupsItems);
        }
        if (joinGroupItems.size() > 0) {
            groupTitles.add("TA关注入的群");
            groupItems.add(joinGroupItems);
        }
        // When both lists are empty nothing in the adapter or list is changed.
        if (groupItems.size() > 0) {
            groupAdapter.setGroupTitles(groupTitles);
            groupAdapter.setChildren(groupItems);
            groupAdapter.notifyDataSetChanged();
            int groupCount = groupAdapter.getGroupCount();
            // Each section is expanded after the data change so every group is visible without
            // tapping a header.
            for (int i = 0; i < groupCount; i++) {
                groupListView.expandGroup(i);
            }
            // Header clicks are consumed by onGroupClick, so the expanded sections can't be
            // collapsed.
            groupListView.setOnGroupClickListener(PersonCenterActivity::onGroupClick);
        }
    }

    // 消费分组点击，分组始终保持展开
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    private void fetchUser(String requestUserId) {
        // Captured so the reply can be checked against the current userId; if onNewIntent changed
        // it meanwhile, the result is not bound but is still cached under this captured id.
        final String targetUserId = userId;
        appComponent().userApi().getUserById(targetUserId, requestUserId, new AbstractResponseListener<PBWinUser>() {
            @Override public void onSuccessResponse(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                if (TextUtils.equals(targetUserId, PersonCenterActivity.this.userId)) {
                    bindUser(pbWinUser);
                }
                // The cache write runs on the IO scheduler after every successful reply, whether
                // or not it was bound.
                RxThreadUtils.runOnIO(() -> saveUser(requestUserId, pbWinUser));
            }

            private void saveUser(String requestUserId, PBWinUser pbWinUser) {
                appComponent().userSession().saveUserPersonInfo(targetUserId, requestUserId, pbWinUser);
            }
        });
    }

    private void fetchUserGroups() {
        // 加载群组
        final String targetUserId = userId;
        appComponent().userApi().getUserGroup(targetUserId, new AbstractResponseListener<PBGetUserGroupRsp>() {
            @Override
            public void onSuccessResponse(PBGetUserGroupRsp personCenterTopicMessage, int resultCode, String resultMessage) {
                Logger.logDebug("getUserGroup:%s", personCenterTopicMessage);
                if (TextUtils.equals(targetUserId, PersonCenterActivity.this.userId)) {
                    bindGroups(personCenterTopicMessage);
                }
                RxThreadUtils.runOnIO(() -> saveUserGroups(personCenterTopicMessage));
            }

            private void saveUserGroups(PBGetUserGroupRsp personCenterTopicMessage) {
                appComponent().groupCache().cacheUserRelatedGroups(targetUserId, personCenterTopicMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.floatingText != null) {
            this.floatingText.dismiss();
            // Nulled so a like response arriving after destroy fails the floatingText check.
            this.floatingText = null;
        }
        // Clearing the reference makes activityRef.get() return null, which the like callback's
        // guard also tests.
        activityRef.clear();
    }
}
