/*
 * A splash screen that shows an image, initialises shared components on a background thread, then
 * moves to the guide on first launch or to home otherwise. initData loads the image and records
 * startTime, and initApp then runs in the background. At its end initApp posts waitAndNavigate,
 * which extends the wait until at least 1300 ms have passed since startTime before navigating.
 * When a user exists, the unread count is also requested, stored in AppContext and announced with
 * a LoadTypeEvent(2).
 */
package com.braviro.bobo.modules;

import android.Manifest;
import android.widget.ImageView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.common.activity.BaseActivity;
import com.braviro.bobo.protocol.message.PBGetUserStatisticRsq;
import com.qiniu.R;

import unnamed.ActivityNavigator;
import unnamed.Analytics;
import unnamed.AnalyticsInitializer;
import unnamed.ApiCallback;
import unnamed.ChannelUtils;
import unnamed.EmptyCheckUtils;
import unnamed.EventHelper;
import unnamed.ImageDisplayOptions;
import unnamed.LoadTypeEvent;
import unnamed.LogUtils;
import unnamed.NumberUtils;
import unnamed.PermissionUtils;
import unnamed.PushInitializer;
import unnamed.ShareInitializer;
import unnamed.SplashImageUrl;
import unnamed.StatusBarUtils;
import unnamed.TaskScheduler;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WelcomeActivity extends BaseActivity {

    /**
     * Minimum time in milliseconds the splash stays up, counted from recordStartTime.
     */
    private static final long SPLASH_WAIT_TIME = 1300;
    private ImageView splashImage;
    private long startTime;

    @Override
    public void beforeInitView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setColor(this, 0);
        setContentView(2130968607);
    }

    @Override
    public void initView() {
        splashImage = (ImageView) findViewById(R.id.iv_splash);
    }

    @Override
    public void initListener() {
        // Do nothing.
    }

    @Override
    public void initData() {
        loadSplashImage();
        recordStartTime();
    }

    private void loadSplashImage() {
        String imageUrl = SplashImageUrl.get();
        // The remote image is used only when a URL is set and storage write permission is granted;
        // otherwise the bundled drawable is shown.
        if (EmptyCheckUtils.isNotEmpty(imageUrl) && PermissionUtils.hasPermissions(getActivity().getApplicationContext(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            ImageLoader.getInstance().displayImage(imageUrl, splashImage, ImageDisplayOptions.DEFAULT);
        } else {
            ImageLoader.getInstance().displayImage("drawable://2130903046",
                    splashImage, ImageDisplayOptions.DEFAULT);
        }
    }

    private void recordStartTime() {
        // startTime must be set before initApp runs, because waitAndNavigate measures the elapsed
        // time from it.
        startTime = System.currentTimeMillis();
        TaskScheduler.runInBackground(this::initApp);
    }

    // Init some components
    private void initApp() {
        PushInitializer.init();
        ShareInitializer.init();
        AnalyticsInitializer.init();
        Analytics.init(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel());

        // The return values are discarded; these getters are called for their side effects, here
        // on the background thread.
        appComponent().httpClient();
        appComponent().userManager();
        appComponent().groupManager();
        appComponent().appSettings();
        appComponent().configManager();
        appComponent().matchManager();
        appComponent().liveManager();
        appComponent().messageManager();
        appComponent().noticeManager();
        appComponent().friendManager();
        appComponent().cacheManager();
        appComponent().database();

        requestUserMission();

        // Set the system last delay task
        TaskScheduler.post(this::waitAndNavigate, bindToLifeCycle());
    }



    private void waitAndNavigate() {
        long timeSpan = System.currentTimeMillis() - startTime;

        // For example, if initApp took 500 ms, navigation waits 800 ms more; if it took 1500 ms,
        // navigation happens at once.
        if (timeSpan >= SPLASH_WAIT_TIME) {
            navigateNext();
            return;
        }

        TaskScheduler.postDelayed(this::navigateNext, SPLASH_WAIT_TIME - timeSpan,
                bindToLifeCycle());
    }


    private void navigateNext() {
        // isFirstLaunch selects the onboarding guide; this screen finishes in either branch.
        if (appComponent().appSettings().isFirstLaunch()) {
            openGuide();
        } else {
            openHome();
        }
    }


    private void openGuide() {
        ActivityNavigator.start(this, GuideActivity.class);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        finish();
    }


    private void openHome() {
        ActivityNavigator.start(this, HomeActivity.class);
        overridePendingTransition(android.R.anim.fade_in, 2131034146);
        finish();
    }





    private void requestUserMission() {
        if (appComponent().userManager().hasUser()) {
            LogUtils.debug("mUserMission:%s", appComponent().userMission());
            appComponent().userMission().getUserStatistic(appComponent().userManager().getUserId(), createMissionCallback());

        }
    }

    /**
     * Static, so the anonymous callback holds no reference to this short-lived activity; it only
     * updates AppContext and posts an event.
     */
    private static ApiCallback<PBGetUserStatisticRsq> createMissionCallback() {
        return new ApiCallback<PBGetUserStatisticRsq>() {
            @Override
            public void onSuccess(PBGetUserStatisticRsq statisticRsq, int resultCode, String errorMessage) {
                AppContext.unreadCount = NumberUtils.toInt(statisticRsq.totalUnreadNotice);
                // HomeActivity.updateNum treats load type 2 as redraw-only, since only type 1
                // triggers a new statistic request there.
                EventHelper.post(new LoadTypeEvent(2));
            }
        };
    }
}
