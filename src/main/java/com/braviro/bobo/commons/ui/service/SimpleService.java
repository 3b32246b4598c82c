/*
 * Base service that calls ServiceHelper.register after the framework's onCreate and
 * ServiceHelper.unregister after its onDestroy, for every subclass.
 */
package com.braviro.bobo.commons.ui.service;

import android.app.Service;

import unnamed.ServiceHelper;

abstract public class SimpleService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceHelper.unregister(this);
    }
}
