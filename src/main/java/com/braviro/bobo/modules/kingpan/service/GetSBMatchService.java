/*
 * Runs a polling loop on a Handler that posts an event bus event on each tick. onCreate queues the
 * first message after 10 seconds. Each handled message posts ConnectEvent or ChatLoadEvent,
 * depending on AppContext.mUseSBMatchService, and then queues the next message 5 seconds later on
 * Wi-Fi or 8 seconds later otherwise. onDestroy removes the pending message, and since only
 * handleMessage queues the next tick, that ends the loop. The service does not support binding.
 */
package com.braviro.bobo.modules.kingpan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.braviro.bobo.AppContext;

import unnamed.ChatLoadEvent;
import unnamed.ConnectEvent;
import unnamed.EventBus;
import unnamed.NetworkUtils;
import unnamed.Logger;

public class GetSBMatchService extends Service {

    private final Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Scheduling, duplicate checks and cancellation all use this single what code.
            if (msg.what == 1601060005) {
                Logger.logDebug("GetSBMatchService handleMessage.");
                // 0 selects ConnectEvent; any other value selects ChatLoadEvent.
                if (AppContext.mUseSBMatchService == 0){
                    EventBus.post(new ConnectEvent());
                }else {
                    EventBus.post(new ChatLoadEvent());
                }
                // 再次调度消息
                scheduleNextMessage();
            }
        }

        public void scheduleNextMessage() {
            Message message = new Message();
            message.what = 1601060005;
            int pollInterval = getPollInterval(getApplicationContext()); // 根据网络情况制定下一次消息
            // The interval is in seconds, so the Wi-Fi value of 5 becomes a delay of 5000 ms.
            handler.sendMessageDelayed(message, pollInterval * 1000);
        }
    };

    @Override public void onCreate() {
        super.onCreate();

        // Skips queuing when a message is already pending, so a second poll chain is not started
        // on the same handler.
        if (!handler.hasMessages(1601060005)) {
            scheduleMessage();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (handler.hasMessages(1601060005)) {
            handler.removeMessages(1601060005);
        }
    }

    @Override public IBinder onBind(final Intent intent) {
        return null;
    }

    private void scheduleMessage() {
        Message message = new Message();
        message.what = 1601060005;
        handler.sendMessageDelayed(message, 1000 * 10);
    }

    private int getPollInterval(Context context) {
        int pollInterval = 5;
        // A null context and any non-Wi-Fi network both end in the 8-second branch.
        if (context != null && NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.WIFI) {
            pollInterval = 5;
        } else {
            // mobile
            pollInterval = 8;
        }
        return pollInterval;
    }
}
