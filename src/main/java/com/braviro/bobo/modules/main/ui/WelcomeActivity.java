package com.braviro.bobo.modules.main.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.common.autoannotation.Layout;
import com.bumptech.glide.Glide;

import unnamed.CameraStoragePermissions;
import unnamed.DeviceUtils;
import unnamed.SplashInfo;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.WelcomeBinding;
import unnamed.WelcomePermissionConsumer;
import unnamed.WelcomeClickListener;
import unnamed.WelcomeInitRunnable;
import unnamed.WelcomeNavigateRunnable;
import unnamed.WelcomeResultConsumer;
import unnamed.WelcomeStartRunnable;

/**
 * Splash screen (the launcher). Asks for storage, sets up the shared objects on a background
 * thread, shows the splash ad when the config has one, then opens the guide on first launch or
 * the home screen otherwise, no sooner than 1.3 s after start.
 */
@Layout(R.layout.activity_welcome)
public class WelcomeActivity extends BaseBDActivity<WelcomeBinding> {

    private static final long SPLASH_WAIT_TIME = 1300;
    private long startTime;
    private SplashInfo splashInfo;

    // Static bridges for the callback classes in unnamed (WelcomePermissionConsumer, ...).
    public static void handlePermissionResult(WelcomeActivity activity, boolean granted) {
        activity.onPermissionResult(granted);
    }

    public static void handleClick(WelcomeActivity activity, View view) {
        activity.openSplashTarget();
    }

    public static void runInit(WelcomeActivity activity) {
        activity.initApp();
    }

    public static void handleResult(WelcomeActivity activity, Object result) {
        activity.showSplash((SplashInfo) result);
    }

    public static void runStart(WelcomeActivity activity) {
        activity.waitAndNavigate();
    }

    public static void runNavigate(WelcomeActivity activity) {
        activity.navigateNext();
    }

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        // The wait counts from here, so the setup time is part of the 1.3 s.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void loadData() {
        getBinding().logoImage.setOnClickListener(WelcomeClickListener.create(this));
        // Denied: the helper shows its dialog and the app does not go on.
        CameraStoragePermissions.requestStoragePermission(WelcomePermissionConsumer.create(this));
    }

    @Override
    public void releaseResources() {
        RxThreadUtils.fromSupplier(appComponent().configManager()::getSplashInfo)
                .compose(RxThreadUtils.<SplashInfo>ioToMainThread())
                .compose(this.<SplashInfo>bindLifecycle())
                .subscribe(WelcomeResultConsumer.create(this));
    }

    private void onPermissionResult(boolean granted) {
        if (granted) {
            RxThreadUtils.runOnIO(WelcomeInitRunnable.create(this), bindLifecycle());
        }
    }

    // Runs on an IO thread: builds the objects the first screens use before they are shown.
    private void initApp() {
        appComponent().configManager().getConfig();
        appComponent().userSession();
        appComponent().localConfigStore();
        RxThreadUtils.runOnUi(WelcomeStartRunnable.create(this), bindLifecycle());
    }

    private void showSplash(SplashInfo info) {
        splashInfo = info;
        if (info != null && !TextUtils.isEmpty(info.getImageUrl())) {
            Glide.with(this).load(info.getImageUrl()).into(getBinding().logoImage);
        }
    }

    private void waitAndNavigate() {
        // If setup took 400 ms, navigation waits the remaining 900 ms; at 1300 ms or more it runs
        // at once.
        long timeSpan = System.currentTimeMillis() - startTime;
        if (timeSpan >= SPLASH_WAIT_TIME) {
            navigateNext();
            return;
        }
        ThreadUtils.getMainHandler().postDelayed(WelcomeNavigateRunnable.create(this), SPLASH_WAIT_TIME - timeSpan);
    }

    private void navigateNext() {
        if (isFinishing()) {
            return;
        }
        boolean firstLaunch = !appComponent().configManager().isGuideShown();
        startActivity(new Intent(this, firstLaunch ? GuideActivity.class : HomeActivity.class));
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    // A tap on the splash ad goes on at once and opens the ad's page above the next screen.
    private void openSplashTarget() {
        if (splashInfo == null || TextUtils.isEmpty(splashInfo.getTargetUrl()) || isFinishing()) {
            return;
        }
        navigateNext();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("KEY_LIVE_MATCH_AD_URL", splashInfo.getTargetUrl());
        startActivity(intent);
    }
}
