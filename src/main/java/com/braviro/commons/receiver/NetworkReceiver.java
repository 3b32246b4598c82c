/*
 * On each broadcast, initialises NetworkMonitor with the application context, reads the current
 * connectivity and network type, and posts them as a NetworkChangeEvent on the EventBus before
 * logging them.
 */
package com.braviro.commons.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventBus;
import unnamed.Logger;
import unnamed.NetworkMonitor;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    NetworkMonitor.getInstance().init(context.getApplicationContext());
    boolean connected = NetworkUtils.isConnected(context);
    NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(context);
    EventBus.post(new NetworkChangeEvent(connected, type));
    Logger.logDebug("isConnected: %s type:%s", connected, type);
  }

}
