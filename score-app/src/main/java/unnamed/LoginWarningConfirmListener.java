package unnamed;

import android.content.DialogInterface;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** "Login place changed" prompt, OK: opens the change-password page and closes Login. */
public class LoginWarningConfirmListener implements DialogInterface.OnClickListener {
    LoginActivity a;

    public LoginWarningConfirmListener(LoginActivity a) { this.a = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.startPage(com.garvavio.mobile.score.activity.guess.EditPwdActivity.class);
        a.finish();
    }
}
