/*
 * Logs the user out from the More page and rebuilds the page.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's logout button: logs out and redraws the page. */
public class LogoutClickListener implements View.OnClickListener {
    MoreActivity activity;

    public LogoutClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The logged-in flag is cleared before logout() runs, and recreate() then rebuilds More's
        // views from the new state.
        AppConfig.getInstance().setLoggedIn(false);
        AppConfig.getInstance().logout();
        activity.recreate();
    }
}
