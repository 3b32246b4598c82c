/*
 * Keeps the running Application in a static field from onCreate onward, so getInstance returns
 * null before that, and keeps it registered with EventHub until onTerminate.
 */
package com.braviro.bobo.commons;

import android.app.Application;

import unnamed.EventHub;

public class BaseApp extends Application {

  private static BaseApp instance;
  public static boolean strictInit = false;

  public static <T extends BaseApp> T getInstance() {
    return (T) instance;
  }

  @Override public void onCreate() {
    super.onCreate();
    instance = this;
    EventHub.register(this);
  }

  @Override public void onTerminate() {
    super.onTerminate();
    EventHub.unregister(this);
  }
}
