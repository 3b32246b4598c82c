/*
 * Links a third-party union id to an account, either by binding an existing username and password
 * or by creating a new account. initAdapter reads the type, union id and platform extras written
 * by LoginActivity.ThirdLoginCallback, then sets the title and button text. The submit button
 * validates input and calls bindAccount for type 1 or createAccount for type 2. Both result
 * callbacks store the returned user and post login events. 200 ms later they dismiss the loading
 * dialog, log into group chat and open the page named by returnSign; creation also finishes
 * LoginActivity.
 */
package com.braviro.bobo.modules.user.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.braviro.bobo.core.base.BaseActivity;
import com.qiniu.R;

import unnamed.UserSession;
import unnamed.LoadingDialogHelper;
import unnamed.StringUtils;
import unnamed.SimpleClickListener;
import unnamed.DeviceUtils;
import unnamed.ToastUtils;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import unnamed.LoginEvent;
import unnamed.TypedCodeEvent;
import unnamed.MessageNumEvent;
import unnamed.ResponseCallback;
import unnamed.Navigator;
import unnamed.EventBus;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import unnamed.ActivityStack;

public class ThirdBindOrCreateActivity extends BaseActivity {


	private Button submitButton;
	private EditText usernameInput;
	private EditText passwordInput;

	/**
	 * 1 binds and 2 creates; 0 comes from a missing extra and ends the screen.
	 */
	private int type;
	private String unionId;
	private int platform;

	/**
	 * Never reassigned in this class, so both callbacks open the "Mine" page.
	 */
	String returnSign = "Mine";


	@Override
	public void setupToolbar() {
		DeviceUtils.setTranslucentStatusBar(this);
		// The content view is set here, and the findViewById calls in initAdapter need it in
		// place.
		setContentView(R.layout.activity_third_bbinding);
	}

	@Override
	public void initAdapter() {
		usernameInput = (EditText) findViewById(R.id.username_input_binding);
		passwordInput = (EditText) findViewById(R.id.password_input_binding);
		submitButton = (Button) findViewById(R.id.submitting_binding);
		// Missing extras default to 0, so an absent type falls into the error branch below.
		this.type = getIntent().getIntExtra("key_type", 0);
		this.unionId = getIntent().getStringExtra("key_union_id");
		this.platform = getIntent().getIntExtra("key_platform", 0);

		// 1: 绑定已有账号, 2: 创建新账号
		if (this.type == 1) {
			topBarHandler.setTitle("账户绑定");
			submitButton.setText("确认绑定");
		} else if (this.type == 2) {
			topBarHandler.setTitle("账户创建");
			submitButton.setText("确认创建");
		} else {
			ToastUtils.showBottomToast("类型错误");
			finish();
		}
	}

	@Override
	public void loadData() {
		submitButton.setOnClickListener(new SimpleClickListener() {

			@Override
			public void onViewClick(View v) {
				// Same checks in the same order as LoginActivity.login, but with bottom toasts.
				// Only input that passes all four checks reaches the type switch.
				String localName = usernameInput.getText().toString()
						.trim();
				String usernameInputPwd = passwordInput.getText().toString()
						.trim();
				if (StringUtils.isEmpty(localName)) {
					ToastUtils.showBottomToast("请输入用户名");
				} else if (!UserSession.isValidLevel(localName)) {
					ToastUtils.showBottomToast(R.string.account_check_warn);
				} else if (StringUtils.isEmpty(usernameInputPwd)) {
					ToastUtils.showBottomToast("请输入密码");
				} else if (!UserSession.isValidPassword(usernameInputPwd)) {
					ToastUtils.showBottomToast("您输入的密码有误");
				} else {
					if (type == 1) {
						bindAccount(localName, usernameInputPwd);
					} else if (type == 2) {
						createAccount(localName, usernameInputPwd);
					} else {
						ToastUtils.showBottomToast("类型错误");
						finish();
					}
				}
			}

		});

	}

	/**
	 * Passes the platform value and union id where LoginActivity.login passes null.
	 */
	private void bindAccount(String localName, String usernameInputPwd) {
		// The result callback dismisses this loading dialog on every outcome.
		LoadingDialogHelper.showLoading(this);
		appComponent().userApi().loginUser(localName, usernameInputPwd,
				platform, unionId, new BindAccountCallback(this));
	}

	private void createAccount(String localName, String usernameInputPwd) {
		LoadingDialogHelper.showLoading(this);
		// Registers with the entered name and password plus the platform value and union id; the
		// other three slots are null.
		appComponent().userApi().registerUser(localName, usernameInputPwd, null, null, null, platform, unionId,
				new CreateAccountCallback(this));
	}

	@Override
	public void releaseResources() {
	}

	/**
	 * Static nested callback that holds the activity explicitly for lifecycle binding and
	 * navigation.
	 */
	public static class BindAccountCallback extends ResponseCallback {

		final ThirdBindOrCreateActivity activity;

		BindAccountCallback(ThirdBindOrCreateActivity activity) {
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
			// A success response without a user counts as a failed login.
			if (pbWinUser == null) {
				ToastUtils.showBottomToast("用户登录失败");
				LoadingDialogHelper.dismissLoading();
			} else {
				Logger.logDebug("callback_success1:%s", pbWinUser.loginSessionId == null ? null : "***");
				// Storage and event posting are submitted through ThreadUtils instead of running
				// inside the callback.
				ThreadUtils.submit(() -> saveUserAndEnter(pbWinUser));
			}

		}

		/**
		 * Mirrors LoginActivity.saveUserSession: stores the session, saves the username for the
		 * login screen's pre-fill and posts the same events with LoginActivity as the source. It
		 * then navigates after 200 ms, bound to the activity's lifecycle.
		 */
		private void saveUserAndEnter(PBWinUser pbWinUser) {
			Logger.logDebug("save user:%s, session:%s", pbWinUser.userName,
					pbWinUser.loginSessionId == null ? null : "***");
			ThirdBindOrCreateActivity.appComponent().userSession().storeUser(pbWinUser);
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

		/**
		 * The dialog shown by bindAccount is only dismissed here, after the delay, so it stays up
		 * through the whole save.
		 */
		private void navigateToMain() {
			LoadingDialogHelper.dismissLoading();
			ThirdBindOrCreateActivity.appComponent().groupChatManager().login();
			Navigator.openPage(activity, activity.returnSign);
		}

		/**
		 * Only dismisses the loading dialog; no message is shown.
		 */
		public void handleFailure(PBWinUser pbWinUser, int resultCode,
								  String resultMessage) {
			LoadingDialogHelper.dismissLoading();
		}

	}

	/**
	 * Same structure as BindAccountCallback, but handles registration results.
	 */
	public static class CreateAccountCallback extends ResponseCallback {
		final ThirdBindOrCreateActivity activity;

		CreateAccountCallback(ThirdBindOrCreateActivity activity) {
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
		 * Unlike saveUserAndEnter, this does not save the username under KEY_USER_NAME_LOCAL, and
		 * the login event names RegisterActivity as its source.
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

		private void navigateAfterRegister() {
			LoadingDialogHelper.dismissLoading();
			ThirdBindOrCreateActivity.appComponent().groupChatManager().login();
			Navigator.openPage(activity, activity.returnSign);
			// Unlike the bind path, this also asks ActivityStack to finish LoginActivity.
			ActivityStack.finishActivity(LoginActivity.class);
		}

		/**
		 * Only dismisses the loading dialog; no message is shown.
		 */
		public void handleFailure(PBWinUser pbWinUser, int resultCode,
								  String resultMessage) {
			LoadingDialogHelper.dismissLoading();
		}

	}
}
