/*
 * Sets the app's global static configuration once at startup and logs a summary of it. configure
 * runs three steps in a fixed order. configureApp fills paths, app info, DNS config and logging
 * switches. configureResources assigns shared resource ids. logEnvironment then reads some of
 * those statics back for its log lines.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.braviro.bobo.utils.TEAs;
import com.braviro.commons.BaseApp;

public class AppEnvironment {

    /**
     * logEnvironment must run last, because it prints CacheDirProvider.dataPath and
     * Logger.getLevel(), and configureApp sets both first.
     */
    public static void configure(Context context) {
        configureApp();
        configureResources();
        logEnvironment(context);
    }

    private static void configureApp() {
        BaseApp.isDebug = false;
        CacheDirProvider.dataPath = "QiuTanBoBo";
        // Copied after the assignment above so both path holders hold the same value; reversing
        // the two lines would copy the old value.
        StoragePaths.dataPath = CacheDirProvider.dataPath;

        AppInfo.appName = ViewUtils.getString(R.string.app_display_name);
        AppInfo.fileProviderAuthority = "com.braviro.bobo.fileprovider";
        AppInfo.flavor = "production";

        DnsHelper.initConfig();

        Logger.setLevel(4);
        TraceLog.setEnabled(false);
        TEAs.setLogEnabled(false);
    }

    private static void configureResources() {
        AppResources.iconRes = R.layout.common_group_member_rank_item;

        AppResources.logoRes = R.layout.common_list_footer;

        AppResources.imageRes = 2130839433;

        AppResources.layoutRes = 2130968948;

        AppResources.stringRes = R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;

        AppResources.styleRes = R.color.cardview_shadow_end_color;

        // The placeholder and fallback images use the same resource id.
        AppResources.placeholderRes = 2130839303;
        AppResources.fallbackRes = 2130839303;
    }

    private static void logEnvironment(Context context) {
        Log.i("AppEnv", "****** AppEnvironment ******");
        Log.i("AppEnv", " APPLICATION_ID: com.braviro.bobo");
        Log.i("AppEnv", " FLAVOR: production");
        Log.i("AppEnv", " BUILD_TYPE: release");
        // Apart from the channel, data path, log level and device metrics, each line is fixed
        // text, so the isDebug line does not follow BaseApp.isDebug if configureApp changes it.
        Log.i("AppEnv", " Channel: " + RemoteConfig.getChannel());
        Log.i("AppEnv", " isDebug: false");
        Log.i("AppEnv", " isProduction: true");
        Log.i("AppEnv", " VERSION_CODE: 120");
        Log.i("AppEnv", " VERSION_NAME: 3.6.0");
        Log.i("AppEnv", " DEFAULT_USER_SERVER_URL: http://backend.example/api/");
        Log.i("AppEnv", " DEFAULT_TRAFFIC_SERVER_URL: http://backend.example/api/");
        Log.i("AppEnv", " DATA_PATH: " + CacheDirProvider.dataPath);
        Log.i("AppEnv", " LOG_LEVEL: " + Logger.getLevel());
        Log.i("AppEnv", " Device Performance: " + DeviceUtils.getPerformanceLevel(context));
        Log.i("AppEnv", " ScreenSize: " + DeviceUtils.getScreenWidth(context)
                + "x" + DeviceUtils.getScreenHeight(context));
        Log.i("AppEnv", "***************************");
    }
}
