/*
 * A throwaway activity that shuts the app down: start() launches it from any context, and onCreate
 * calls AppInitializer.exit() and then finishes itself, logging any exception from finish() rather
 * than letting it propagate.
 */
package com.braviro.bobo.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import unnamed.AppInitializer;
import unnamed.LogUtils;

public class ExitActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // Below API 21 the launch adds new-task, clear-task, hide-from-recents and no-animation
        // flags; on newer versions the intent carries no extra flags.
        if (Build.VERSION.SDK_INT < 21) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInitializer.exit();

        try {
            finish();
        } catch (Exception e) {
            LogUtils.error(e, "execution occurs error:" + e);
        }
    }
}
