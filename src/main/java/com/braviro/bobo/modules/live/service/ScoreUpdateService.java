/*
 * Polls scores through Handler messages instead of Rx timers. onCreate sets
 * AppContext.bServiceRunning and schedules a first check in 10 seconds. scheduleRefresh then
 * either posts a delayed message or, when ActivityStack holds no activity, checks again in 10
 * seconds without requesting. Each message requests scores for the current sport, writes them to
 * the current store and schedules the next round at 5 or 8 seconds. onDestroy clears the flags and
 * removes the queued message.
 */
package com.braviro.bobo.modules.live.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.braviro.bobo.AppContext;

import unnamed.ActivityStack;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.ResultSubscriber;
import unnamed.RxThreadUtils;

@Deprecated public class ScoreUpdateService extends Service {
    private int defaultIntervalSeconds = 2, consecutiveFailures = 0;
    private boolean destroyed = false;
    /**
     * The handler is given no explicit looper, so handleMessage runs on the thread that constructs
     * the service.
     */
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only messages with this code trigger a request; scheduleRefresh sends the same code,
            // and onCreate and onDestroy check for and remove it.
            if (message.what == 1601060002) {
                AppContext.component().leagueManager().subscribeIntegral(
                        AppContext.component().matchManager().getSportTypeValue(),
                        new ResultSubscriber<String>() {
                            @Override public void onSuccess(String result) {
                                super.onSuccess(result);
                                Logger.logDebug("call getImmediateScore onSuccess(): result = [%s]", result);
                                // A null or empty result leaves the store untouched, but the next
                                // round is still scheduled.
                                if (result != null && !result.isEmpty()) {
                                    AppContext.component().matchManager().getCurrentStore().updateScores(result.split("\\!"));
                                }
                                scheduleRefresh(intervalFor(getApplicationContext()));
                            }

                            @Override public void onFailure(String result) {
                                super.onFailure(result);
                                Logger.logDebug("call onFailure(): result = [%s]", result);
                                scheduleRefresh(intervalFor(getApplicationContext()));
                            }
                        }
                );
            }
        }
    };

    private void scheduleRefresh(int intervalInSeconds) {
        // After onDestroy clears these flags, no further message or delayed check is scheduled, and
        // the chain ends.
        if (AppContext.bServiceRunning && !destroyed) {

            Logger.logDebug("call schedule(): intervalInSeconds = [%s] activity count = [%s]", intervalInSeconds, ActivityStack.getActivityCount());
            if (ActivityStack.getActivityCount() <= 0) {
                // No activity is visible: check again later without requesting scores
                RxThreadUtils.postDelay(() -> rescheduleRefresh(intervalInSeconds), 10 * 1000);
            } else {
                Message msg = new Message();
                msg.what = 1601060002;
                // For example, an interval of 5 seconds becomes a 5000 ms delay.
                refreshHandler.sendMessageDelayed(msg, intervalInSeconds * 1000);
            }
        }
    }

    private void rescheduleRefresh(int intervalInSeconds) {
        scheduleRefresh(intervalInSeconds);
    }

    @Override public void onCreate() {
        super.onCreate();
        AppContext.bServiceRunning = true;
        // A message already queued means a chain is running, so a second chain is not started.
        if (!this.refreshHandler.hasMessages(1601060002)) {
            scheduleInitial();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        AppContext.bServiceRunning = false;
        destroyed = true;
        if (this.refreshHandler.hasMessages(1601060002)) {
            this.refreshHandler.removeMessages(1601060002);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void scheduleInitial() {
        scheduleRefresh(10);
    }

    private int intervalFor(Context ctx) {
        // A failure in the connectivity check is logged and treated like no connection, giving 8
        // seconds.
        try {
            if (ctx != null && NetworkUtils.isConnected(ctx)) return 5;
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
        return 8;
    }
}
