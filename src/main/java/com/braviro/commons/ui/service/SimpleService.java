/*
 * Base service registered with EventBus from onCreate until onDestroy; START_NOT_STICKY means the
 * system does not recreate it after killing it without a pending start request.
 */
package com.braviro.commons.ui.service;

import android.app.Service;
import android.content.Intent;

import unnamed.EventBus;

public abstract class SimpleService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

}
