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

/**
 * Binds a third-party identity to an existing account (type 1) or creates a new account for it
 * (type 2). The union id and platform come from the intent.
 */
public class ThirdBindOrCreateActivity extends BaseActivity {


	private Button submitButton;
	private EditText usernameInput;
	private EditText passwordInput;

	private int type;
	private String unionId;
	private int platform;

	/**
	 * Page opened after a successful bind or create.
	 */
	String returnSign = "Mine";


	@Override
	public void setupToolbar() {
		DeviceUtils.setTranslucentStatusBar(this);
		// The content view is set here because the findViewById calls in initAdapter need it
		// first.
		setContentView(R.layout.activity_third_bbinding);
	}

	@Override
	public void initAdapter() {
		usernameInput = (EditText) findViewById(R.id.username_input_binding);
		passwordInput = (EditText) findViewById(R.id.password_input_binding);
		submitButton = (Button) findViewById(R.id.submitting_binding);
		// A missing type extra defaults to 0, which takes the error branch and finishes the
		// screen.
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
				// Same checks and order as the login screen, on trimmed input, with the first
				// failure winning. The type is checked again, so an invalid value can never reach
				// either request.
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

	private void bindAccount(String localName, String usernameInputPwd) {
		// The result callback clears this cache on every outcome.
		LoadingDialogHelper.showLoading(this);
		appComponent().userApi().loginUser(localName, usernameInputPwd,
				platform, unionId, new ThirdBindOrCreateActivity$2(this));
	}

	private void createAccount(String localName, String usernameInputPwd) {
		LoadingDialogHelper.showLoading(this);
		// Only name, password, platform and union id carry values; the three nulls fill the
		// remaining registration fields.
		appComponent().userApi().registerUser(localName, usernameInputPwd, null, null, null, platform, unionId,
				new ThirdBindOrCreateActivity$3(this));
	}

	@Override
	public void releaseResources() {
	}
}
