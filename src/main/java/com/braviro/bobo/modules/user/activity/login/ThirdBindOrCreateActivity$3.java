package com.braviro.bobo.modules.user.activity.login;

import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.NavigateEvent;
import unnamed.TypedCodeEvent;
import unnamed.AccountEvent;
import unnamed.ResponseCallback;
import unnamed.CacheHelper;
import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.EventDispatcher;
import unnamed.LazySource;
import unnamed.ToastUtil;
import unnamed.LogHelper;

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
		handleFailure((PBWinUser) result, resultCode, resultMessage);
	}

	@Override
	public void onFailure(Message result, int resultCode, String resultMessage) {
		handleSuccess((PBWinUser) result, resultCode, resultMessage);
	}

	public void handleSuccess(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		if (pbWinUser == null) {
			ToastUtil.showBottomToast("用户注册失败");
			CacheHelper.clearCache();
		} else {
			// Storage runs through LazySource.runOnIO, not ThreadUtils as in binding.
			LazySource.runOnIO(() -> saveRegisteredUser(pbWinUser));
		}

	}

	/**
	 * Unlike binding, the name is not saved for prefill, and NavigateEvent names RegisterActivity.
	 */
	private void saveRegisteredUser(PBWinUser pbWinUser) {
		LogHelper.logDebug("registerUser:%s", pbWinUser);
		ThirdBindOrCreateActivity.getAppComponent().userSession().storeUser(pbWinUser);
		LogHelper.logDebug("current session:%s, user:%s", ThirdBindOrCreateActivity.getAppComponent()
						.userSession().getLoginSessionId() == null ? null : "***",
				ThirdBindOrCreateActivity.getAppComponent().userSession().getCurrentUser());
		EventDispatcher.post(new NavigateEvent(
				RegisterActivity.class));
		EventDispatcher.post(new AccountEvent(1));
		EventDispatcher.post(new TypedCodeEvent(1));
		LazySource.postDelay(this::navigateAfterRegister,
				200, activity.bindLifecycle());
	}

	/**
	 * After opening the target page, LoginActivity is finished too, so going back does not land on
	 * it.
	 */
	private void navigateAfterRegister() {
		CacheHelper.clearCache();
		ThirdBindOrCreateActivity.getAppComponent().groupChatManager().logout();
		ActivityNavigator.openPage(activity, activity.returnSign);
		ActivityStack.finishActivity(LoginActivity.class);
	}

	/**
	 * Only clears the cache; no message is shown.
	 */
	public void handleFailure(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		CacheHelper.clearCache();
	}

}
