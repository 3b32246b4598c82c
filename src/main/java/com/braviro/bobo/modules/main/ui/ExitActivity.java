package com.braviro.bobo.modules.main.ui;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Logger;
import unnamed.Tracker;

public class ExitActivity extends Activity {

    /**
     * Runs Tracker.init() and then closes at once; any exception from finish() is only logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tracker.init();
        try {
            finish();
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

}
