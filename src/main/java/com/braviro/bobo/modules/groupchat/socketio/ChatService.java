/*
 * Checks whether the chat socket needs reconnecting, first two minutes after the service is
 * created and then every minute, and asks the socket client to refresh the chat server when it
 * does. Each tick goes through isReconnectNeeded, then RxThreadUtils.ioToMainThread(), then
 * checkSocketSubInternal, and errors go to logError. The single Subscription is started in
 * onCreate and released in onDestroy. The check also releases it once no activity is open or no
 * user is logged in.
 */
package com.braviro.bobo.modules.groupchat.socketio;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.braviro.bobo.AppContext;
import com.braviro.commons.ui.service.SimpleService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityStack;
import unnamed.Logger;
import unnamed.RxThreadUtils;
import unnamed.OnlineStatusHolder;
import rx.Observable;
import rx.Subscription;

public class ChatService extends SimpleService {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private Subscription subscription;

    @Override
    public void onCreate() {
        super.onCreate();

        subscribe();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it. No
        // work happens here, because polling starts in onCreate.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unsubscribe();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void subscribe() {
        // Releasing the old subscription first keeps at most one polling subscription alive.
        unsubscribe();

        subscription = Observable
                .interval(2L, 1L, TimeUnit.MINUTES)
                .map(this::isReconnectNeeded)
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(ChatService::checkSocketSubInternal, ChatService::logError);
    }

    private void unsubscribe() {
        RxThreadUtils.unsubscribe(subscription);
    }

    /**
     * Returns true only when an activity is open, a user is logged in with an online status
     * holder, and that holder is not connected. The first two failing cases also stop polling.
     */
    private Boolean isReconnectNeeded(Long aLong) {
        boolean isNeedReconnect = true;
        if (ActivityStack.getActivityCount() == 0) {
            isNeedReconnect = false;
            unsubscribe();
        } else {
            OnlineStatusHolder userModel = AppContext.component().userSession().isLoggedIn() ? AppContext.component().onlineStatusHolder() : null;
            if (userModel == null) {
                isNeedReconnect = false;
                unsubscribe();
            } else if (userModel.isConnected()) {
                isNeedReconnect = false;
            }
        }
        return isNeedReconnect;
    }

    private static void checkSocketSubInternal(Boolean isNeedReconnect) {
        Logger.logDebug("call mCheckSocketSub(): isNeedReconnect = [%s]", isNeedReconnect);
        if (isNeedReconnect) {
            AppContext.component().socketClient().refreshChatServer();
        }
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }
}
