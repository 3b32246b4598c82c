/*
 * Application delegate that installs MultiDex as soon as the base context is attached and then, if
 * the subclass's isInstallTinker allows it for that context, hands itself to Bugly's
 * Beta.installTinker. Subclasses only make that per-context choice. Activity lifecycle callbacks
 * given to this delegate are registered on the real Application it wraps.
 */
package com.braviro.android.bugly;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

public abstract class SampleTinkerApplicationLike extends DefaultApplicationLike {

    /**
     * Decides, for the base context being attached, whether Beta.installTinker is called.
     */
    protected abstract boolean isInstallTinker(Context context);

    public SampleTinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs before isInstallTinker and Beta.installTinker, so classes they load from secondary
        // dex files are available on runtimes without native multidex.
        MultiDex.install(base);
        if (isInstallTinker(base)) {
            Beta.installTinker(this);
        }
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
