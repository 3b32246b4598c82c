/*
 * Sends a tap on More's login button to the login page, with More as the activity that starts it.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's login button: opens Login (request 20141021). */
public class LoginClickListener implements View.OnClickListener {
    MoreActivity activity;

    public LoginClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Request code 20141021 is the same one OddsClickListener.buy uses when a logged-out user
        // tries to buy.
        com.garvavio.mobile.score.activity.guess.LoginActivity.start(activity, null, 20141021);
    }
}
