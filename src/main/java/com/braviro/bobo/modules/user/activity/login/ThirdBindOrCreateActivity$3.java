package com.braviro.bobo.modules.user.activity.login;

import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.LoginEvent;
import unnamed.TypedCodeEvent;
import unnamed.MessageNumEvent;
import unnamed.ResponseCallback;
import unnamed.LoadingDialogHelper;
import unnamed.Navigator;
import unnamed.ActivityStack;
import unnamed.EventBus;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;

/**
 * Handles the result of creating an account for a third-party identity.
 */
public class ThirdBindOrCreateActivity$3 extends ResponseCallback {
	final ThirdBindOrCreateActivity activity;

	ThirdBindOrCreateActivity$3(ThirdBindOrCreateActivity activity) {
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
		if (pbWinUser == null) {
			ToastUtils.showBottomToast("用户注册失败");
			LoadingDialogHelper.dismissLoading();
		} else {
			// Storage runs through RxThreadUtils.runOnIO, not ThreadUtils as in binding.
			RxThreadUtils.runOnIO(() -> saveRegisteredUser(pbWinUser));
		}

	}

	/**
	 * Unlike binding, the name is not saved for prefill, and NavigateEvent names RegisterActivity.
	 */
	private void saveRegisteredUser(PBWinUser pbWinUser) {
		Logger.logDebug("registerUser:%s, session:%s", pbWinUser.userName,
				pbWinUser.loginSessionId == null ? null : "***");
		ThirdBindOrCreateActivity.appComponent().userSession().storeUser(pbWinUser);
		Logger.logDebug("current session:%s, user:%s", ThirdBindOrCreateActivity.appComponent()
						.userSession().getLoginSessionId() == null ? null : "***",
				ThirdBindOrCreateActivity.appComponent().userSession().getCurrentUser());
		EventBus.post(new LoginEvent(
				RegisterActivity.class));
		EventBus.post(new MessageNumEvent(1));
		EventBus.post(new TypedCodeEvent(1));
		RxThreadUtils.postDelay(this::navigateAfterRegister,
				200, activity.bindLifecycle());
	}

	/**
	 * After opening the target page, LoginActivity is finished too, so going back does not land on
	 * it.
	 */
	private void navigateAfterRegister() {
		LoadingDialogHelper.dismissLoading();
		ThirdBindOrCreateActivity.appComponent().groupChatManager().login();
		Navigator.openPage(activity, activity.returnSign);
		ActivityStack.finishActivity(LoginActivity.class);
	}

	/**
	 * Only clears the cache; no message is shown.
	 */
	public void handleFailure(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		LoadingDialogHelper.dismissLoading();
	}

}
