/*
 * Each click asks the login screen to open the forgotten-password screen through its startPage;
 * the clicked view itself is not read.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.LoginActivity;

/** Login's forgot-password link: opens Forgot Password. */
public class FindPasswordListener implements View.OnClickListener {
    LoginActivity activity;

    public FindPasswordListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.guess.ForgetActivity.class);
    }
}
