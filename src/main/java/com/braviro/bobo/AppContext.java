/*
 * Application delegate that does process-wide startup, holds the shared dependency component and a
 * few static flags, and releases shared resources when the app ends. onCreate stops at once if
 * LeakCanaryInstaller.install returns false. Otherwise it sets up logging, crash handling, the
 * component, image loading and sharing in every process. Only the main process then registers
 * push, analytics, the memory cache and lifecycle callbacks, and schedules service start-up and
 * cache clearing 2.5 seconds later. component() returns null until onCreate builds it. Methods
 * marked @Subscribe react to exit and remote-config change events.
 */
package com.braviro.bobo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Process;
import android.support.v4.app.Fragment;

import com.braviro.android.bugly.SampleTinkerApplicationLike;
import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;
import com.braviro.bobo.modules.groupchat.socketio.ChatService;
import com.braviro.bobo.modules.kingpan.service.GetSBMatchService;
import com.braviro.bobo.modules.live.service.OddsRefreshService;
import com.braviro.bobo.modules.live.service.ScoreRefreshService;
import com.braviro.bobo.modules.live.service.ScoreUpdateService;
import com.braviro.commons.BaseApp;
import com.braviro.commons.glide.WGlide;
import com.braviro.leveldb.internal.DB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivityLifecycleListener;
import unnamed.AppComponent;
import unnamed.AppEnvironment;
import unnamed.AppModule;
import unnamed.AppStateListener;
import unnamed.Analytics;
import unnamed.BasicDb;
import unnamed.CollectionUtils;
import unnamed.CrashHandler;
import unnamed.CrashReportHelper;
import unnamed.DaggerAppComponent;
import unnamed.DeviceUtils;
import unnamed.ErrorMessages;
import unnamed.EventBus;
import unnamed.ExitEvent;
import unnamed.H5Manager;
import unnamed.ImageLoader;
import unnamed.LeakCanaryInstaller;
import unnamed.Logger;
import unnamed.MemoryCache;
import unnamed.NullSafe;
import unnamed.RemoteConfig;
import unnamed.ShareHelper;
import unnamed.StartRefreshOddsEvent;
import unnamed.StartRefreshScoreEvent;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.UmengConfigChangeEvent;
import unnamed.UserCache;
import unnamed.UserDb;

public class AppContext extends SampleTinkerApplicationLike {

    /**
     * Set by startService_Score and reset by stopService_Score, so a second start call does not
     * start ScoreUpdateService again.
     */
    public static boolean bServiceRunning = false;
    public static int messageNum = 0;
    public static int mainChannelType = 2;   //主频道的类型
    public static boolean bHasTopUser = false;   //当前用户密码组是否含有大神
    public static int mUseSBMatchService = 0;   // 使用Sbo比赛数据服务
    public static boolean mIsRegisterPush = false; // 是否已注册推送机制
    public static boolean mShowWinShare = true;  //是否显示分享大红包

    /**
     * Assigned in the constructor, so myApp() returns null until the delegate has been
     * constructed.
     */
    private static AppContext appContext;
    /**
     * Created lazily by acquireWakeLock and not reference counted, so one release frees it however
     * many times it was acquired.
     */
    private PowerManager.WakeLock serviceWakeLock;
    /**
     * Built in onCreate; every component() caller gets null if it runs earlier or in a process
     * that returned at the LeakCanary check.
     */
    private static AppComponent mAppComponent;

    /**
     * Maps a pw string to its has-top-user flag; adding an existing key replaces its flag.
     */
    private Map<String, Boolean> pwHasTopUserList = new HashMap<>();

    public AppContext(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                       long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Stores this instance as the static singleton that myApp() and me() read.
        appContext = this;
    }

    public static AppContext myApp() {
        return appContext;
    }

    public static Application me() {
        // Unwraps the real Application that the Tinker delegate wraps.
        return myApp().getApplication();
    }

    public static AppComponent component() {
        return mAppComponent;
    }

    @Override
    public void onCreate() {
        // When the installer returns false, onCreate ends here before super.onCreate, so none of
        // the setup below runs in this process.
        if(!LeakCanaryInstaller.install(getApplication(), false)){
            return;
        }

        Logger.init(getApplication());

        super.onCreate();
        BaseApp.create(getApplication());
        AppEnvironment.configure(getApplication());

        // 注册异常处理函数
        Thread.setDefaultUncaughtExceptionHandler(AppContext::handleUncaughtException);

        // The last argument comes from isInstallTinker, so channels containing "googleplay"
        // initialize crash reporting without Tinker.
        CrashReportHelper.initCrashReport(me(), false, "YOUR_BUGLY_APP_ID", isInstallTinker(getApplication()));
        // Everything reached through component() depends on this line, including push
        // registration, services and cache clearing below.
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(getApplication())).build();
        ImageLoader.getInstance().initGalleryFinal(getApplication());
        ShareHelper.initShareSdk(getApplication());

        // Non-main processes stop here, so push, analytics, memory cache, delayed services and
        // lifecycle callbacks exist only in the main process.
        if (!DeviceUtils.isMainProcess(getApplication())) {
            return;
        }

        // A second main-process check against the running-process list; push is registered only
        // when this pid is listed under the package name.
        if (shouldInit()) {
            mAppComponent.miPushManager().registerPush();
        }

        ErrorMessages.registerErrorMessages();

        Analytics.init(getApplication(), "YOUR_UMENG_APP_KEY", RemoteConfig.getChannel());

        MemoryCache.init(getApplication());
        // Services are started on the main thread 2500 ms later, and stored data is cleared on an
        // IO thread after the same delay.
        ThreadUtils.getMainHandler().postDelayed(this::startBackgroundServices, 2500);
        RxThreadUtils.runOnIODelay(AppContext::clearStoredData, 2500);

        BaseApp.addCallback(component().wakeLockOnResume());

        // Forwards activity resume and pause to Analytics so sessions are tracked per activity.
        BaseApp.addCallback(new ActivityLifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                Analytics.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Analytics.onPause(activity);
            }
        });

        // Fragment resume and pause are also reported, using the fragment's context rather than
        // the activity itself.
        BaseApp.addCallback(new AppStateListener() {
            @Override
            public void onFragmentResumed(Fragment fragment) {
                Analytics.onResume(fragment.getContext());
            }

            @Override
            public void onFragmentPaused(Fragment fragment) {
                Analytics.onPause(fragment.getContext());
            }
        });
    }

    /**
     * 处理一些未捕获异常.
     */
    public static void handleUncaughtException(Thread thread, Throwable ex) {
        // Installed as the default uncaught-exception handler in onCreate; each crash builds a new
        // CrashHandler around the app delegate and the throwable.
        CrashHandler handler = new CrashHandler(AppContext.myApp(), ex);
        handler.handleCrash();
    }

    // 启动后台服务
    public final void startBackgroundServices() {
        // Runs on the main thread via postDelayed. Version fields missing from config go through
        // toInt (0) instead of being passed as null.
        getApplication().startService(new Intent(getApplication(), ScoreRefreshService.class));
        // The score, odds, chat and audio-record services are started in that order; each call
        // only requests the start.
        getApplication().startService(new Intent(getApplication(), OddsRefreshService.class));
        getApplication().startService(new Intent(getApplication(), ChatService.class));
        getApplication().startService(new Intent(getApplication(), AudioLiveRecordService.class));

        //检查更新H5
        H5Manager.updateH5(getApplication().getApplicationContext(), "football.html", NullSafe.toInt(component().configManager().getConfig().iOSFootballHtmlVersion));
        // Each page is checked against its configured version, with a missing version passed as 0.
        H5Manager.updateH5(getApplication().getApplicationContext(), "basketball.html", NullSafe.toInt(component().configManager().getConfig().iOSBasketballHtmlVersion));
        H5Manager.updateH5(getApplication().getApplicationContext(), "index.html", NullSafe.toInt(component().configManager().getConfig().iOSIndexHtmlVersion));

        // 启动比分刷新
        EventBus.post(new StartRefreshScoreEvent());
        EventBus.post(new StartRefreshOddsEvent());
    }

    /**
     * Run on an IO thread 2500 ms after onCreate; clears the upload cache and cached group chats.
     */
    public static void clearStoredData() {
        component().qiniuUploader().clearCache();
        component().chatCache().clearGroupChats();
    }

    @Override
    public void onTerminate() {
        // After the base delegate terminates, BaseApp is marked terminated and shared resources
        // are released through recycle.
        super.onTerminate();
        BaseApp.terminated();
        recycle();
    }

    @Override
    public void onTrimMemory(int level) {
        // Caches are cleared only when BaseApp.me() is non-null, and the same caches are cleared
        // at every trim level.
        if (BaseApp.me() != null) {
            MemoryCache.clear();
            WGlide.clearMemory();
        }
        super.onTrimMemory(level);
    }


    /**
     * Shuts down the socket client, then the databases and caches in order; if any step throws, it
     * is logged and the later steps are skipped.
     */
    public void recycle() {
        Logger.logDebug("recycle");

        try {
            component().socketClient().shutDown();
            UserDb.closeInstance();
            BasicDb.release();
            UserCache.release();
            DB.closeAllDb();
            MemoryCache.clear();
        } catch (Throwable e) {
            Logger.logWarn(e, " failed to recycle:" + e);
        }
    }

    /**
     * 退出时清理缓存数据
     */
    public void clearHotData() {
        // Called on ExitEvent; drops old audio data, releases the recorder, clears group chats and
        // empties the memory cache.
        Logger.logDebug("call clearHotData(): ");
        AudioLiveRecordService.clearOldData(true);
        component().audioLiveRecorder().release();
        component().chatCache().clearGroupChats();
        MemoryCache.clear();
    }

    @Subscribe
    public void onExitEvent(ExitEvent event) {
        Logger.logDebug("onExitEvent:%s", event);
        clearHotData();
    }

    public void startService_KingPan() {
        // Starts GetSBMatchService; stopService_KingPan stops it with a matching intent.
        Logger.logDebug("startService_KingPan");
        getApplication().startService(new Intent(getApplication(), GetSBMatchService.class));
    }

    public void stopService_KingPan() {
        Logger.logDebug("stopService_KingPan");
        getApplication().stopService(new Intent(getApplication(), GetSBMatchService.class));
    }

    @Deprecated
    private void acquireWakeLock() {
        // Only creates and acquires a lock when none is held, so repeated calls do nothing until
        // releaseWakeLock clears the field.
        if (serviceWakeLock == null) {
            PowerManager pm = (PowerManager) getApplication().getSystemService(Context.POWER_SERVICE);
            serviceWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ServiceWake");
            serviceWakeLock.setReferenceCounted(false);
            serviceWakeLock.acquire();
        }
    }

    @Deprecated
    private void releaseWakeLock() {
        // Nulls the field after release so the next acquireWakeLock creates a new lock.
        if (serviceWakeLock != null && serviceWakeLock.isHeld()) {
            serviceWakeLock.release();
            serviceWakeLock = null;
        }
    }

    @Deprecated
    private void startService_Score() {
        // The wake lock is taken on every call, but the flag lets ScoreUpdateService be started
        // only once until stopService_Score resets it.
        acquireWakeLock();
        if (!bServiceRunning) {
            bServiceRunning = true;
            Logger.logDebug("startService");
            getApplication().startService(new Intent(getApplication(), ScoreUpdateService.class));
        }
    }

    @Deprecated
    public void stopService_Score() {
        Logger.logDebug("stopService");
        releaseWakeLock();
        // Resetting the flag lets a later startService_Score start the service again.
        bServiceRunning = false;
        getApplication().stopService(new Intent(getApplication(), ScoreUpdateService.class));
    }

    public void addPwHasTopUserListItem(String pw, boolean hasTopUser) {
        pwHasTopUserList.put(pw, hasTopUser);
    }

    public void removePwHasTopUserListItem(String pw) {
        pwHasTopUserList.remove(pw);
    }

    public Map<String, Boolean> getPwHasTopUserList() {
        return pwHasTopUserList;
    }

    private boolean shouldInit() {
        // Returns true only when the running-process list has an entry with this pid whose process
        // name equals the package name. For a pid running as "<package>:push" it returns false,
        // and an empty list also gives false.
        ActivityManager am = ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (!CollectionUtils.isEmpty(processInfos)) {
            String mainProcessName = getApplication().getPackageName();
            int myPid = Process.myPid();
            for (RunningAppProcessInfo info : processInfos) {
                if (info.pid != myPid) {
                    continue;
                }
                if (mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onUmengConfigChangeEvent(UmengConfigChangeEvent event) {
        // The chat server is refreshed only when CHAT_SERVER_URL is non-empty, while both network
        // clients always update their URLs; any throwable is logged and skips the remaining steps.
        Logger.logDebug("onUmengConfigChangeEvent:%s", event);
        try {
            if (StringUtils.isNotEmpty(new String[]{RemoteConfig.getString("CHAT_SERVER_URL")})) {
                component().socketClient().refreshChatServer();
            }

            component().trafficNetworkClient().updateServerUrl();
            component().userNetworkClient().updateServerUrl();
        } catch (Throwable e) {
            Logger.logError(e, "failed to read configurations:" + e);
        }
    }

    @Override
    protected boolean isInstallTinker(Context context) {
        // Any channel name containing "googleplay" turns Tinker off; every other channel turns it
        // on.
        String channel = RemoteConfig.resolveChannel(context);
        return !channel.contains("googleplay");
    }
}
