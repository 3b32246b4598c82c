/*
 * Stand-in for MobSDK (the core of ShareSDK), for running here: ShareSDK is not served. It keeps the
 * application context given at init; nothing is sent anywhere.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context, String appKey) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
