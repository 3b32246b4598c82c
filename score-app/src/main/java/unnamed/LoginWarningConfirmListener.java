package unnamed;

import android.content.DialogInterface;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** "Login place changed" prompt, OK: opens the change-password page and closes Login. */
public class LoginWarningConfirmListener implements DialogInterface.OnClickListener {
    LoginActivity activity;

    public LoginWarningConfirmListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startPage(com.garvavio.mobile.score.activity.guess.EditPwdActivity.class);
        activity.finish();
    }
}
