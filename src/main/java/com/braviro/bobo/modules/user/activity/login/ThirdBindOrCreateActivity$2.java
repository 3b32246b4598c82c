package com.braviro.bobo.modules.user.activity.login;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.LoginEvent;
import unnamed.TypedCodeEvent;
import unnamed.MessageNumEvent;
import unnamed.ResponseCallback;
import unnamed.LoadingDialogHelper;
import unnamed.Navigator;
import unnamed.EventBus;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;

/**
 * Handles the bind result. Given a user, it stores the session and enters the app the same way
 * password login does.
 */
public class ThirdBindOrCreateActivity$2 extends ResponseCallback {

	final ThirdBindOrCreateActivity activity;

	ThirdBindOrCreateActivity$2(ThirdBindOrCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message result, int resultCode, String resultMessage) {
		handleSuccess((PBWinUser) result, resultCode, resultMessage);
	}

	@Override
	public void onFailure(Message result, int resultCode, String resultMessage) {
		handleFailure((PBWinUser) result, resultCode, resultMessage);
	}

	public void handleSuccess(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		// A null user counts as failure even though a response arrived.
		if (pbWinUser == null) {
			ToastUtils.showBottomToast("用户登录失败");
			LoadingDialogHelper.dismissLoading();
		} else {
			Logger.logDebug("callback_success1:%s", pbWinUser.loginSessionId == null ? null : "***");
			// Storage runs through ThreadUtils rather than inline.
			ThreadUtils.submit(() -> saveUserAndEnter(pbWinUser));
		}

	}

	/**
	 * Session and name are stored before the events are posted, so listeners see the new user.
	 * NavigateEvent names LoginActivity, as in password login. The 200 ms navigation is bound to
	 * this activity's lifecycle.
	 */
	private void saveUserAndEnter(PBWinUser pbWinUser) {
		Logger.logDebug("save user:%s, session:%s", pbWinUser.userName,
				pbWinUser.loginSessionId == null ? null : "***");
		ThirdBindOrCreateActivity.appComponent().userSession().storeUser(pbWinUser);
		// The login screen prefills its account field with this name next time.
		ThirdBindOrCreateActivity.appComponent().localConfigStore().putKeyValue("KEY_USER_NAME_LOCAL",
				pbWinUser.userName);
		Logger.logDebug("current session:%s, user:%s",
				ThirdBindOrCreateActivity.appComponent().userSession()
						.getLoginSessionId() == null ? null : "***",
				ThirdBindOrCreateActivity.appComponent().userSession()
						.getCurrentUser());
		EventBus.post(new LoginEvent(LoginActivity.class));
		EventBus.post(new MessageNumEvent(1));
		EventBus.post(new TypedCodeEvent(1));
		RxThreadUtils.postDelay(this::navigateToMain,
				200, activity.bindLifecycle());
	}

	private void navigateToMain() {
		LoadingDialogHelper.dismissLoading();
		ThirdBindOrCreateActivity.appComponent().groupChatManager().login();
		Navigator.openPage(activity, activity.returnSign);
	}

	/**
	 * Only clears the cache; no message is shown.
	 */
	public void handleFailure(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		LoadingDialogHelper.dismissLoading();
	}

}
