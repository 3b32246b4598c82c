/*
 * Stand-in for Tencent Bugly's Beta (upgrades and Tinker patches), for running here: the SDK is not
 * served. No patch is fetched or applied; calls are logged.
 */
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    public static void installTinker(Object applicationLike) {
        Log.i("Beta", "stand-in: installTinker (no patches here) for " + applicationLike);
    }
}
