package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** Login's submit: logs in with the typed account and password ("DoLogin"). */
public class SubmitListener implements View.OnClickListener {
    LoginActivity a;

    public SubmitListener(LoginActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        String user = a.usernameInput.getText().toString().trim();
        String pwd = a.passwordInput.getText().toString();
        if (user.equals("") || pwd.equals("")) { ToastUtil.show(a, "请输入用户名和密码"); return; }
        a.showLoadingDialog("正在登录...");
        UserInfoParser.login(a, a, user, pwd);
    }
}
