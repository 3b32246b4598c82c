package unnamed;

import android.content.Context;

/** The score app's team/league name language: 0 简体, 1 繁體, 2 皇冠 (short names). */
public class LanguageHelper {
    public static void setLanguage(Context ctx, int language) {
        AppConfig.language = language;
        AppConfig.refreshMode++;
        AppConfig.putInt(ctx, "Key_Language", language);
    }
}
