package unnamed;

import android.content.DialogInterface;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** "Login place changed" prompt, cancel: closes Login. */
public class LoginWarningCancelListener implements DialogInterface.OnClickListener {
    LoginActivity a;

    public LoginWarningCancelListener(LoginActivity a) { this.a = a; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.finish();
    }
}
