/*
 * Closes the login page when the user cancels the changed-login-place prompt; the dialog and the
 * button index are not read.
 */
package unnamed;

import android.content.DialogInterface;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** "Login place changed" prompt, cancel: closes Login. */
public class LoginWarningCancelListener implements DialogInterface.OnClickListener {
    LoginActivity activity;

    public LoginWarningCancelListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
