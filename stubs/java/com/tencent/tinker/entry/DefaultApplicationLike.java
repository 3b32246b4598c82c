/*
 * Stand-in for Tencent Tinker's DefaultApplicationLike, for running here: Tinker is not served. The
 * application delegate that TinkerApplication builds and forwards the Application callbacks to.
 */
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public class DefaultApplicationLike {
    private final Application application;

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
