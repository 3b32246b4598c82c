/*
 * Login screen that prefills the username and password from values kept in AppConfig. Once the
 * server returns code "100", it saves the current field texts back through StringUtil.encrypt,
 * parses the user, and then either asks for confirmation or finishes. Callers open it through
 * start, which nests the Intent to resume in the "LOGIN_INTENT" extra. onResume reads that extra
 * from the latest Intent, and the overridden finish relaunches it after login when it targets this
 * package.
 */
package com.garvavio.mobile.score.activity.guess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.widget.LabelEditText;

import unnamed.AppConfig;
import unnamed.FindPasswordListener;
import unnamed.LayoutIds;
import unnamed.LoginWarningCancelListener;
import unnamed.LoginWarningConfirmListener;
import unnamed.RegistClickListener;
import unnamed.RequestResultListener;
import unnamed.StringUtil;
import unnamed.SubmitListener;
import unnamed.UserInfo;
import unnamed.UserInfoParser;
import unnamed.ViewIds;

public class LoginActivity extends BaseActivity implements RequestResultListener {
    public LabelEditText usernameInput;
    public LabelEditText passwordInput;
    TextView registView;
    TextView findPasswordView;
    Button submitButton;

    /**
     * Re-read on every onResume, so it follows the newest launch Intent. It is null when the
     * launch had no "LOGIN_INTENT" extra, and then finish starts nothing.
     */
    Intent returnIntent;

    UserInfo userInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.guess_login);

        usernameInput = (LabelEditText) findViewById(ViewIds.tv_username);
        passwordInput = (LabelEditText) findViewById(ViewIds.tv_password);
        registView = (TextView) findViewById(ViewIds.tv_regist);
        findPasswordView = (TextView) findViewById(ViewIds.tv_findpwd);
        submitButton = (Button) findViewById(ViewIds.btn_submit);

        registView.setOnClickListener(new RegistClickListener(this));
        findPasswordView.setOnClickListener(new FindPasswordListener(this));
        submitButton.setOnClickListener(new SubmitListener(this));

        // Stored values go through StringUtil.decrypt with the same key string that onRequestResult
        // passes to StringUtil.encrypt before saving. An empty stored value leaves the field blank.
        String accountString = AppConfig.getString(this, "Key_Remember_Account", "");
        if (!accountString.equals("")) {
            usernameInput.setText(StringUtil.decrypt(accountString, "ENCRYPTION_KEY_PLACEHOLDER"));
        }
        String pwdString = AppConfig.getString(this, "Key_Remember_Pwd", "");
        if (!pwdString.equals("")) {
            passwordInput.setText(StringUtil.decrypt(pwdString, "ENCRYPTION_KEY_PLACEHOLDER"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so the onResume that follows reads this launch's
        // "LOGIN_INTENT" rather than the first launch's.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        returnIntent = getIntent().getParcelableExtra("LOGIN_INTENT");
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        dismissLoadingDialog();
        if (code.equals("100")) {
            // The texts saved are whatever the fields hold when the result arrives, read from the
            // views rather than from the request.
            String usernameValue = StringUtil.encrypt(usernameInput.getText().toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            AppConfig.putString(this, "Key_Remember_Account", usernameValue);
            String pwdValue = StringUtil.encrypt(passwordInput.getText().toString(), "ENCRYPTION_KEY_PLACEHOLDER");
            AppConfig.putString(this, "Key_Remember_Pwd", pwdValue);

            userInfo = UserInfoParser.parseUser(result);
            // When userInfo.isPlaceChanged() is true, a prompt is shown and this branch does not call finish
            // itself.
            if (userInfo.isPlaceChanged()) {
                StringUtil.showConfirmDialog(this, "登录环境与上次不同，建议修改密码", new LoginWarningConfirmListener(this), new LoginWarningCancelListener(this));
            } else {
                finish();
            }
        } else
            showResultError(code, message);
    }

    @Override
    public void finish() {
        // Without user info the screen only closes; the forwarded Intent is started only when
        // getUserInfo() returns an object.
        if (getUserInfo() != null) {
            // Only an explicit Intent whose component lies in this app's own package is
            // relaunched. An Intent with no component, or one naming another package, is dropped.
            if (returnIntent != null && returnIntent.getComponent() != null
                    && getPackageName().equals(returnIntent.getComponent().getPackageName())) {
                // Clears the read and write URI grant bits and keeps every other flag; e.g. flags
                // 0x10000003 become 0x10000000.
                returnIntent.setFlags(returnIntent.getFlags()
                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                startActivity(returnIntent);
            }
        }
        super.finish();
    }

    /**
     * The caller's Intent, which may be null, rides along as a parcelable extra, and the result
     * returns to the caller's onActivityResult with requestCode.
     */
    public static void start(Activity activity, Intent intent, int requestCode) {
        Intent i = new Intent(activity, LoginActivity.class);
        i.putExtra("LOGIN_INTENT", intent);
        activity.startActivityForResult(i, requestCode);
    }
}
