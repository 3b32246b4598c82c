/*
 * Builds the user tab: a header with profile, stats, medals and entry rows sits on top of an
 * expandable list whose sections hold the user's own and joined groups. onEnter creates the views
 * and the adapter, onExit attaches click listeners to them, and onRelease fills them in, so
 * onEnter has to run before the other two. When a user is logged in, onRelease draws the session
 * user and reads cached groups on an IO thread, then passes them to the UI thread and asks the
 * host HomeActivity to sync groups. When logged out, it zeroes the stats and empties the list.
 * Event-bus subscribers rerun parts of this, and showing the fragment again syncs groups and the
 * user.
 */
package com.braviro.bobo.modules.user.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.modules.user.activity.edit.InformationActivity;
import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;
import com.braviro.bobo.modules.user.activity.post.PostHistoryActivity;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.user.PBMedalType;
import com.braviro.bobo.protocol.user.PBWinUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Navigator;
import unnamed.NullSafe;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GroupExpandableAdapter;
import unnamed.GroupItem;
import unnamed.ImageLoader;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.MemoryCache;
import unnamed.LoginEvent;
import unnamed.ReconnectEvent;
import unnamed.ReloadEvent;
import unnamed.ResponseCallback;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.UmengConfigChangeEvent;
import unnamed.RemoteConfig;
import unnamed.UiUtils;

/**
 * The fields are filled once in onEnter and reused by every later call, so none of them may be
 * read before onEnter has run.
 */
public class UserMainFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout userInfoLayout;
    private RelativeLayout featuresLayout;
    private RelativeLayout winLayout;
    private RelativeLayout giftLayout;
    private RelativeLayout postHistoryLayout;
    private RelativeLayout mallLayout;
    private LinearLayout loginHintLayout;
    private LinearLayout userStatsLayout;

    private Button mineButton;

    private ImageView topBarImage;
    private CircleImageView avatarImage;
    private TextView prideText;
    private TextView upReceivedText;
    private TextView nameText;
    private TextView descText;
    private TextView giftAmountText;
    private TextView viewCountText;
    private TextView winCoinsText;
    private ImageView prideMedalImage;
    private ImageView upMedalImage;

    /**
     * The list hosts both the header view and the group sections, so header rows and group rows
     * scroll together.
     */
    private ExpandableListView groupListView;
    private GroupExpandableAdapter groupAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_main;
    }

    @Override
    public void onEnter() {
        setTitleText(R.string.user_main);
        // The top-right image belongs to the fragment layout, not the header, and it only gets its
        // icon outside the channel flagged by the local config store.
        topBarImage = (ImageView) getView().findViewById(R.id.image_top_right);
        if(!appComponent().localConfigStore().isVivoChannel()) {
            topBarImage.setImageResource(R.drawable.module_win_top_set);
        }

        // The header is inflated with no parent and is not attached, so it becomes part of the
        // screen only through addHeaderView below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_user_header, null, false);
        userInfoLayout = (RelativeLayout) view.findViewById(R.id.relative_header);
        featuresLayout = (RelativeLayout) view.findViewById(R.id.relative_features);
        winLayout = (RelativeLayout) view.findViewById(R.id.relative_win);
        giftLayout = (RelativeLayout) view.findViewById(R.id.relative_gift);
        postHistoryLayout = (RelativeLayout) view.findViewById(R.id.relative_post_history);
        mallLayout = (RelativeLayout) view.findViewById(R.id.relative_mall);

        loginHintLayout = (LinearLayout) view.findViewById(R.id.linear_login_hint);
        userStatsLayout = (LinearLayout) view.findViewById(R.id.linear_user_stats);

        avatarImage = (CircleImageView) view.findViewById(R.id.img_logo);
        prideText = (TextView) view.findViewById(R.id.txt_prise);
        upReceivedText = (TextView) view.findViewById(R.id.txt_up);
        nameText = (TextView) view.findViewById(R.id.txt_name);
        descText = (TextView) view.findViewById(R.id.txt_desc);
        giftAmountText = (TextView) view.findViewById(R.id.txt_gift_number);
        viewCountText = (TextView) view.findViewById(R.id.txt_view_number);
        winCoinsText = (TextView) view.findViewById(R.id.txt_win_number);
        mineButton = (Button) view.findViewById(R.id.btn_go_mine);

        prideMedalImage = (ImageView) view.findViewById(R.id.img_prise_medal);
        upMedalImage = (ImageView) view.findViewById(R.id.img_up_medal);

        groupListView = (ExpandableListView) getView().findViewById(R.id.listview_content);
        // The header is added before setAdapter, because older Android versions of ListView refuse
        // headers added after an adapter is set.
        groupListView.addHeaderView(view);

        // Tapping a group row in the adapter opens that group's index page through openGroup.
        groupAdapter = new GroupExpandableAdapter(getActivity(), group -> openGroup(group));
        groupListView.setAdapter(groupAdapter);
    }

    private void openGroup(PBGroup group) {
        Navigator.openGroupIndex(getActivity(),group);
    }

    @Override
    public void onExit() {
        userInfoLayout.setOnClickListener(this);
        featuresLayout.setOnClickListener(this);
        winLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        postHistoryLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        mineButton.setOnClickListener(this);

        // The listener follows the same channel check as onEnter, so the image only responds where
        // it has an icon.
        if(!appComponent().localConfigStore().isVivoChannel()) {
            topBarImage.setOnClickListener(this);
        }
    }

    @Override
    public void onRelease() {
        // Entry visibility depends on remote config, not on login, so it is refreshed in both
        // branches.
        refreshEntries();
        if(appComponent().userSession().isLoggedIn()) {
            Logger.logDebug("start to init user data.");
            refreshUserInfo();
            // This does not fetch the user; it loads the cached group list, and the user comes
            // from the session in refreshUserInfo.
            requestUserInfo();
            topBarImage.setVisibility(View.VISIBLE);
        } else {
            Logger.logDebug("no login user.");
            topBarImage.setVisibility(View.GONE);
            // When logged out, the stats show literal zeros and the medals show default drawables,
            // so nothing from a previous user stays on screen.
            prideText.setText("0");
            upReceivedText.setText("0");
            ImageLoader.displayWithDefault(prideMedalImage, ImageLoader.getResourceUrl(R.drawable.ic_default_pride));
            ImageLoader.displayWithDefault(upMedalImage, ImageLoader.getResourceUrl(R.drawable.ic_default_up));
            loginHintLayout.setVisibility(View.VISIBLE);
            userStatsLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);

            winCoinsText.setText("0");
            giftAmountText.setText("0");
            viewCountText.setText("0");

            // Empty lists rather than null are passed, so the adapter reports zero sections and
            // the list shows only the header.
            groupAdapter.setGroupTitles(new ArrayList<String>());
            groupAdapter.setChildren(new ArrayList<List<GroupItem>>());
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the win, gift and mall rows from remote config. It is rerun on config-change
     * events, independent of login state.
     */
    private void refreshEntries() {
        winLayout.setVisibility(RemoteConfig.isSpecialChannel()?View.GONE:View.VISIBLE);
        // In the review version both gift and mall are hidden. Otherwise gift is shown, and mall
        // is shown only when the basic config's showWinMall flag, after NullSafe.toBoolean, is
        // true.
        if(RemoteConfig.isReviewVersion()) {
            giftLayout.setVisibility(View.GONE);
            mallLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);
            mallLayout.setVisibility(NullSafe.toBoolean(appComponent().configManager().getBasicConfig().showWinMall)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Draws the header from the session user. Callers check isLoggedIn first, because the user
     * proto is dereferenced without a null check.
     */
    private void refreshUserInfo() {
        loginHintLayout.setVisibility(View.GONE);
        userStatsLayout.setVisibility(View.VISIBLE);
        userInfoLayout.setVisibility(View.VISIBLE);

        PBWinUser user = appComponent().userSession().getCurrentUserProto();

        nameText.setText(user.userName);
        // A blank description is replaced by a fixed prompt asking the user to fill in a profile
        // text.
        descText.setText(StringUtils.isBlank(user.desc)?"你还没有填写个人简介":user.desc);
        // valueOrDefault shows "0" for a missing counter instead of an empty view.
        prideText.setText(FormatUtils.valueOrDefault(user.pride,"0"));
        upReceivedText.setText(FormatUtils.valueOrDefault(user.upReceived,"0"));
        winCoinsText.setText(FormatUtils.valueOrDefault(user.winCoins,"0"));
        giftAmountText.setText(FormatUtils.valueOrDefault(user.currentGiftTotalAmount,"0"));
        viewCountText.setText(FormatUtils.valueOrDefault(user.viewPostCount,"0"));

        ImageLoader.displayCover(user.avatar, avatarImage);
        List<PBMedalType> medalTypes = appComponent().configManager().getBasicConfig().medalTypes;
        // The medal loop is skipped when both medal ids are 0. Otherwise each configured medal
        // type is compared with both ids. For example, with prideMedal 2 and upMedal 0, the type-2
        // entry sets the pride image, and a type-0 entry, if one exists, would set the up image.
        if(NullSafe.toInt(user.prideMedal)!=0 || NullSafe.toInt(user.upMedal)!=0) {
            for(PBMedalType type:medalTypes) {
                if(type.type == NullSafe.toInt(user.prideMedal)) {
                    ImageLoader.displayWithDefault(prideMedalImage,type.image);
                }
                if(type.type == NullSafe.toInt(user.upMedal)) {
                    ImageLoader.displayWithDefault(upMedalImage,type.image);
                }
            }
        }
    }

    /**
     * Moves the cache read off the UI thread, because the group cache is read synchronously.
     */
    private void requestUserInfo() {
        RxThreadUtils.runOnIO(() -> loadLocalGroups());
    }

    /**
     * Runs on the IO thread. The result is posted back to the UI thread, because
     * handleGroupsResponse touches views.
     */
    private void loadLocalGroups() {
        PBGetUserGroupRsp rsp = appComponent().groupCache().getCachedUserGroups();
        Logger.logDebug("local rsp:%s",rsp);
        RxThreadUtils.runOnUi(() -> handleGroupsResponse(rsp));
    }

    private void handleGroupsResponse(PBGetUserGroupRsp rsp) {
        // The fragment can be detached by the time the UI task runs, so a null activity ends the
        // call before any view or host access.
        if(getActivity() == null) {
            return;
        }
        // A null response means nothing is cached. The list keeps what it showed, but the host is
        // still asked to sync groups.
        if(rsp != null) {
            refreshGroups(rsp);
        }
        ((HomeActivity)getActivity()).syncGroups();
    }

    /**
     * Fetches the user from the server, stores it in the session and redraws the header. A null
     * model is ignored, and only onSuccess is overridden, so failures fall to ResponseCallback's
     * own handling.
     */
    private void syncUser() {
        Logger.logDebug("try to syncUser");
        appComponent().userApi().syncUser(new ResponseCallback<PBWinUser>() {

            @Override
            public void onSuccess(PBWinUser model, int rspCode, String errorMsg) {
                if(model != null) {
                    appComponent().userSession().storeUser(model);
                    Logger.logDebug("storeUser success:%s",model);
                    refreshUserInfo();
                }
            }
        });
    }


    /**
     * Rebuilds the sections from a group response: own groups first, followed groups second, and
     * an empty list is left out. So with only followed groups, the adapter has a single section at
     * index 0. Called from handleGroupsResponse and public for other callers.
     */
    public void refreshGroups(PBGetUserGroupRsp rsp) {
        Logger.logDebug("refreshGroups list");
        List<GroupItem> followGroups = GroupItem.wrapGroups(rsp.joinGroups);
        List<GroupItem> ownGroups = GroupItem.wrapGroups(rsp.ownGroups);
        List<String> groupTitles = new ArrayList<>();
        List<List<GroupItem>> groupLists = new ArrayList<>();
        if(ownGroups.size() > 0) {
            groupTitles.add("我创建的群");
            groupLists.add(ownGroups);
        }
        if(followGroups.size() > 0) {
            groupTitles.add("我关注的群");
            groupLists.add(followGroups);
        }
        groupAdapter.setGroupTitles(groupTitles);
        groupAdapter.setChildren(groupLists);
        groupAdapter.notifyDataSetChanged();
        // Every section is expanded and header clicks are consumed, so the sections cannot be
        // collapsed. With no groups, the click listener is left unchanged.
        if(groupLists.size() > 0) {
            for(int i=0;i<groupAdapter.getGroupCount();i++) {
                groupListView.expandGroup(i);
            }
            groupListView.setOnGroupClickListener(UserMainFragment::consumeGroupClick);
        }
    }

    // Consumes clicks on group headers so the groups stay expanded.
    private static boolean consumeGroupClick(ExpandableListView parent, View view, int groupPosition,
                                             long id) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The profile and features rows open directly, while the win, gift,
        // mall and mine entries go through openPageIfLoggedIn with a page key.
        switch (v.getId()) {
            case R.id.relative_header:
                Navigator.startActivity(getActivity(), InformationActivity.class);
                break;
            case R.id.relative_features:
                Navigator.startActivity(getActivity(), FeaturesSetActivity.class);
                break;
            case R.id.relative_win:
                UiUtils.openPageIfLoggedIn("Win");
                break;
            case R.id.relative_gift:
                UiUtils.openPageIfLoggedIn("Gift");
                break;
            case R.id.relative_post_history:
                Navigator.startActivityIfLoggedIn(getActivity(), PostHistoryActivity.class, null);
                break;
            case R.id.relative_mall:
                UiUtils.openPageIfLoggedIn("Mall");
                break;
            case R.id.btn_go_mine:
                UiUtils.openPageIfLoggedIn("Mine");
                break;
            case R.id.image_top_right:
                Navigator.openPage(getActivity(), "");
                break;
        }
    }

    /**
     * Redraws for both login and logout. The memory cache is cleared only on logout, after
     * onRelease has reset the screen.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        onRelease();
        if(!event.isLogin) {
            MemoryCache.clear();
        }
    }

    /**
     * MallActivity posts ReconnectEvent after storing a reduced coin balance, so rerunning
     * onRelease here shows the new count.
     */
    @Subscribe
    public void onWinCoinsChangeEvent(ReconnectEvent event) {
        onRelease();
    }

    /**
     * Redraws only the header from the session user and leaves the group list as it is.
     */
    @Subscribe
    public void onUserUpdateEvent(ReloadEvent event) {
        if(appComponent().userSession().isLoggedIn()) {
            refreshUserInfo();
        }
    }

    /**
     * A config change can only alter which entry rows are visible, so only refreshEntries runs.
     */
    @Subscribe
    public void onUmengConfigChangeEvent(UmengConfigChangeEvent event) {
        refreshEntries();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, groups are synced through the host activity and
        // the user is re-fetched from the server.
        if(hidden == false) {
            ((HomeActivity)getActivity()).syncGroups();
            syncUser();
        }
    }
}
