/*
 * Reads the score app's settings through static helpers: on/off switches come from
 * AppConfig.getBoolean, counts from AppConfig.getInt, and skin and language from AppConfig fields.
 * Several methods are aliases of a single setting, for example isKeepScreenOn of isLock and
 * getRefreshSeconds of getSpanSeconds, so changing a key changes every alias at once. Most alert
 * switches come in pairs: a football key and a basketball key ending in _Lq.
 */
package unnamed;

import android.content.Context;

/** Reads the score app's settings (the keys MoreSettingActivity writes). */
public class RefreshMode {
    public static int spanOffset = 5;

    /**
     * When ctx is null, AppConfig.context() is used instead. If neither is available the answer is
     * false whatever def says, so a switch that defaults to true, such as the goal sound, then
     * reads false.
     */
    private static boolean flag(Context ctx, String key, boolean def) {
        Context c = ctx != null ? ctx : AppConfig.context();
        return c != null && AppConfig.getBoolean(c, key, def);
    }

    public static boolean isFullScreen(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_FullScreen", false); }
    public static boolean isFullScreenChecked(Context ctx) { return isFullScreen(ctx); }
    public static boolean isKeepScreenOn(Context ctx) { return isLock(ctx); }
    public static boolean isLock(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Lock", false); }
    /**
     * All four skin checks below test the same value, skinIndex 1, and differ only in name.
     */
    public static boolean isNightTheme() { return AppConfig.skinIndex == 1; }
    public static boolean isSkinEnabled() { return AppConfig.skinIndex == 1; }
    public static boolean isDarkSkin() { return AppConfig.skinIndex == 1; }
    public static boolean isDarkMode() { return AppConfig.skinIndex == 1; }
    /**
     * isTraditional and isShortNameMode test different values of AppConfig.language, 1 and 2, so
     * at most one of them is true.
     */
    public static boolean isTraditional() { return AppConfig.language == 1; }
    public static boolean isShortNameMode() { return AppConfig.language == 2; }
    /**
     * Fixed at true; no setting is read.
     */
    public static boolean isPageOnScroll() { return true; }
    public static boolean isSoundJq(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Sound_JQ", true); }
    public static boolean isSoundJqLq(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Sound_JQ_Lq", true); }
    public static boolean isVibrateJq(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Vibrate_JQ", false); }
    public static boolean isVibrateJqLq(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Vibrate_JQ_Lq", false); }
    public static boolean isPopwinJq(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_PopWin_JQ", true); }
    public static boolean isSoundHp(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Sound_HP", true); }
    public static boolean isVibrateHp(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_Vibrate_HP", false); }
    public static boolean isPopwinHp(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_PopWin_HP", true); }
    /**
     * The goal and card alerts are the popup switches, and both are on by default.
     */
    public static boolean isGoalAlertEnabled(Context ctx) { return isPopwinJq(ctx); }
    public static boolean isCardAlertEnabled(Context ctx) { return isPopwinHp(ctx); }
    public static boolean isOnlyFollow(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_OnlyFollow", false); }
    public static boolean isPushNotify(Context ctx, boolean zq) {
        // zq true reads the football key and false the basketball key; both default to on.
        return flag(ctx, zq ? "ShareKey_ClientSet_More_Notify" : "ShareKey_ClientSet_More_Notify_Lq", true);
    }
    public static boolean isAddPort(Context ctx) { return flag(ctx, "Key_More_Add_Port", false); }
    public static boolean isExitNotify(Context ctx) { return flag(ctx, "Key_More_Exit_Notify_Msg", false); }
    public static boolean isExitNotifyEnabled(Context ctx) { return flag(ctx, "Key_More_Exit_Notify_Score", false); }
    public static boolean isShowYellow(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_ShowYellow", true); }
    public static boolean isShowRank(Context ctx) { return flag(ctx, "ShareKey_ClientSet_More_ShowRank", false); }
    /**
     * Unlike the switches, the int readers pass ctx straight to AppConfig.getInt, with no fallback
     * context.
     */
    public static int getSkin(Context ctx) { return AppConfig.getInt(ctx, "ShareKey_ClientSet_More_Skin_Int", 0); }
    /**
     * Defaults to 10 seconds when nothing is stored.
     */
    public static int getSpanSeconds(Context ctx) { return AppConfig.getInt(ctx, "ShareKey_ClientSet_More_Span", 10); }
    public static int getRefreshSeconds(Context ctx) { return getSpanSeconds(ctx); }

    /** The name of the chosen goal sound (select_sound_list). */
    public static String getSoundName(Context ctx, boolean zq, boolean home) {
        // Four keys: home or guest, crossed with football or basketball. For example, zq false and
        // home true read Key_More_Sound_Home_Lq.
        String key = home ? (zq ? "Key_More_Sound_Home" : "Key_More_Sound_Home_Lq") : (zq ? "Key_More_Sound_Guest" : "Key_More_Sound_Guest_Lq");
        String[] names = ctx.getResources().getStringArray(ArrayRes.select_sound_list);
        int i = AppConfig.getInt(ctx, key, 0);
        // A stored index outside the array, say 7 when there are five names, falls back to the
        // first name.
        return i >= 0 && i < names.length ? names[i] : names[0];
    }
}
