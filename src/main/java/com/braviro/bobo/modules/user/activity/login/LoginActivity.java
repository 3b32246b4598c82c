/*
 * Handles sign-in by username and password, or by third-party authorization through ShareSDK for
 * WeChat, QQ and Sina Weibo. One click listener routes view ids to login(), the forgot-password
 * and register screens, platform authorization or the privacy page. Password login and a
 * third-party lookup that finds a user both end in handleLoginSuccess, which submits a
 * LoginActivityUserRunnable through ThreadUtils. saveUserSession, reachable from outside through
 * bridgeSaveUserSession, stores the session, remembers the username and posts login events; 200 ms
 * later, navigateToMain opens the page named by returnSign. A third-party account with no linked
 * user leads to a choice dialog that opens ThirdBindOrCreateActivity.
 */
package com.braviro.bobo.modules.user.activity.login;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;
import com.braviro.bobo.modules.user.activity.register.RegisterActivity;
import com.braviro.bobo.protocol.user.PBThirdPlatform;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.HashMap;

import unnamed.ShareDialog;
import unnamed.MineSignInBinding;
import unnamed.ValueChangeEvent;
import unnamed.LoginEvent;
import unnamed.TypedCodeEvent;
import unnamed.MessageNumEvent;
import unnamed.UserSession;
import unnamed.PasswordInputViewModel;
import unnamed.RemoteConfig;
import unnamed.RequestCanceller;
import unnamed.ResponseCallback;
import unnamed.KeyboardHeightHelper;
import unnamed.LoadingDialogHelper;
import unnamed.NavigationBarHeight;
import unnamed.Navigator;
import unnamed.StringUtils;
import unnamed.StringArrayUtil;
import unnamed.EventBus;
import unnamed.SimpleClickListener;
import unnamed.DeviceUtils;
import unnamed.ThreadUtils;
import unnamed.LoginActivityUserRunnable;
import unnamed.ViewUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import unnamed.ChoiceDialogs;
import unnamed.ShareHelper;

@Layout(R.layout.mine_sign_in)
public class LoginActivity extends BaseBDActivity<MineSignInBinding> {


    /**
     * Set to true when a third-party authorization starts, and reset by every listener outcome.
     * onResume checks it to dismiss the loading dialog while an authorization is still flagged.
     */
    private boolean thirdPartyLoading; //第三方登录中
    /**
     * Built in initAdapter from the status bar height dimension and handed to KeyboardHeightHelper
     * when a matching keyboard change event arrives.
     */
    private NavigationBarHeight statusBarHelper;
    /**
     * Bound to the layout through setItem. loadData sets its valid flag from review mode, and
     * releaseResources pre-fills its account.
     */
    private PasswordInputViewModel loginPresenter;
    /**
     * Tracks the union-id lookup started in loginThirdParty.
     */
    private RequestCanceller unionIdRequest = new RequestCanceller("GET_USER_BY_UNION_ID");
    /**
     * Page key opened after a successful login and passed on to RegisterActivity. releaseResources
     * replaces it with the KEY_RETURN_SIGN_IN_OR_UP intent extra and falls back to "Mine" when
     * that extra is empty.
     */
    private String returnSign = "Mine";

    /**
     * Single listener for every clickable view, so a view registered here without a matching id
     * case does nothing. Each platform case starts authorization for one fixed platform:
     * sign_in_clear for WeChat, sign_in_show_password for QQ and sign_in_logo for Sina Weibo.
     */
    private SimpleClickListener clickListener = new SimpleClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.title_text:
                    login();
                    break;
                case R.id.sign_in_forgot_password:
                    Navigator.startActivity(LoginActivity.this, ForgetPwdActivity.class);
                    break;
                case R.id.mine_sign_link2:
                    Navigator.startActivityWithReturnKey(LoginActivity.this, RegisterActivity.class, returnSign);
                    break;
                case R.id.sign_in_clear:
                    loginWithPlatform(Wechat.NAME);
                    break;
                case R.id.sign_in_show_password:
                    loginWithPlatform(QQ.NAME);
                    break;
                case R.id.sign_in_logo:
                    loginWithPlatform(SinaWeibo.NAME);
                    break;
                case R.id.sign_in_register:
                    // Uses the privacy URL from the basic config when it is non-empty, otherwise a
                    // fixed fallback address.
                    String privacyUrl = BaseBDActivity.appComponent().configManager().getBasicConfig().androidPrivacyUrl;
                    Navigator.openWebView(LoginActivity.this,
                            StringArrayUtil.notEmpty(privacyUrl) ? privacyUrl : "http://www.videoapp.example/privacy",
                            ViewUtils.getString(R.string.tv_dialog_message));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        // loadData and releaseResources both dereference loginPresenter, so it has to exist before
        // they run.
        loginPresenter = new PasswordInputViewModel();
        getBinding().setItem(loginPresenter);
        topBarHandler.setTitle(R.string.commons_login);
        topBarHandler.setTitleColor(Color.WHITE);
        statusBarHelper = new NavigationBarHeight(getResources().getDimensionPixelSize(R.dimen.commons_status_bar_height));
    }

    @Override
    public void loadData() {
        getBinding().titleText.setOnClickListener(clickListener);
        getBinding().dayLabel3.setOnClickListener(clickListener);
        getBinding().dayLabel1.setOnClickListener(clickListener);
        getBinding().dayLabel2.setOnClickListener(clickListener);
        // In review mode the presenter is marked invalid, and the three sign icons get no listener
        // from here.
        loginPresenter.setValid(!RemoteConfig.isReviewMode());
        if (!RemoteConfig.isReviewMode()) {
            getBinding().signIcon1.setOnClickListener(clickListener);
            getBinding().signIcon2.setOnClickListener(clickListener);
            getBinding().signIcon3.setOnClickListener(clickListener);
        }
        // Enter or the IME done action in accountInput submits the form through
        // handleEditorAction.
        getBinding().accountInput.setOnEditorActionListener(this::handleEditorAction);
    }

    /**
     * Returns true, consuming the event, for Enter or IME_ACTION_DONE. It fires the login click
     * only when event is null, as with a soft-keyboard action, or the key is going down. Example:
     * a hardware Enter sends ACTION_DOWN and then ACTION_UP; the DOWN routes titleText through
     * clickListener once, and the UP is consumed without a second request.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean editorInfo = false;
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                clickListener.onClick(getBinding().titleText);
            }
            editorInfo = true;
        }
        return editorInfo;
    }

    @Override
    public void releaseResources() {
        returnSign = getIntent().getStringExtra("KEY_RETURN_SIGN_IN_OR_UP");
        if (StringArrayUtil.isEmpty(returnSign)) {
            returnSign = "Mine";
        }
        // Pre-fills the account with the username that saveUserSession saved after the last
        // successful login, and moves the cursor to the end of the input.
        String localName = appComponent().localConfigStore().getKeyValues().get("KEY_USER_NAME_LOCAL");
        if (StringArrayUtil.notEmpty(localName)) {
            loginPresenter.setAccount(localName);
            ViewUtils.moveCursorToEnd(getBinding().passwordInput);
        }
        // Platform SDK setup runs after the intent extra and the pre-fill have been handled.
        initSdk();
    }

    /**
     * Checks run in order: empty username, username rule, empty password, password rule. The first
     * failing check shows a toast and no request is sent.
     */
    private void login() {
        String localName = getBinding().passwordInput.getText().toString().trim();
        String password = getBinding().accountInput.getText().toString().trim();
        if (StringUtils.isEmpty(localName)) {
            showToast("请输入用户名");
        } else if (!UserSession.isValidLevel(localName)) {
            showToast(getResources().getString(R.string.account_check_warn));
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (!UserSession.isValidPassword(password)) {
            showToast("您输入的密码有误");
        } else {
            // Paired with LoadingDialogHelper.dismissLoading, which every result path below eventually calls.
            LoadingDialogHelper.showLoading(this);
            ResponseCallback callback = new ResponseCallback() {

                @Override
                public void onSuccess(Message result, int resultCode, String resultMessage) {
                    handleSuccess((PBWinUser) result, resultCode, resultMessage);

                }
                //成功时运行
                @Override
                public void onFailure(Message result, int resultCode, String resultMessage) {
                    handleFailure((PBWinUser) result, resultCode, resultMessage);

                }

                public void handleSuccess(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                    // A success response without a user body is treated as a failed login.
                    if (pbWinUser == null) {
                        showToast("用户登录失败");
                        LoadingDialogHelper.dismissLoading();
                    } else {
                        handleLoginSuccess(pbWinUser);
                    }
                }

                public void handleFailure(PBWinUser pbWinUser, int resultCode, String resultMessage) {
                    // Shows the server's message as is. The dialog is dismissed here because this
                    // path schedules no later step.
                    showToast(resultMessage);
                    LoadingDialogHelper.dismissLoading();
                }
            };
            // The third and fourth arguments, null here, sit where ThirdBindOrCreateActivity
            // passes its platform value and union id.
            appComponent().userApi().loginUser(localName, password, null, null, callback, false);
        }
    }

    /**
     * Shared end point for password login and for a third-party lookup that finds a user. The
     * session id is logged only as "***" or null.
     */
    void handleLoginSuccess(PBWinUser pbWinUser) {
        Logger.logDebug("callback_success1:%s", pbWinUser.loginSessionId == null ? null : "***");
        ThreadUtils.submit(LoginActivityUserRunnable.create(this, pbWinUser));
    }

    /**
     * Stores the user as the current session and saves the username under KEY_USER_NAME_LOCAL,
     * which releaseResources reads to pre-fill the next login. It then posts login, message-count
     * and typed-code events, and schedules navigateToMain 200 ms later, tied to this activity
     * through bindLifecycle().
     */
    private void saveUserSession(PBWinUser pbWinUser) {
        Logger.logDebug("save user:%s", pbWinUser.userName);
        appComponent().userSession().storeUser(pbWinUser);
        appComponent().localConfigStore().putKeyValue("KEY_USER_NAME_LOCAL", pbWinUser.userName);
        Logger.logDebug("current session:%s, user:%s",
                appComponent().userSession().getLoginSessionId() == null ? null : "***",
                appComponent().userSession().getCurrentUser());
        EventBus.post(new LoginEvent(LoginActivity.class));
        EventBus.post(new MessageNumEvent(1));
        EventBus.post(new TypedCodeEvent(1));
        RxThreadUtils.postDelay(this::navigateToMain, 200, bindLifecycle());
    }

    /**
     * Static entry point that lets code outside this class run the private saveUserSession for a
     * given activity.
     */
    public static void bridgeSaveUserSession(LoginActivity activity, PBWinUser user) {
        activity.saveUserSession(user);
    }

    /**
     * Dismisses the loading dialog shown for the request, then leaves for the page named by returnSign.
     */
    private void navigateToMain() {
        LoadingDialogHelper.dismissLoading();
        // navigateToMain is only scheduled from saveUserSession, so the group chat login runs
        // after the user has been stored.
        appComponent().groupChatManager().login();
        Navigator.openPage(this, returnSign);
    }

    /**
     * Acts only when the event's value contains this activity's class name and changed is true.
     * Other screens' keyboard events are ignored.
     */
    @Subscribe
    public void onKeyboardChangeEvent(ValueChangeEvent event) {
        Logger.logDebug("KeyboardChangeEvent:%s", event.changed);
        if (StringArrayUtil.contains(event.value, getClass().getName())) {
            if (event.changed) {
                KeyboardHeightHelper.postKeyboardCheck(statusBarHelper, getActivity());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An authorization still flagged as loading when the screen comes back has its loading
        // dialog dismissed here.
        if (thirdPartyLoading) {
            LoadingDialogHelper.dismissLoading();
        }
    }

    private void initSdk() {
        // Any Throwable from platform setup is logged and swallowed, so it does not propagate out
        // of releaseResources.
        try {
            ShareDialog.initPlatformDevInfo();
        } catch (Throwable e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    /**
     * 第三方授权
     *
     * @param platformName 目标平台名字
     */
    private void loginWithPlatform(String platformName) {
        Logger.logDebug("thirdPartyLogin() called \nplatformName = [%s]", platformName);
        // The listener's onComplete, onCancel or onError dismisses this dialog, as does onResume
        // while thirdPartyLoading is still set.
        LoadingDialogHelper.showLoading(this);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(false);
        // Set before showUser so that onResume sees an authorization in progress.
        thirdPartyLoading = true;
        platform.setPlatformActionListener(createPlatformListener());
        platform.showUser(null);//向目标平台发起授权请求
    }

    @NonNull
    private PlatformActionListener createPlatformListener() {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                thirdPartyLoading = false;
                LoadingDialogHelper.dismissLoading();
                Logger.logDebug("authorize onComplete() called with: platform = [" + platform + "], action = [" + action + "], hashMap = [" + hashMap + "]");
                // Only a user-info result, which matches the showUser request, is accepted. Any
                // other action shows a retry toast.
                if (action != Platform.ACTION_USER_INFOR) {
                    showToast("授权信息不正确，请重试");
                } else {
                    Logger.logDebug("authorize success: platform: %s", platform.getName());
                    // accessToken is filled from the stored user id; Weibo and QQ reuse it as the
                    // union id.
                    String accessToken = platform.getDb().getUserId();
                    String nickName = platform.getDb().getUserName();
                    String genderName = platform.getDb().getUserGender();
                    String iconUrl = platform.getDb().getUserIcon();
                    String unionId = null;
                    // gender is true only for "m". "f", any other value or a missing gender leave
                    // it false. Example: "m" gives true and "u" gives false.
                    Boolean gender = false;
                    if (genderName != null) {
                        if (genderName.equals("f")) {
                            gender = false;
                        } else if (genderName.equals("m")) {
                            gender = true;
                        }
                    }
                    // Each known platform sets its protocol value and union id. WeChat reads
                    // "unionid" from the returned map and gets null if it is absent. An unknown
                    // platform name stops with a toast and no lookup.
                    int platformVal = -1;
                    if (platform.getName().equals(Wechat.NAME)) {
                        platformVal = PBThirdPlatform.WEIXIN_CLIENT_ANDROID.getValue();
                        Object unionid = hashMap.get("unionid");
                        unionId = unionid != null ? unionid.toString() : null;
                    } else if (platform.getName().equals(SinaWeibo.NAME)) {
                        platformVal = PBThirdPlatform.WEIBO_CLIENT_ANDROID.getValue();
                        unionId = accessToken;
                    } else if (platform.getName().equals(QQ.NAME)) {
                        platformVal = PBThirdPlatform.QQ_CLIENT_ANDROID.getValue();
                        unionId = accessToken;
                    } else {
                        showToast("未找到登录类型");
                        return;
                    }
                    loginThirdParty(unionId, accessToken, nickName, gender, iconUrl, platformVal);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Clears the flag and dismisses the dialog after a 200 ms delay. Exception text
                // containing WechatClientNotExistException gets the missing-or-outdated WeChat
                // message; every other error gets a generic retry message.
                Logger.logError(throwable, "authorize platform: %s \nerror: %s", platform.getName(), throwable);
                thirdPartyLoading = false;
                RxThreadUtils.postDelay(() -> LoadingDialogHelper.dismissLoading(), 200);
                if (throwable.toString().contains("WechatClientNotExistException")) {
                    showToast("目前您的微信版本过低或未安装微信");
                } else {
                    showToast("授权出错，请重试");
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // Cancelling only clears the flag and dismisses the dialog; no toast is shown.
                Logger.logDebug("authorize cancel: platform: %s", platform.getName());
                thirdPartyLoading = false;
                LoadingDialogHelper.dismissLoading();
            }
        };
    }

    private void loginThirdParty(String unionId, String accessToken, String nickName,
                                 Boolean gender, String iconUrl, int platformVal) {

        // Looks up an existing account by union id. ThirdLoginCallback then either logs in or offers
        // to bind or create an account.
        unionIdRequest.track(appComponent().userApi().getUserByUnionId(unionId,
                new ThirdLoginCallback(this, unionId, platformVal)));
    }

    /**
     * Every toast on this screen uses the centered custom layout, with its text placed in
     * custom_toast_text.
     */
    private void showToast(String msg) {
        ToastUtils.showCustomToast(R.layout.toast_center_vertical, R.id.custom_toast_text, msg);
    }

	/**
	 * Static nested callback that holds the activity, union id and platform value explicitly, so
	 * the bind page can be opened with them once the lookup returns.
	 */
	public static class ThirdLoginCallback extends ResponseCallback {


		final LoginActivity activity;
		final String unionId;
		final int platform;

		ThirdLoginCallback(LoginActivity activity, String unionId, int platform) {
			super();
			this.activity = activity;
			this.unionId = unionId;
			this.platform = platform;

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
		 * Calls ShareHelper.clearShareAccountsAsync on every success response. It then logs in
		 * with the found user, or asks the user to choose between binding and creating an account.
		 */
		public void handleSuccess(PBWinUser pbWinUser, int resultCode,
								  String resultMessage) {
			Logger.logDebug(
					"call onSuccess(): pbWinUser = [%s], resultCode = [%s], resultMessage = [%s]",
					pbWinUser, resultCode, resultMessage);
			ShareHelper.clearShareAccountsAsync();
			if (pbWinUser == null) {
				// 尚无关联账号：按所选类型打开绑定或创建页面
				ChoiceDialogs.showBindAccountDialog(activity,
						type -> openBindPage(this.unionId, platform, type));
			} else {
				this.activity.handleLoginSuccess(pbWinUser);
			}
		}

		/**
		 * The bundle keys match those ThirdBindOrCreateActivity reads in initAdapter. Type 1 opens
		 * binding, 2 opens creation, and any other value makes that screen finish.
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
		 * Dismisses the loading dialog shown before the lookup.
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
}
