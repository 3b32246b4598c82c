/*
 * Checks that both login fields are filled, then shows a loading dialog and starts the login
 * request.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** Login's submit: logs in with the typed account and password ("DoLogin"). */
public class SubmitListener implements View.OnClickListener {
    LoginActivity activity;

    public SubmitListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The account is trimmed but the password is not, so spaces in a password are kept.
        String user = activity.usernameInput.getText().toString().trim();
        String pwd = activity.passwordInput.getText().toString();
        if (user.equals("") || pwd.equals("")) { ToastUtil.show(activity, "请输入用户名和密码"); return; }
        activity.showLoadingDialog("正在登录...");
        // The activity is both the context and the listener that receives the reply.
        UserInfoParser.login(activity, activity, user, pwd);
    }
}
