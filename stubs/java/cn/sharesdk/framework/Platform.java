/*
 * Stand-in for ShareSDK's Platform, for running here: ShareSDK is not served and no platform app or
 * account can be reached, so every authorization or share answers onCancel (on the main thread).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks for the user's info (authorizing first): answered by onCancel. */
    public void showUser(String account) {
        answerCancel(listener, ACTION_USER_INFOR);
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    void answerCancel(final PlatformActionListener callback, final int action) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCancel(this, action));
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
