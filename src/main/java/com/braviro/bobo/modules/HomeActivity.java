/*
 * Main screen with four radio tabs that swap fragments into one content container, keeping
 * AppContext.pageState in step with what is showing (1 for messages, 2 for the other tabs, 0 while
 * paused). initData opens the live tab, schedules user and app-data refreshes, runs the signature
 * check and routes any deep link. EventBus subscribers handle unread-count and group events. Group
 * events call syncGroups, whose UserGroupsCallback caches the groups on a background thread and
 * pushes them to GroupFragment. Back press asks for confirmation, closes the session and starts
 * ExitActivity.
 */
package com.braviro.bobo.modules;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.modules.common.activity.BaseFragmentActivity;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.protocol.message.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.message.PBGetUserStatisticRsq;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.model.PBWinUser;

import unnamed.ActivityStack;
import unnamed.ActivityNavigator;
import unnamed.AlertDialogBuilder;
import unnamed.Analytics;
import unnamed.ApiCallback;
import unnamed.AppInitializer;
import unnamed.DiscoverFragment;
import unnamed.FragmentTab;
import unnamed.GroupChangeEvent;
import unnamed.GroupCreatedEvent;
import unnamed.GroupFragment;
import unnamed.GroupRelationChangeEvent;
import unnamed.JoinGroupEvent;
import unnamed.LiveFragment;
import unnamed.LiveMatchType;
import unnamed.LoadTypeEvent;
import unnamed.LogUtils;
import unnamed.LoginConflictHandler;
import unnamed.MessageFragment;
import unnamed.NetworkChangeEvent;
import unnamed.NumberUtils;
import unnamed.QuitGroupEvent;
import unnamed.ResourceUtils;
import unnamed.StatusBarUtils;
import unnamed.TaskScheduler;
import unnamed.ToastUtils;
import unnamed.UserGroupTask;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Delay in milliseconds (2000) before refreshUserData runs after initData.
     */
    private static final int PAGE_INTERVAL_TIME_SHORT = 2 * 1000;

    /**
     * A single task instance for this activity; each syncGroups call passes its new request to its
     * bind method.
     */
    private UserGroupTask groupRequest = new UserGroupTask("Home_GET_USER_GROUP");

    private RadioButton tabMessage, tabLive, tabGames, tabMine;
    private TextView unreadBadge;

    @Override
    public void beforeInitView() {
        setContentView(2130968604);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void initView() {
        tabMessage = (RadioButton) findViewById(R.id.rb_tab_message);
        tabLive = (RadioButton) findViewById(R.id.rb_tab_live);
        tabGames = (RadioButton) findViewById(R.id.rb_tab_games);
        tabMine = (RadioButton) findViewById(R.id.rb_tab_mine);
        unreadBadge = (TextView) findViewById(R.id.mIdMessageNum);
    }

    @Override
    public void initListener() {
        tabMessage.setOnClickListener(this);
        tabLive.setOnClickListener(this);
        tabGames.setOnClickListener(this);
        tabMine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checks the clicked tab and clears the other three before the switch chooses its
        // fragment.
        if (v instanceof RadioButton) {
            selectTab((RadioButton) v);
        }

        switch (v.getId()) {
            case R.id.rb_tab_message:
                // pageState 1 marks the message tab and every other tab sets 2; onResume and
                // onPause keep the value in step afterwards.
                AppContext.pageState = 1;
                showFragment(R.id.fl_content, MessageFragment.class);
                Analytics.onEvent("main_tab_message");
                break;
            case R.id.rb_tab_live:
                AppContext.pageState = 2;
                showFragment(R.id.fl_content, LiveFragment.class);
                Analytics.onEvent("main_tab_live");
                break;
            case R.id.rb_tab_games:
                // The games and mine tabs log no analytics event.
                AppContext.pageState = 2;
                showFragment(R.id.fl_content, DiscoverFragment.class);
                break;
            case R.id.rb_tab_mine:
                AppContext.pageState = 2;
                showFragment(R.id.fl_content, GroupFragment.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Going through onClick checks the live tab, sets pageState and shows LiveFragment, so the
        // screen opens on the live tab.
        onClick(tabLive);
        TaskScheduler.postDelayed(this::refreshUserData, PAGE_INTERVAL_TIME_SHORT, bindToLifeCycle());
        // The work is staggered: user data runs at 2000 ms and app data at 3500 ms, both bound to
        // this activity's lifecycle.
        TaskScheduler.postDelayed(this::loadAppData, 3500L, bindToLifeCycle());
        // Exit after a while if the APK signature does not match
        if (!StatusBarUtils.checkSignature(this, "906aa551")) {
            ToastUtils.show("请卸载后从官网安装");
            // A toast asks the user to uninstall and reinstall from the official site, then
            // setupSdk runs 3000 ms later and calls AppInitializer.exit().
            TaskScheduler.postDelayed(HomeActivity::setupSdk, 3000, bindToLifeCycle());
        }
        // Runs on creation only, against the intent that created the activity; onNewIntent does
        // not route deep links again.
        handleDeepLink();
    }


    private void refreshUserData() {
        syncUser();
        appComponent().userInfoManager().refresh();
    }


    private void loadAppData() {
        appComponent().configManager().sync();
        appComponent().appDataManager().load(getActivity(), bindToLifeCycle());
    }


    private static void setupSdk() {
        AppInitializer.exit();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.debug("onNewIntent, activity count:%s, current:%s",
                ActivityStack.getActivityCount(), getClass().getSimpleName());
        // A missing extra defaults to -1 and changes nothing; only the Mine and Live values switch
        // tabs, and any other value leaves the current tab as it is.
        int index = intent.getIntExtra("KEY_FRAGMENT_SHOW", -1);
        if (index == FragmentTab.Mine.getValue()) {
            onClick(tabMine);
        } else if (index == FragmentTab.Live.getValue()) {
            onClick(tabLive);
        }
    }

    private void refreshUnreadBadge() {
        LogUtils.debug("initNum draw:%s", AppContext.unreadCount);
        LogUtils.debug("appComponent().userManager().hasUser():%s", appComponent().userManager().hasUser());
        // The badge shows only when the count is positive and a user is signed in; for example, a
        // count of 3 with no user still hides it.
        if (AppContext.unreadCount > 0 && appComponent().userManager().hasUser()) {
            unreadBadge.setText(AppContext.unreadCount + "");
            unreadBadge.setVisibility(View.VISIBLE);
            LogUtils.debug("show %s", AppContext.unreadCount);
        } else {
            LogUtils.debug("hide %s", AppContext.unreadCount);
            unreadBadge.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void updateNum(LoadTypeEvent loadTypeEvent) {
        LogUtils.debug("MessageService loadType:" + loadTypeEvent.loadType);
        // Only load type 1 with a signed-in user refetches the unread statistic; the badge is
        // redrawn at once with the current count and again when the response arrives.
        if(loadTypeEvent.loadType == 1 &&
                appComponent().userManager().hasUser()){
            appComponent().userMission().getUserStatistic(appComponent().userManager().getUserId(), new ApiCallback<PBGetUserStatisticRsq>() {
                @Override
                public void onSuccess(PBGetUserStatisticRsq rsq, int resultCode, String errorMessage) {
                    LogUtils.debug("PBGetUserStatisticRsq：" + rsq);
                    // totalUnreadNotice is converted with NumberUtils.toInt before it is stored in
                    // the shared AppContext.unreadCount.
                    AppContext.unreadCount = NumberUtils.toInt(rsq.totalUnreadNotice);
                    LogUtils.debug("initNum sync:%s", AppContext.unreadCount);
                    refreshUnreadBadge();
                }
            });
        }
        refreshUnreadBadge();
    }


    /*-------- 帮助方法 ---------*/


    private void selectTab(RadioButton tab) {
        tabMessage.setChecked(false);
        tabLive.setChecked(false);
        tabGames.setChecked(false);
        tabMine.setChecked(false);
        tab.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly, because super is not called; only the dialog's confirm
        // listener leads to an exit.
        new AlertDialogBuilder.Builder(this)
                .setMessage(String.format("是否退出%s?", ResourceUtils.getString(2131231149)))
                .setOnConfirmListener(this::onExitConfirmed)
                .build()
                .show();
    }


    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The session is closed before the dialog is dismissed, and ExitActivity is started 150 ms
        // later through the scheduler.
        appComponent().sessionManager().close();
        dialog.dismiss();
        TaskScheduler.postDelayed(this::exitApp, 150L);
    }


    private void exitApp() {
        ExitActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores pageState from the fragment actually shown, because onPause reset it to 0, then
        // redraws the badge with the latest count.
        if (getCurrentFragment().getClass() == MessageFragment.class) {
            AppContext.pageState = 1;
        } else {
            AppContext.pageState = 2;
        }
        refreshUnreadBadge();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.pageState = 0;
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
    }

    /*SYNC逻辑*/
    public void syncGroups() {
        LogUtils.debug("start to syncGroups.");
        // No request is made without a signed-in user. The response is handled by UserGroupsCallback.
        if (appComponent().userManager().hasUser()) {
            // The callback holds this activity so it can reach GroupFragment when the response
            // comes back.
            groupRequest.bind(appComponent().userMission().getUserGroups(appComponent().userManager().getUserId(), new UserGroupsCallback(this)));
        }
    }


    private void syncUser() {
        LogUtils.debug("try to syncUser");
        if (appComponent().userManager().hasUser()) {
            appComponent().userMission().fetchUser(new ApiCallback<PBWinUser>() {
                @Override
                public void onSuccess(PBWinUser winuser, int statusCode, String errorMessage) {
                    LogUtils.debug("callback_success winuser:%s", winuser);
                    appComponent().userManager().setUser(winuser);
                }

                @Override
                public void onFailure(PBWinUser winuser, int statusCode, String errorMessage) {
                    // Only the login-at-other-device status is acted on; any other failure is
                    // ignored.
                    if (statusCode == TVError.USER_LOGIN_AT_OTHER_DEVICE.getValue()) {
                        LoginConflictHandler.handle(HomeActivity.class);
                    }
                }
            });
        }
    }


    private void handleDeepLink() {
        Intent intent = getIntent();
        LogUtils.debug("getParams:%s", getIntent().getScheme());
        //deeplink跳转到赛事组页面
        Uri dataUri = intent.getData();
        if (dataUri != null) {
            // For example, ?action=goto_match&match_id=42 opens LiveGroupActivity for match 42
            // with the Groups match type. matchId is null when match_id is absent and is passed on
            // as it is, and any other action does nothing.
            String action = dataUri.getQueryParameter("action");
            String matchId = dataUri.getQueryParameter("match_id");
            if (action == null) {
                return;
            }
            switch (action) {
                //跳转到赛事组页面
                case "goto_match":
                    Intent divertIntent = new Intent(this, LiveGroupActivity.class);
                    divertIntent.putExtra("KEY_LIVE_MATCH", matchId);
                    divertIntent.putExtra("KEY_LIVE_MATCH_TYPE", LiveMatchType.Groups.getValue());
                    ActivityNavigator.start(this, divertIntent);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onCreatedGroupEvent(GroupCreatedEvent event) {
        // All five group events lead to the same full resync through syncGroups.
        syncGroups();
    }

    @Subscribe
    public void onJoinGroupEvent(JoinGroupEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onQuitGroupEvent(QuitGroupEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onGroupRelationChangeEvent(GroupRelationChangeEvent event) {
        syncGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().release();
    }

    /**
     * A static nested class, so it keeps only the explicit HomeActivity reference it is given.
     */
    static class UserGroupsCallback extends ApiCallback<PBGetUserGroupRsp> {
        final HomeActivity homeActivity;

        UserGroupsCallback(HomeActivity homeActivity) {
            super();
            this.homeActivity = homeActivity;
        }

        @Override
        public void onSuccess(PBGetUserGroupRsp rsp, int resultCode, String errorMessage) {
            LogUtils.debug("getUserGroup:" + rsp);
            // The cache write runs on a background thread while the fragment is updated on the
            // calling thread, so the two may finish in either order.
            TaskScheduler.runInBackground(() -> updateGroupCache(rsp));
            GroupFragment f = homeActivity.findFragment(GroupFragment.class);
            // If no GroupFragment is found, only the cache is updated.
            if (f != null) {
                f.updateGroups(rsp);
            }
        }

        private static void updateGroupCache(PBGetUserGroupRsp rsp) {
            HomeActivity.appComponent().groupManager().saveGroups(rsp);
        }
    }
}
