/*
 * Application subclass that sets up app-wide helpers in a fixed order when the process starts,
 * then defers service start-up and module set-up to main-thread handler posts and installs a
 * default uncaught-exception handler. It owns a partial wake lock that is held while the score
 * update service is started through startScoreService and dropped by stopScoreService. The static
 * flag scoreServiceRunning is shared state that guards against starting that service twice.
 * recycle tears down connections, stores and caches; clearHotData runs when an ExitEvent arrives.
 * The public static "Of" methods and handleUncaughtException let code outside the class reach the
 * private methods.
 */
package com.braviro.bobo;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import cn.sharesdk.framework.ShareSDK;

import com.braviro.bobo.audiolive.AudioLiveRecordService;
import com.braviro.bobo.commons.BaseApp;
import com.braviro.bobo.leveldb.internal.DB;
import com.braviro.bobo.modules.groupchat.socketio.ChatService;
import com.braviro.bobo.modules.live.service.ScoreUpdateService;
import com.braviro.bobo.modules.upload.ImgUploadService;

import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.StartServicesRunnable;
import unnamed.InitModulesRunnable;
import unnamed.UncaughtExceptionForwarder;
import unnamed.AudioPlayerManager;
import unnamed.AppDirs;
import unnamed.ExitEvent;
import unnamed.AppLifecycleTracker;
import unnamed.FileHelper;
import unnamed.ActivityBinder;
import unnamed.MainThreadHandler;
import unnamed.CacheManager;
import unnamed.Logger2;
import unnamed.ConnectionManager;
import unnamed.BackgroundTaskManager;
import unnamed.ServerAddressProvider;
import unnamed.StartupLoader;
import unnamed.CrashReport;
import unnamed.SettingsManager;
import unnamed.UserStore;
import unnamed.GroupStore;
import unnamed.ScoreStore;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FeatureSwitch;
import unnamed.BaseContextInstaller;

public class WinTVApplication extends BaseApp {

    /**
     * Casts whatever BaseApp.getApp() returns, so it throws ClassCastException if the registered
     * app is not a WinTVApplication.
     */
    public static WinTVApplication getInstance() {
        return (WinTVApplication) BaseApp.getApp();
    }

    /**
     * Set by startScoreService and cleared by stopScoreService; while true, startScoreService does
     * not send a second start intent.
     */
    public static boolean scoreServiceRunning = false;
    public static long lastActiveTime = 0L;
    public static int hotDataCount = 0;
    /**
     * Created on first acquire and reset to null on release, so a null value means no lock is held
     * by this class.
     */
    private PowerManager.WakeLock wakeLock;
    public static int retryLimit = 2;
    public static boolean featureEnabled = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already attached when the installer sees this
        // application.
        BaseContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        // The steps below depend on order: the context holder and lifecycle tracker are set up
        // before settings, cache, loader, server addresses and config are initialised.
        super.onCreate();
        Logger2.debug("app onCreate:" + ActivityBinder.getProcessName(getApplicationContext()));
        AppContextHolder.init(this);
        AppLifecycleTracker.getInstance().attach(this);
        SettingsManager.getInstance().load();
        CacheManager.init();
        StartupLoader.load();
        ServerAddressProvider.refresh();
        AppConfig.init();
        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        FeatureSwitch.setEnabled(true);

        // The service-start runnable is delayed by 1000 ms, and the module runnable is posted
        // without delay, so both run on the main thread after onCreate has returned.
        MainThreadHandler.getHandler().postDelayed(StartServicesRunnable.create(this), 1000);
        MainThreadHandler.post(InitModulesRunnable.create(this));
        initExtras();

        // Installed last, so an exception thrown earlier in onCreate still goes to the previous
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionForwarder.create());
    }

    private void startBackgroundServices() {
        // startService on a service that is already running delivers another start command instead
        // of creating a second instance.
        startService(new Intent(this, ImgUploadService.class));
        startService(new Intent(this, ChatService.class));
        startService(new Intent(this, AudioLiveRecordService.class));
    }

    private void initCoreModules() {
        // The temp and cache directories are deleted before the background task manager starts, so
        // tasks never see leftover files from an earlier run.
        clearCacheDirs();
        BackgroundTaskManager.getInstance().start();
    }

    // 上报崩溃信息
    private static void reportCrash(Thread thread, Throwable ex) {
        new CrashReport((WinTVApplication) BaseApp.getApp(), ex).handle();
    }

    private void initExtras() {
    }

    // 清理不需要的文件夹
    private void clearCacheDirs() {
        FileHelper.deleteDir(AppDirs.getTempDir().getAbsolutePath());
        FileHelper.deleteDir(AppDirs.getCacheDir().getAbsolutePath());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        recycle();
    }

    public void recycle() {
        Logger2.debug("recycle");
        // Order is connection, score service (which releases the wake lock), the three stores, all
        // databases, then the cache; any Throwable stops the sequence at that step and is only
        // logged.
        try {
            ConnectionManager.getInstance().close();
            stopScoreService();

            ScoreStore.close();
            GroupStore.close();
            UserStore.close();
            DB.closeAllDb();
            CacheManager.clear();
        } catch (Throwable e) {
            Logger2.debug(e, " failed to recycle:" + e);
        }
    }

    public void clearHotData() {
        Logger2.debug("call clearHotData(): ");
        // Passing true also cancels the live-record notification as it clears the current room.
        AudioLiveRecordService.clearOldData(true);
        AudioPlayerManager.getInstance().release();
        CacheManager.clear();
    }

    @Subscribe
    public void onExitEvent(ExitEvent event) {
        Logger2.debug("onExitEvent:" + event);
        clearHotData();
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ServiceWake");
            // Not reference-counted, so one release frees the lock no matter how often acquire
            // ran; it has no timeout and stays held until releaseWakeLock.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        // A lock that exists but is no longer held is kept as it is, so acquireWakeLock will not
        // create a new one.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public void startScoreService() {
        // The wake lock is requested on every call, even when the service is already running;
        // acquireWakeLock does nothing once a lock exists.
        acquireWakeLock();
        if (!scoreServiceRunning) {
            scoreServiceRunning = true;
            Logger2.debug("startService");
            this.startService(new Intent(this, ScoreUpdateService.class));
        }
    }

    public void stopScoreService() {
        // Runs unconditionally; stopping a service that is not running has no effect, so repeated
        // calls from recycle are harmless.
        Logger2.debug("stopService");
        releaseWakeLock();
        scoreServiceRunning = false;
        this.stopService(new Intent(this, ScoreUpdateService.class));
    }

    public static void startBackgroundServicesOf(WinTVApplication winTVApplication) {
        winTVApplication.startBackgroundServices();
    }

    public static void handleUncaughtException(Thread thread, Throwable ex) {
        reportCrash(thread, ex);
    }

    public static void initCoreModulesOf(WinTVApplication winTVApplication) {
        winTVApplication.initCoreModules();
    }
}
