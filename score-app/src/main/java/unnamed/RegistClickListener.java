/*
 * Handles the login screen's register link: a tap starts RegistActivity through the login
 * activity's startPage helper.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** Login's register link: opens Register. */
public class RegistClickListener implements View.OnClickListener {
    LoginActivity activity;

    public RegistClickListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.guess.RegistActivity.class);
    }
}
