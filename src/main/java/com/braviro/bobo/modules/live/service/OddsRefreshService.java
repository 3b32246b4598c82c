/*
 * Polls football odds in a loop driven by a one-shot timer. StartRefreshOddsEvent picks 5 seconds
 * when the network is connected or 8 otherwise and starts the timer. Each tick sends one request,
 * and every outcome of that request starts the timer again. Each restart cancels the previous
 * timer and each request cancels the previous request, so at most one of each is active.
 * StopRefreshOddsEvent and onDestroy cancel both, which ends the loop.
 */
package com.braviro.bobo.modules.live.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.service.SimpleService;

import java.util.concurrent.TimeUnit;

import unnamed.Logger;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;
import rx.Observable;
import unnamed.ResultSubscriber;
import unnamed.StartRefreshOddsEvent;
import unnamed.StopRefreshOddsEvent;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;
import unnamed.RxThreadUtils;

public class OddsRefreshService extends SimpleService {
    /**
     * Read only when the loop restarts, so a network change alters the next wait, not one already
     * counting.
     */
    private int intervalSeconds = 8;
    private Subscription oddsSubscription, refreshSubscription;

    public OddsRefreshService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        onStopRefreshOddsEvent(new StopRefreshOddsEvent());
        super.onDestroy();
    }

    private void startRefresh(final int intervalInSeconds) {
        Log.i("OddsRefresh", String.format("odds refresh start: %s", intervalInSeconds));

        // Cancelling first keeps a repeated start event from leaving two timers running.
        stopRefresh();

        // Observable.timer emits once after the delay, so the loop continues only because the
        // request callbacks call startRefresh again.
        refreshSubscription = Observable
                .timer(intervalInSeconds, TimeUnit.SECONDS)
                .subscribe(this::onTimerTick);

        Logger.logVerbose("startRefresh() called \ninterval = [%s]", intervalInSeconds);
    }

    private void onTimerTick(Long ignored) {
        requestOdds();
    }

    private void stopRefresh() {
        Log.i("OddsRefresh", String.format("odds refresh stop: %s", (refreshSubscription != null && !refreshSubscription.isUnsubscribed())));

        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            Logger.logVerbose("OddsRefreshService stop refresh mSubRefresh = [%s]", refreshSubscription);
            refreshSubscription.unsubscribe();
        }
    }

    private void requestOdds() {
        RxThreadUtils.unsubscribe(oddsSubscription);

        oddsSubscription = AppContext.component().leagueManager().subscribeIntegralByType(
                PBSportType.FOOTBALL_MATCH.getValue(),
                new ResultSubscriber<String>() {
                    @Override public void onSuccess(String result) {
                        Logger.logVerbose("call onSuccess(): result = [%s]", result);
                        super.onSuccess(result);

                        Log.i("OddsRefresh", String.format("odds refresh result not empty (football):%s", StringUtils.isNotEmpty(new String[]{result})));
                        if (StringUtils.isNotEmpty(new String[]{result})) {
                            // The "$$" separator is escaped because split takes a regular
                            // expression. An empty result skips the update but still restarts the
                            // timer.
                            String[] resultSplit = result.split("\\$\\$");
                            AppContext.component().matchDataStore().updateOdds(resultSplit);
                        }
                        startRefresh(intervalSeconds);
                    }

                    @Override public void onFailure(String result) {
                        Logger.logVerbose("call onFailure(): result = [%s]", result);
                        super.onFailure(result);
                        startRefresh(intervalSeconds);
                    }

                    @Override public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
                        startRefresh(intervalSeconds);
                    }
                }
        );
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        Logger.logVerbose("onNetworkChangeEvent() called \nevent = [%s]", event);
        if (event.isConnected()) {
            // For example, after a reconnect the next cycle waits 5 seconds; after a disconnect it
            // waits 8.
            this.intervalSeconds = 5;
        } else {
            this.intervalSeconds = 8;
        }
    }

    @Subscribe
    public void onStartRefreshOddsEvent(StartRefreshOddsEvent event) {
        Logger.logVerbose("call onStartRefreshOddsEvent(): event = [%s]", event);
        intervalSeconds = intervalFor(getApplicationContext());
        startRefresh(intervalSeconds);
    }

    @Subscribe
    public void onStopRefreshOddsEvent(StopRefreshOddsEvent event) {
        Logger.logVerbose("call onStopRefreshOddsEvent(): event = [%s]", event);
        stopRefresh();
        // Both the timer and the pending request are cancelled, since either one leads back to
        // startRefresh.
        RxThreadUtils.unsubscribe(oddsSubscription);
    }

    private int intervalFor(Context ctx) {
        return (ctx != null && NetworkUtils.isConnected(ctx)) ? 5 : 8;
    }

}
