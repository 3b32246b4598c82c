/*
 * Stand-in for Xiaomi push's PushMessageReceiver, for running here: the Xiaomi push SDK is not served and
 * there is no push server. onReceive hands a broadcast to MessageHandleService, which calls the callbacks for it
 * with the service as their context, as the SDK does: the
 * pushed message (extra "key_message", a MiPushMessage) goes to onNotificationMessageArrived when it reports
 * a notification's arrival, else to onReceiveMessage and then to onReceivePassThroughMessage (pass-through)
 * or onNotificationMessageClicked (a tapped notification); a command result (extra "key_command", a
 * MiPushCommandMessage) goes to onCommandResult, and a "register" one also to onReceiveRegisterResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";

    @Override
    public final void onReceive(Context context, Intent intent) {
        MessageHandleService.addJob(context, this, intent);
    }

    final void handle(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        Object command = intent.getSerializableExtra(KEY_COMMAND);
        if (message instanceof MiPushMessage) {
            MiPushMessage pushed = (MiPushMessage) message;
            if (pushed.isArrivedMessage()) {
                onNotificationMessageArrived(context, pushed);
            } else {
                onReceiveMessage(context, pushed);
                if (pushed.getPassThrough() == 1) {
                    onReceivePassThroughMessage(context, pushed);
                } else if (pushed.isNotified()) {
                    onNotificationMessageClicked(context, pushed);
                }
            }
        } else if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage result = (MiPushCommandMessage) command;
            onCommandResult(context, result);
            if ("register".equals(result.getCommand())) {
                onReceiveRegisterResult(context, result);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Deprecated
    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
