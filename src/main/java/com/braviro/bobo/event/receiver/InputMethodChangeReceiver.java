/*
 * Logs, then posts a RefreshEvent on the app event bus each time this broadcast arrives; the
 * context and intent are not read.
 */
package com.braviro.bobo.event.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventBus;
import unnamed.Logger;
import unnamed.RefreshEvent;

public class InputMethodChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug("input method changed:");
        EventBus.post(new RefreshEvent());
    }
}
