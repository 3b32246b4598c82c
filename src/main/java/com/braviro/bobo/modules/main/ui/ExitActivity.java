package com.braviro.bobo.modules.main.ui;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Logger;
import unnamed.AppExit;

public class ExitActivity extends Activity {

    /**
     * Runs AppExit.clearAndFinishAll() and then closes at once; any exception from finish() is only logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExit.clearAndFinishAll();
        try {
            finish();
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

}
