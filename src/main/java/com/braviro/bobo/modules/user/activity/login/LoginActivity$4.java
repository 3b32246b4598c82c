package com.braviro.bobo.modules.user.activity.login;

import android.os.Bundle;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.ChoiceDialogs;
import unnamed.ResponseCallback;
import unnamed.LoadingDialogHelper;
import unnamed.Navigator;
import unnamed.ShareHelper;
import unnamed.Logger;

/**
 * Handles the union-id lookup result. It keeps the union id and platform value so a follow-up bind
 * or create page can reuse them.
 */
public class LoginActivity$4 extends ResponseCallback {
	

	final LoginActivity activity;
	final String unionId;
	final int argI;

	LoginActivity$4(LoginActivity activity, String unionId, int argI) {
		super();
		this.activity = activity;
		this.unionId = unionId;
		this.argI = argI;

	}
	@Override
	public void onSuccess(Message result, int resultCode, String resultMessage) {
		handleSuccess((PBWinUser) result, resultCode, resultMessage);

	}

	@Override
	public void onFailure(Message result, int resultCode, String resultMessage) {
		handleFailure((PBWinUser) result, resultCode, resultMessage);
	}

	/**
	 * A null user means no linked account yet: the user picks bind or create, and that page opens
	 * with union id, platform and type. A non-null user goes through the activity's normal login
	 * success path.
	 */
	public void handleSuccess(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		Logger.logDebug(
				"call onSuccess(): pbWinUser = [%s], resultCode = [%s], resultMessage = [%s]",
				pbWinUser, resultCode, resultMessage);
		// Shared platform accounts are cleared before branching, in both cases.
		ShareHelper.clearShareAccountsAsync();
		if (pbWinUser == null) {
			// 尚无关联账号：按所选类型打开绑定或创建页面
			ChoiceDialogs.showBindAccountDialog(activity,
					type -> openBindPage(this.unionId, argI, type));
		} else {
			this.activity.handleLoginSuccess(pbWinUser);
		}
	}

	/**
	 * These keys must match what ThirdBindOrCreateActivity reads in initAdapter.
	 */
	private void openBindPage(String unionId, int platform, Integer type) {
		Bundle bundle = new Bundle();
		bundle.putInt("key_type", type);
		bundle.putString("key_union_id", unionId);
		bundle.putInt("key_platform", platform);
		Navigator.startActivityWithBundle(activity
				,
				ThirdBindOrCreateActivity.class, bundle);
	}

	/**
	 * Clears the cache opened before the lookup.
	 */
	public void handleFailure(PBWinUser pbWinUser, int resultCode,
							  String resultMessage) {
		super.onSuccess(pbWinUser, resultCode, resultMessage);
		Logger.logDebug(
				"call onFailure(): pbWinUser = [%s], resultCode = [%s], resultMessage = [%s]",
				pbWinUser, resultCode, resultMessage);
		LoadingDialogHelper.dismissLoading();
	}

}
