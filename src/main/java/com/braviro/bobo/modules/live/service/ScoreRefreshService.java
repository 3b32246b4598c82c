/*
 * Runs two independent score polling loops, one for basketball and one for football. Each loop is
 * a one-shot timer plus a request that restarts the timer on success, failure or error.
 * StartRefreshScoreEvent sets the shared interval, 5 seconds when connected or 8 otherwise, and
 * starts whichever loops its flags ask for. StopRefreshScoreEvent cancels the timer and pending
 * request of each flagged sport. Basketball results go to matchRepository and football results to
 * matchDataStore, both split on "!".
 */
package com.braviro.bobo.modules.live.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.service.SimpleService;

import java.util.concurrent.TimeUnit;

import unnamed.Logger;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;
import rx.Observable;
import unnamed.ResultSubscriber;
import unnamed.StartRefreshScoreEvent;
import unnamed.StopRefreshScoreEvent;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;
import unnamed.RxThreadUtils;

public class ScoreRefreshService extends SimpleService {
    private int retryCount = 0, refreshMode = 2;
    /**
     * intervalSeconds is shared by both loops and read at each restart.
     */
    private int intervalSeconds = 8, fastInterval = 50, slowInterval = 52;
    /**
     * Each sport keeps its own request and timer subscriptions, so stopping one loop leaves the
     * other running.
     */
    private Subscription basketballRequestSubscription, footballRequestSubscription;
    private Subscription basketballTimerSubscription, footballTimerSubscription;

    public ScoreRefreshService() {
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
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        onStopRefreshScoreEvent(new StopRefreshScoreEvent());
        // The stop event built here goes through onStopRefreshScoreEvent, so which loops end
        // follows that event's flags.
        super.onDestroy();
    }

    private void startBasketballRefresh(final int intervalInSeconds) {
        Logger.logVerbose("%s call startBasketballRefresh(): interval = [%s]", "ScoreRefresh", intervalInSeconds);
        // Cancels any earlier basketball timer first, so repeated starts replace the wait instead
        // of adding another.
        stopBasketballRefresh();

        // The timer emits once; the next tick exists only if the request callback schedules it.
        basketballTimerSubscription = Observable
                .timer(intervalInSeconds, TimeUnit.SECONDS)
                .subscribe(this::onBasketballTick)
        ;

        Logger.logDebug("startBasketballRefresh() called \ninterval = [%s]", intervalInSeconds);
    }

    private void onBasketballTick(Long ignored) {
        requestBasketballScore();
    }

    private void stopBasketballRefresh() {
        Logger.logVerbose("%s score refresh stop Basketball: %s", "ScoreRefresh", (basketballTimerSubscription != null && !basketballTimerSubscription.isUnsubscribed()));

        if (basketballTimerSubscription != null && !basketballTimerSubscription.isUnsubscribed()) {
            Logger.logDebug("%s ScoreRefreshServer stop refresh mSubBasketballRefresh = [%s]", "ScoreRefresh", basketballTimerSubscription);
            basketballTimerSubscription.unsubscribe();
        }
    }

    private void startFootballRefresh(final int intervalInSeconds) {
        Logger.logVerbose("%s call startFootballRefresh(): interval = [%s]", "ScoreRefresh", intervalInSeconds);
        stopFootballRefresh();

        footballTimerSubscription = Observable
                .timer(intervalInSeconds, TimeUnit.SECONDS)
                .subscribe(this::onFootballTick)
        ;

        Logger.logDebug("startFootballRefresh() called \ninterval = [%s]", intervalInSeconds);
    }

    private void onFootballTick(Long ignored) {
        requestFootballScore();
    }

    private void stopFootballRefresh() {
        Logger.logVerbose("%s call stopFootballRefresh(): mSubFootballRefresh = [%s]", "ScoreRefresh", (footballTimerSubscription != null && !footballTimerSubscription.isUnsubscribed()));

        if (footballTimerSubscription != null && !footballTimerSubscription.isUnsubscribed()) {
            Logger.logDebug("ScoreRefreshServer stop refresh mSubFootballRefresh = [%s]", footballTimerSubscription);
            footballTimerSubscription.unsubscribe();
        }
    }

    private void requestBasketballScore() {
        // The previous basketball request is cancelled before a new one, so only one is pending.
        RxThreadUtils.unsubscribe(basketballRequestSubscription);

        basketballRequestSubscription = AppContext.component().leagueManager().subscribeIntegral(
                PBSportType.BASKETBALL_MATCH.getValue(),
                new ResultSubscriber<String>() {
                    @Override public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger.logVerbose("%s score refresh result not empty (basketball):%s", "ScoreRefresh", StringUtils.isNotEmpty(new String[]{result}));
                        if (StringUtils.isNotEmpty(new String[]{result})) {
                            // The "!" separator is escaped for the regular expression in split. An
                            // empty result skips the store update, but the timer still restarts.
                            String[] resultSplit = result.split("\\!");
                            AppContext.component().matchRepository().updateScores(resultSplit);
                        }
                        startBasketballRefresh(intervalSeconds);
                    }

                    @Override public void onFailure(String result) {
                        super.onFailure(result);
                        startBasketballRefresh(intervalSeconds);
                    }

                    @Override public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
                        // Every outcome restarts the timer, so a failing server is polled again at
                        // the same interval instead of the loop stopping.
                        startBasketballRefresh(intervalSeconds);
                    }
                }
        );
    }

    private void requestFootballScore() {
        // Uses the football subscriptions, so the two loops never cancel each other's request.
        RxThreadUtils.unsubscribe(footballRequestSubscription);

        footballRequestSubscription = AppContext.component().leagueManager().subscribeIntegral(
                PBSportType.FOOTBALL_MATCH.getValue(),
                new ResultSubscriber<String>() {
                    @Override public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger.logVerbose("%s score refresh result not empty (football):%s", "ScoreRefresh", StringUtils.isNotEmpty(new String[]{result}));
                        if (StringUtils.isNotEmpty(new String[]{result})) {
                            String[] resultSplit = result.split("\\!");
                            AppContext.component().matchDataStore().updateScores(resultSplit);
                        }
                        startFootballRefresh(intervalSeconds);
                    }

                    @Override public void onFailure(String result) {
                        super.onFailure(result);
                        startFootballRefresh(intervalSeconds);
                    }

                    @Override public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
                        startFootballRefresh(intervalSeconds);
                    }
                }
        );
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        Logger.logDebug("onNetworkChangeEvent() called \nevent = [%s]", event);
        // Changes only the next wait of either loop; timers already counting keep their delay. For
        // example, after a reconnect both loops next wait 5 seconds.
        if (event.isConnected()) {
            this.intervalSeconds = 5;
        } else {
            this.intervalSeconds = 8;
        }
    }
    
    @Subscribe
    public void onStartRefreshScoreEvent(StartRefreshScoreEvent event) {
        Logger.logDebug("onStartRefreshScoreEvent() called \nevent = [%s]", event);
        // The interval is recomputed from the current connection, so a start does not depend on a
        // network event having arrived.
        intervalSeconds = intervalFor(getApplicationContext());
        // Both flags may be set, starting both loops; a loop already running is restarted with a
        // fresh wait.
        if (event.isRefreshBasketball) startBasketballRefresh(intervalSeconds);
        if (event.isRefreshFootball) startFootballRefresh(intervalSeconds);
    }

    @Subscribe
    public void onStopRefreshScoreEvent(StopRefreshScoreEvent event) {
        Logger.logDebug("onStopRefreshScoreEvent() called \nevent = [%s]", event);
        // Each sport's timer and request are cancelled together, since either one leads back to
        // the start method and would keep that loop alive.
        if (event.isStopRefreshBasketball) {
            stopBasketballRefresh();
            RxThreadUtils.unsubscribe(basketballRequestSubscription);
        }
        if (event.isStopRefreshFootball) {
            stopFootballRefresh();
            RxThreadUtils.unsubscribe(footballRequestSubscription);
        }
    }

    private int intervalFor(Context ctx) {
        // A null context counts as disconnected and gives 8.
        return (ctx != null && NetworkUtils.isConnected(ctx)) ? 5 : 8;
    }

}
