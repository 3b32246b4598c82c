/*
 * Hosts the main screen's five bottom tabs, swapping a fragment into layout_content for each one
 * and keeping AppContext.mainChannelType in step: 1 for messages, 2 for the other tabs, 0 while
 * paused. Startup work runs in releaseResources, which selects the live tab, schedules a user sync
 * and an update check, checks the app signature, handles a deep link and may show a shutdown
 * notice that opens WebViewActivity. Event-bus subscribers drive the unread badge, DNS refresh on
 * reconnection and group syncing. A repeating timer started in initAdapter schedules DNS
 * pre-resolution, and onDestroy stops it together with any pending group request.
 */
package com.braviro.bobo.modules.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.modules.kingpan.activity.home.KingPanHomeFragment;
import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;
import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;
import com.braviro.bobo.modules.user.activity.main.UserMainFragment;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;

import java.util.concurrent.TimeUnit;

import unnamed.MessageNumEvent;
import unnamed.Navigator;
import unnamed.ActivityStack;
import unnamed.BackgroundRunnable;
import unnamed.BackgroundTaskRunnable;
import unnamed.DeepLinkHandler;
import unnamed.DeviceUtils;
import unnamed.EventTracker;
import unnamed.GroupChangeEvent;
import unnamed.GroupEvent;
import unnamed.GroupRefreshEvent;
import unnamed.GroupSyncEvent;
import unnamed.GroupUpdateEvent;
import unnamed.HomeStatisticsContract;
import unnamed.HomeStatisticsPresenter;
import unnamed.MessageTab;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.MainActivityBinding;
import unnamed.CoreDialog;
import unnamed.NetworkChangeEvent;
import unnamed.RequestCanceller;
import unnamed.ResponseCallback;
import unnamed.StringArrayUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.RemoteConfig;
import unnamed.ViewUtils;
import unnamed.UiUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;
import rx.Subscription;

@Layout(R.layout.activity_main)
public class HomeActivity extends BaseBDFragmentActivity<MainActivityBinding> implements View.OnClickListener, HomeStatisticsContract.HomeStatisticsListener {

    /**
     * Handle to the repeating DNS pre-resolve timer; startPolling replaces it and cancelPolling
     * stops it.
     */
    private Subscription syncSubscription;
    /**
     * Built with this activity as its listener, so its onFinished callback lands in this class and
     * redraws the badge.
     */
    private HomeStatisticsPresenter messageHelper;
    /**
     * Tracks the in-flight group request under a fixed tag so onDestroy can cancel it.
     */
    private RequestCanceller groupRequest = new RequestCanceller("Home_GET_USER_GROUP");

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        messageHelper = new HomeStatisticsPresenter(this);
        startPolling();
        // frameLayout6 is hidden under RemoteConfig.isVivo(), the same condition under which
        // onClick skips the radioButton4 fragment.
        if (RemoteConfig.isVivo()) {
            getBinding().frameLayout6.setVisibility(View.GONE);
        } else {
            getBinding().frameLayout6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        // All five tabs share this one listener; onClick picks the fragment by view id.
        getBinding().radioButton3.setOnClickListener(this);
        getBinding().radioButton2.setOnClickListener(this);
        getBinding().radioButton4.setOnClickListener(this);
        getBinding().radioButton1.setOnClickListener(this);
        getBinding().radioButton5.setOnClickListener(this);
    }

    /**
     * 切换fragment
     */
    @Override
    public void onClick(View v) {
        // onClick is also called directly from releaseResources and onNewIntent, so the checked
        // state follows those switches as well.
        if (v instanceof RadioButton) {
            checkTab((RadioButton) v);
        }
        switch (v.getId()) {
            case R.id.radioButton3:
                // Only the message tab uses channel type 1, and onResume restores the same value
                // when this fragment is still on screen.
                AppContext.mainChannelType = 1;
                addFragment(R.id.layout_content, MessageMainFragment.class);
                EventTracker.onEvent("main_tab_message");
                break;

            case R.id.radioButton2:
                AppContext.mainChannelType = 2;
                addFragment(R.id.layout_content, LiveMainMatchFragment.class);
                EventTracker.onEvent("main_tab_live");
                break;

            case R.id.radioButton4:
                // When isVivo is true this tab changes neither the channel type nor the fragment.
                if (!RemoteConfig.isVivo()) {
                    AppContext.mainChannelType = 2;
                    addFragment(R.id.layout_content, KingPanHomeFragment.class);
                }
                break;

            case R.id.radioButton1:
                AppContext.mainChannelType = 2;
                addFragment(R.id.layout_content, GroupsMainFragment.class);
                break;

            case R.id.radioButton5:
                AppContext.mainChannelType = 2;
                addFragment(R.id.layout_content, UserMainFragment.class);
                break;
        }
    }

    @Override
    public void releaseResources() {
        // 默认选中的tab
        onClick(getBinding().radioButton2);
        //延时请求
        RxThreadUtils.postDelay(this::loadUserData, 2000, bindLifecycle());
        // Staggered start: user data loads at 2 s and the startup check runs at 3.5 s. Both are
        // posted with bindLifecycle().
        RxThreadUtils.postDelay(this::runStartupCheck, 3500, bindLifecycle());

        // When checkSignature2 fails for the given value, a toast asks the user to reinstall and
        // BackgroundRunnable is posted 3 s later, bound to the lifecycle.
        if (!DeviceUtils.checkSignature2(this, "906aa551")) {
            ToastUtils.showBottomToast("请卸载后从官网安装");
            RxThreadUtils.postDelay(BackgroundRunnable.getInstance(), 3000, bindLifecycle());
        }

        DeepLinkHandler.handleLaunchIntent(this);

        // Default notice text, replaced by the config's homeNoticeContent when that is non-empty.
        String noticeContent = "感谢你对示例app一直以来的支持，因业务发展需要，示例app将于2020年8月1日起停止运营，建议您使用示例公司旗下的另一款app“示例新app”：体验更好、高手更多、数据更快更全；您的权益会继续得到有效而安全的保障，再次感谢您对示例app和示例公司的支持！";

        // The notice dialog appears only while iOSHasReviewingVersion is false; its button leads
        // to onNoticeClicked.
        if (!appComponent().configManager().getConfig().iOSHasReviewingVersion) {
            Logger.logDebug("进入弹窗提示");
            if (StringUtils.isNotEmpty(appComponent().configManager().getConfig().homeNoticeContent))
                noticeContent = appComponent().configManager().getConfig().homeNoticeContent;
            new CoreDialog.CoreDialogBuilder(this)
                    .setTitle("停运公告")
                    .setMessage(noticeContent)
                    .setPositiveButton("查看", this::onNoticeClicked)
                    .create().show();
        }
    }

    /**
     * Runs at the 2 s mark; the user sync happens only when logged in, but the basic config
     * request is sent either way.
     */
    private void loadUserData() {

        syncUser();

        appComponent().configManager().requestBasicConfig();
    }

    private void runStartupCheck() {
        // The update check is bound to the activity lifecycle, like the delayed post that calls
        // this method.
        appComponent().updater().checkUpdate(this, bindLifecycle());
    }

    private void onNoticeClicked(DialogInterface dialog, int which) {
        dialog.dismiss();

        String url = appComponent().configManager().getConfig().homeNoticeUrl;
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", "停运公告");
        // When homeNoticeUrl is empty a fixed fallback page is used; both extras use the keys that
        // WebViewActivity reads.
        intent.putExtra("KEY_LIVE_MATCH_AD_URL", !StringArrayUtil.isNotEmpty(url) ? "http://www.company.example/withdrawal/" : url);
        Navigator.launch(this, intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logDebug("onNewIntent, activity count:%s, current:%s", ActivityStack.getActivityCount(),
                getClass().getSimpleName());
        // -1 when the extra is absent; any code other than Mine or Live leaves the current tab as
        // it is.
        int showFragment = intent.getIntExtra("KEY_FRAGMENT_SHOW", -1);
        if (showFragment == MessageTab.Mine.getCode()) {
            onClick(getBinding().radioButton5);
        } else if (showFragment == MessageTab.Live.getCode()) {
            onClick(getBinding().radioButton2);
        }
    }

    private void initNum() {
        Logger.logDebug("initNum draw:%s", AppContext.messageNum);
        // The badge shows only for a positive count with a logged-in user: messageNum 3 shows "3",
        // while 0 or a logged-out user hides it.
        if (AppContext.messageNum > 0 && appComponent().userSession().isLoggedIn()) {
            getBinding().titleText.setText(String.format("%s", AppContext.messageNum));
            getBinding().titleText.setVisibility(View.VISIBLE);
        } else {
            getBinding().titleText.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onMessageNumEvent(MessageNumEvent event) {
        Logger.logDebug("call onMessageNumEvent(): event = [%s]", event);
        // loadType 1 with a logged-in user fetches fresh statistics, whose onFinished callback
        // redraws the badge; any other event redraws at once from the current
        // AppContext.messageNum.
        if (event.loadType == 1 && appComponent().userSession().isLoggedIn()) {
            messageHelper.requestStatistic();
        } else {
            initNum();
        }
    }

    @Override
    public void onFinished() {
        initNum();
    }

    /**
     * 设置底部tab选中状态
     */
    private void checkTab(RadioButton checkBox) {
        // Clears all five buttons before checking the given one, so exactly one tab stays checked.
        getBinding().radioButton3.setChecked(false);
        getBinding().radioButton2.setChecked(false);
        getBinding().radioButton4.setChecked(false);
        getBinding().radioButton1.setChecked(false);
        getBinding().radioButton5.setChecked(false);
        checkBox.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it first asks for confirmation in a dialog.
        new CoreDialog.CoreDialogBuilder(this)
                .setMessage(String.format("是否退出%s?", ViewUtils.getString(R.string.app_name)))
                .setPositiveListener(HomeActivity::onExitConfirmed)
                .create().show();
    }

    /**
     * Uses no instance state: it shuts down the socket client, closes the dialog and posts
     * BackgroundTaskRunnable 150 ms later.
     */
    private static void onExitConfirmed(DialogInterface dialog, int which) {
        appComponent().socketClient().shutDown();
        dialog.dismiss();
        RxThreadUtils.postDelay(BackgroundTaskRunnable.getInstance(), 150);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause set the channel type to 0, so on return it is rebuilt from the fragment actually
        // shown.
        if (getCurrentFragment() != null && getCurrentFragment().getClass() == MessageMainFragment.class) {
            AppContext.mainChannelType = 1;
        } else {
            AppContext.mainChannelType = 2;
        }

        initNum();

        // The socket reconnects only when its URL has changed.
        AppContext.component().socketClient().reconnectIfUrlChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 0 marks the main screen as not in the foreground.
        AppContext.mainChannelType = 0;
    }

    private void startPolling() {
        // Cancelling first stops repeated calls from leaving two timers running; the first tick
        // comes one full interval after subscribing, so an interval of 60 fires at 60 s, 120 s and
        // so on.
        cancelPolling();
        // Ticks every RemoteConfig.getRefreshInterval() seconds. Errors are only logged.
        syncSubscription = Observable.interval(RemoteConfig.getRefreshInterval(),
                TimeUnit.SECONDS).subscribe(HomeActivity::onPollTick, HomeActivity::onPollError);
    }

    private static void onPollTick(Long tick) {
        appComponent().dnsHelper().schedulePreResolve();
    }

    private static void onPollError(Throwable error) {
        Logger.logError(error, "execution occurs error:" + error);
    }

    private void cancelPolling() {
        // Does nothing when no timer was started or it is already unsubscribed.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        // Disconnect events are ignored; DNS is refreshed only when the network comes back.
        if (networkChangeEvent.isConnected()) {
            appComponent().dnsHelper().onNetworkChanged();
        }
    }

    public void syncGroups() {
        Logger.logDebug("start to syncGroups.");
        // A logged-out user triggers no request, so the user tab keeps whatever groups it already
        // shows.
        if (appComponent().userSession().isLoggedIn()) {
            // Tracked under groupRequest. The save runs on an IO thread (RxThreadUtils.runOnIO), and the
            // user tab is refreshed only if findFragment returns it.
            groupRequest.track(appComponent().userApi().getUserGroup(appComponent().userSession().getUserId(), new ResponseCallback<PBGetUserGroupRsp>() {
                @Override
                public void onSuccess(PBGetUserGroupRsp rsp, int code, String msg) {
                    Logger.logDebug("getUserGroup:%s", rsp);
                    RxThreadUtils.runOnIO(() -> appComponent().groupCache().saveUserGroups(rsp));
                    UserMainFragment userFragment = findFragment(UserMainFragment.class);
                    if (userFragment != null) {
                        userFragment.refreshGroups(rsp);
                    }
                }
            }));
        }
    }

    private void syncUser() {
        Logger.logDebug("try to syncUser is has User: %s", appComponent().userSession().isLoggedIn());
        // On success the user is stored and the push manager is told of the login; of the errors,
        // only the login-at-another-device code is handled, through UiUtils.onLoginElsewhere.
        if (appComponent().userSession().isLoggedIn()) {
            appComponent().userApi().syncUser(new ResponseCallback<PBWinUser>() {
                @Override
                public void onSuccess(PBWinUser pbWinUser, int code, String msg) {
                    Logger.logDebug("callback_success winuser:%s", pbWinUser);
                    appComponent().userSession().storeUser(pbWinUser);
                    appComponent().miPushManager().onUserLogin();
                }

                @Override
                public void onError(PBWinUser pbWinUser, int code, String msg) {
                    if (code == TVError.USER_LOGIN_AT_OTHER_DEVICE.getValue()) {
                        UiUtils.onLoginElsewhere(HomeActivity.class);
                    }
                }
            });
        }
    }

    /**
     * This and the four subscribers below each run the same full syncGroups for their own group
     * event type.
     */
    @Subscribe
    public void onCreatedGroupEvent(GroupEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onJoinGroupEvent(GroupRefreshEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onQuitGroupEvent(GroupSyncEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent event) {
        syncGroups();
    }

    @Subscribe
    public void onGroupRelationChangeEvent(GroupUpdateEvent event) {
        syncGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // App-wide hot data is cleared before the polling timer and the group request are stopped.
        AppContext.myApp().clearHotData();
        // Stops the polling timer and the pending group request together with the activity.
        cancelPolling();
        groupRequest.cancel();
    }

}
