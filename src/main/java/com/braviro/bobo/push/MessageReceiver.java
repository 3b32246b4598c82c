/*
 * Receives MiPush callbacks and turns them into log lines, screen navigation and push-account
 * setup. On a notification click it reads the messageAction extra and builds an Intent for the
 * home screen on its live tab, or for the official-message page. actionIntent then starts that
 * Intent, first launching HomeActivity for non-home actions when ActivityStack holds none. A
 * successful register result sets AppContext.mIsRegisterPush, sets the alias and subscribes topics
 * through the shared miPushManager, and binds the account only for a logged-in user; any other
 * outcome clears the flag. onCommandResult only maps each command and result code to a log
 * message.
 */
package com.braviro.bobo.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity;
import com.braviro.bobo.protocol.push.PBMessageAction;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.Logger;
import unnamed.MessageTab;
import unnamed.NotificationHelper;
import unnamed.ObjectUtils;

/**
 * Description: 消息接收器
 */
public class MessageReceiver extends PushMessageReceiver {

    /**
     * Request code that the two-argument notification overload uses for every notification it
     * posts.
     */
    public static final int NOTIFICATION_ID = 1001;

    /**
     * Pass-through messages are only logged here, and nothing is shown or opened.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Logger.logDebug("onReceivePassThroughMessage() called \n" + "context = [%s], \n" + "message = [%s]", context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Logger.logDebug("onNotificationMessageClicked() called \n" + "context = [%s], \n" + "message = [%s]", context, message);
        if (message != null) {
            // The HOME_PAGE value is passed as toInt's fallback, so home is the default target.
            // Any action other than HOME_PAGE or OFFICIAL_PAGE opens nothing.
            int action = ObjectUtils.toInt(message.getExtra().get("messageAction"), PBMessageAction.HOME_PAGE.getValue());
            if (action == PBMessageAction.HOME_PAGE.getValue()) {
                // The home screen is asked to show the Live tab through its tab code.
                actionIntent(context, genHomeIntent(context, MessageTab.Live.getCode()), action);
            } else if (action == PBMessageAction.OFFICIAL_PAGE.getValue()) {
                actionIntent(context, genOfficialMsgIntent(context), action);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Logger.logDebug("onNotificationMessageArrived() called \n" + "context = [%s], \n" + "message = [%s]", context, message);
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {// 收消息
        super.onReceiveMessage(context, message);
        Logger.logDebug("onReceiveMessage() called \n" + "context = [%s], \n" + "message = [%s]", context, message);
    }

    /**
     * Uses the same action mapping as a click but posts a notification with the message's title
     * and description instead of starting an activity.
     */
    private void handleMessage(Context context, MiPushMessage message) {
        if (message != null) {
            int action = ObjectUtils.toInt(message.getExtra().get("messageAction"), PBMessageAction.HOME_PAGE.getValue());
            if (action == PBMessageAction.HOME_PAGE.getValue()) {
                notification(message, genHomeIntent(context, MessageTab.Live.getCode()));
            } else if (action == PBMessageAction.OFFICIAL_PAGE.getValue()) {
                notification(message, genOfficialMsgIntent(context));
            }
        }
    }

    private void notification(MiPushMessage message, Intent intent, int requestCode) {
        // Posts through AppContext.me() rather than a callback context, using the push icon
        // resource and the message's own title and description.
        NotificationHelper.show(AppContext.me(), intent, requestCode, R.mipmap.ic_push_message_icon, null, message.getTitle(), message.getDescription());
    }

    /**
     * Because the request code is fixed at NOTIFICATION_ID, every notification posted through this
     * overload shares one request code.
     */
    private void notification(MiPushMessage message, Intent intent) {
        notification(message, intent, NOTIFICATION_ID);
    }

    private void actionIntent(Context context, Intent intent, int action) {
        // Make sure the home screen is running before opening another page
        if (action != PBMessageAction.HOME_PAGE.getValue() && ActivityStack.getActivity(HomeActivity.class) == null) {
            Intent homeIntent = new Intent(context, HomeActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(homeIntent);
        }
        // The target gets NEW_TASK only when the context is an IntentService or a subclass of it.
        // Other contexts start the Intent with its flags unchanged.
        if (IntentService.class.isAssignableFrom(context.getClass())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Intent genHomeIntent(Context context, int code) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The tab code travels under the KEY_FRAGMENT_SHOW extra.
        intent.putExtra("KEY_FRAGMENT_SHOW", code);
        return intent;
    }

    private Intent genOfficialMsgIntent(Context context) {
        return new Intent(context, OfficialMsgActivity.class);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage result) {

        Logger.logDebug("%s:onReceiveRegisterResult is called.%s ", "MI_PUSH", result.toString());

        String command = result.getCommand();
        List<String> arguments = result.getCommandArguments();
        // cmdArg1 is null when the command carries no arguments.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {
            // A result code of 0 means the registration succeeded.
            if (result.getResultCode() == 0L) {
                log = context.getString(R.string.mi_push_result_success) + ";" + cmdArg1;
                AppContext.mIsRegisterPush = true;
                // The alias and topics are set on every successful registration. Binding the
                // account additionally requires a logged-in session.
                AppContext.component().miPushManager().setAlias();
                AppContext.component().miPushManager().subscribeTopics();
                if (AppContext.component().userSession().isLoggedIn()) {
                    AppContext.component().miPushManager().bindUserAccount();
                }
            } else {
                AppContext.mIsRegisterPush = false;
                log = context.getString(R.string.mi_push_result_failed);
            }
        } else {
            // Any command other than register arriving in this callback also clears the flag and
            // logs the reason text.
            AppContext.mIsRegisterPush = false;
            log = result.getReason();
        }

        Logger.logDebug("%s:%s;IsRegisterPush:%s", "MI_PUSH", log, AppContext.mIsRegisterPush);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage result) {
        Logger.logDebug("%s:onCommandResult is called.%s ", "MI_PUSH", result.toString());

        String command = result.getCommand();
        List<String> arguments = result.getCommandArguments();
        // cmdArg2 is read only when at least two arguments exist.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Starts empty, so a command that matches no branch is logged with an empty message.
        String log = "";
        if ("set-account".equals(command)) {
            if (result.getResultCode() == 0L) {
                // On success the string resource is formatted with the first argument; on failure
                // it is formatted with the reason.
                log = context.getString(R.string.mi_set_account_success, cmdArg1);
            } else {
                log = context.getString(R.string.mi_set_account_failed, result.getReason());
            }
        } else if ("register".equals(command)) {
            if (result.getResultCode() == 0L) {
                log = context.getString(R.string.mi_push_result_success);
            } else {
                log = context.getString(R.string.mi_push_result_failed);
            }
        } else if ("unset-account".equals(command)) {
            if (result.getResultCode() == 0L) {
                log = context.getString(R.string.mi_unset_account_success, cmdArg1);
            } else {
                log = context.getString(R.string.mi_unset_account_failed, result.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (result.getResultCode() == 0L) {
                // Topic and alias outcomes are logged as literal English text with the first
                // argument appended.
                log = "topic set ok:" + cmdArg1;
            } else {
                log = "topic set failed:" + cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (result.getResultCode() == 0L) {
                log = "topic unset ok:" + cmdArg1;
            } else {
                log = "topic unset failed:" + cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (result.getResultCode() == 0L) {
                log = "alias set ok:" + cmdArg1;
            } else {
                log = "alias set failed:" + cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (result.getResultCode() == 0L) {
                log = "alias unset ok:" + cmdArg1;
            } else {
                log = "alias unset failed:" + cmdArg1;
            }
        }
        Logger.logDebug("%s:%s", "MI_PUSH", log);
    }

}
