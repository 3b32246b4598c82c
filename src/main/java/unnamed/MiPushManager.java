/*
 * Manages Xiaomi push through MiPushClient: registration, binding the signed-in user id as the
 * push account, the all-users and region topics, and per-device notification topics. Settings come
 * from the app config's andMiPush block. registerPush, the alias methods, subscribeTopics,
 * subscribeRegionTopic and updateTopics return early when that block is null, while account
 * binding and the three notification setters do not check it. onUserLogin and onUserQuit act only
 * when AppContext.mIsRegisterPush is true, which this class reads but never sets. The bound
 * account id is kept in CacheDirProvider under KEY_USER_ACCOUNT so that unbinding can find it.
 */
package unnamed;

import android.content.Context;

import com.braviro.bobo.AppContext;

import java.util.List;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushManager {

	private static final String TAG = "MI_PUSH";
	private static final String KEY_USER_ACCOUNT = "key_user_account";

	public void registerPush() {
		Logger.logDebug("%s;PushMessage:%s;IsRegisterPush:%s", TAG,
				AppContext.component().localConfigStore().isPushMsgEnabled(), AppContext.mIsRegisterPush);
		if (DeviceUtils.isMainProcess(AppContext.me()) && !AppContext.mIsRegisterPush) {
			Logger.logDebug("%s:registerPush", TAG);

			// Returning here also skips initPushLogger. Outside the main process, or once
			// registered, the logger is installed without registering.
			if (AppContext.component().configManager().getConfig().andMiPush == null) {
				return;
			}

			MiPushClient.registerPush(AppContext.me(), AppContext.component().configManager().getConfig().andMiPush.appId,
					AppContext.component().configManager().getConfig().andMiPush.appKey);
		}
		initPushLogger(AppContext.me());
	}

	public void onUserLogin() {
		Logger.logDebug("%s:userLogin", TAG);

		if (AppContext.mIsRegisterPush) {
			bindUserAccount();
			// The region topic is subscribed only while the session is logged in; the three match
			// topics follow the locally stored switches.
			subscribeRegionTopic();

			setRedNotification(AppContext.component().localConfigStore().isPushMatchRed());
			setFinishNotification(AppContext.component().localConfigStore().isPushMatchFinish());
			setGoalNotification(AppContext.component().localConfigStore().isPushMatchGoal());
		}
	}

	public void onUserQuit() {
		Logger.logDebug("%s:userQuit", TAG);

		if (AppContext.mIsRegisterPush) {
			unbindUserAccount();
			// false unsubscribes only the region topic, so the all-users topic stays subscribed
			// after logout.
			updateTopics(false);
		}
	}

	private void initPushLogger(Context context) {
		com.xiaomi.mipush.sdk.Logger.setLogger(context, new LoggerInterface() {

			@Override
			public void log(final String content, final Throwable t) {
				Logger.logDebug(TAG, content, t);
			}

			@Override
			public void log(final String content) {
				Logger.logDebug(TAG, content);
			}

		});
	}

	public void unsetAlias() {
		// The alias is the device UUID plus "_alias", computed the same way as in setAlias. It is
		// logged even when the config check below returns.
		final String alias = DeviceUuidFactory.getDeviceUuid(AppContext.me()) + "_alias";

		Logger.logDebug("%s call setAliasWithDeviceUUID(): %s", TAG, alias);

		if (AppContext.component().configManager().getConfig().andMiPush == null) {
			return;
		}

		MiPushClient.unsetAlias(AppContext.me(), alias, null);
	}

	public void setAlias() {
		final String alias = DeviceUuidFactory.getDeviceUuid(AppContext.me()) + "_alias";

		Logger.logDebug("%s call setAliasWithDeviceUUID(): %s", TAG, alias);

		if (AppContext.component().configManager().getConfig().andMiPush == null) {
			return;
		}

		MiPushClient.setAlias(AppContext.me(), alias, null);
	}

	public void bindUserAccount() {
		try {
			Logger.logDebug("%s call handleUserAccount(): ", TAG);

			// An empty id, as StringUtils.isEmpty judges it, unbinds instead, removing any stored
			// account.
			String account = AppContext.component().userSession().getUserId();
			if (StringUtils.isEmpty(new String[]{account})) {
				unbindUserAccount();
			} else {
				// Stored before the SDK calls, so unbindUserAccount can find it even if a call
				// below throws.
				CacheDirProvider.put(KEY_USER_ACCOUNT, account);

				// Drop every other account bound to this device before binding the current one.
				List<String> accounts = MiPushClient.getAllUserAccount(AppContext.me());
				if (CollectionUtils.isNotEmpty(accounts)) {
					for (String acc : accounts) {
						if (!StringUtils.isEqual(acc, account)) {
							MiPushClient.unsetUserAccount(AppContext.me(), acc, null);
						}
					}
				}

				Logger.logDebug("%s set openId:%s", TAG, account);
				MiPushClient.setUserAccount(AppContext.me(), account, null);
			}
		} catch (Throwable t) {
			// Any failure is logged and swallowed, and the caller gets no signal.
			Logger.logError(t, "execution occurs error:" + t);
		}
	}

	private void unbindUserAccount() {
		try {
			Logger.logDebug("%s call removeUserAccount(): ", TAG);

			String account = CacheDirProvider.get(KEY_USER_ACCOUNT);
			if (StringUtils.isNotEmpty(new String[]{account})) {
				Logger.logDebug("%s UserAccount:%s", TAG, account);
				MiPushClient.unsetUserAccount(AppContext.me(), account, null);

				CacheDirProvider.remove(new String[]{KEY_USER_ACCOUNT});
			}

			// Runs whether or not an account was stored.
			UserAccountCleaner.clean(AppContext.me());
		} catch (Throwable t) {
			Logger.logError(t, "execution occurs error:" + t);
		}
	}

	public void subscribeTopics() {
		if (AppContext.component().configManager().getConfig().andMiPush == null) {
			return;
		}

		MiPushClient.subscribe(AppContext.me(), AppContext.component().configManager().getConfig().andMiPush.allTopicName, null);
		subscribeRegionTopic();
	}

	private void subscribeRegionTopic() {
		if (AppContext.component().configManager().getConfig().andMiPush == null
				|| !AppContext.component().userSession().isLoggedIn()) {
			return;
		}

		MiPushClient.subscribe(AppContext.me(), AppContext.component().configManager().getConfig().andMiPush.regTopicName, null);
	}

	private void updateTopics(boolean reset) {
		if (AppContext.component().configManager().getConfig().andMiPush == null) {
			return;
		}

		// true unsubscribes both the all-users and region topics, false only the region topic.
		// Within this class only false is passed.
		if (reset) {
			MiPushClient.unsubscribe(AppContext.me(), AppContext.component().configManager().getConfig().andMiPush.allTopicName, null);
			MiPushClient.unsubscribe(AppContext.me(), AppContext.component().configManager().getConfig().andMiPush.regTopicName, null);
		} else {
			MiPushClient.unsubscribe(AppContext.me(), AppContext.component().configManager().getConfig().andMiPush.regTopicName, null);
		}
	}

	/**
	 * Per-device topic made of the device UUID plus a fixed suffix (_m_goal here, _m_red and
	 * _m_finish below). These setters skip the andMiPush check.
	 */
	public void setGoalNotification(boolean enable) {
		String topicName = DeviceUuidFactory.getDeviceUuid(AppContext.me()) + "_m_goal";

		if (enable) {
			MiPushClient.subscribe(AppContext.me(), topicName, null);
		} else {
			MiPushClient.unsubscribe(AppContext.me(), topicName, null);
		}
	}

	public void setRedNotification(boolean enable) {
		String topicName = DeviceUuidFactory.getDeviceUuid(AppContext.me()) + "_m_red";

		if (enable) {
			MiPushClient.subscribe(AppContext.me(), topicName, null);
		} else {
			MiPushClient.unsubscribe(AppContext.me(), topicName, null);
		}
	}

	public void setFinishNotification(boolean enable) {
		String topicName = DeviceUuidFactory.getDeviceUuid(AppContext.me()) + "_m_finish";

		if (enable) {
			MiPushClient.subscribe(AppContext.me(), topicName, null);
		} else {
			MiPushClient.unsubscribe(AppContext.me(), topicName, null);
		}
	}

}
