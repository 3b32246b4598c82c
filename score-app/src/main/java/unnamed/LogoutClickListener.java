package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's logout button: logs out and redraws the page. */
public class LogoutClickListener implements View.OnClickListener {
    MoreActivity a;

    public LogoutClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        AppConfig.getInstance().setLoggedIn(false);
        AppConfig.getInstance().logout();
        a.recreate();
    }
}
