/*
 * Background service that records itself as running, both in a static flag and in a saved setting,
 * and keeps a delayed message with what-code 1501061104 queued on its handler. Creation queues
 * that message only when none is pending, and destruction clears both flags and removes any
 * pending one.
 */
package com.garvavio.mobile.score.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import unnamed.AppConfig;
import unnamed.UpdateHandler;

public class ScoreUpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    public final Handler updateHandler = new UpdateHandler(this);

    public void onCreate() {
        super.onCreate();

        AppConfig.serviceRunning = true;
        AppConfig.saveFlag(null, "Key_Service_Running", true);
        if(!(updateHandler.hasMessages(1501061104))) {
            scheduleUpdate();
        }
    }

    public void onDestroy() {
        super.onDestroy();

        AppConfig.serviceRunning = false;
        AppConfig.saveFlag(null, "Key_Service_Running", false);
        if(updateHandler.hasMessages(1501061104)) {
            updateHandler.removeMessages(1501061104);
        }
    }

    public void scheduleUpdate() {
        Message m = new Message();
        m.what = 1501061104;
        // The message fires 10000 ms later; what happens then is up to UpdateHandler.
        updateHandler.sendMessageDelayed(m, 10000l);
    }
}
