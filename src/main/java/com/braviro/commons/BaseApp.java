/*
 * Application base that keeps the running Application in a static field and ties global services
 * to its lifetime. create sets APP, initialises the EventBus and registers a receiver for
 * connectivity changes, and terminated releases both. The static helpers read APP, so create must
 * run before any of them. onCreate does this for subclasses, and other Application classes can
 * call create themselves.
 */
package com.braviro.commons;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.braviro.commons.receiver.NetworkReceiver;

import unnamed.ActivityLifecycleListener;
import unnamed.AppStateListener;
import unnamed.EventBus;
import unnamed.FragmentLifecycleDispatcher;

public abstract class BaseApp extends Application {
    public static Application APP;
    private static NetworkReceiver mNetworkReceiver;

    public static boolean isDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        create(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        terminated();
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong type fails only where the result is used.
     */
    public static <T extends Application> T me() {
        return (T) APP;
    }


    public static void create(Application application){
        // APP is assigned first because the EventBus setup and the receiver registration both use
        // it.
        APP = application;
            EventBus.init(APP);
        registerNetworkReceiver(APP);
    }

    public static void terminated(){
            EventBus.release(APP);
        unregisterNetworkReceiver(APP);
    }

    private static void registerNetworkReceiver(Context context) {
        mNetworkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mNetworkReceiver, filter);
    }

    private static void unregisterNetworkReceiver(Context context) {
        // Skips unregistering when create never ran or no receiver was registered.
        if(context!=null && mNetworkReceiver!=null){
            context.unregisterReceiver(mNetworkReceiver);
        }
    }

    public static void addCallback(ActivityLifecycleListener listener){
        APP.registerActivityLifecycleCallbacks(listener);
    }
    public static void removeCallback(ActivityLifecycleListener listener){
        APP.unregisterActivityLifecycleCallbacks(listener);
    }

    /**
     * These listeners go to FragmentLifecycleDispatcher, not to the Application's activity
     * callback list.
     */
    public static void addCallback(AppStateListener listener){
        FragmentLifecycleDispatcher.getInstance();
        FragmentLifecycleDispatcher.addListener(listener);
    }
    public static void removeCallback(AppStateListener listener){
        FragmentLifecycleDispatcher.getInstance();
        FragmentLifecycleDispatcher.removeListener(listener);
    }
}
