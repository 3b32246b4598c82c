/*
 * On a click, asks the live football screen it was built with to open the repository screen
 * through that screen's startPage; the clicked view is not read.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The database tab: opens the football repository. */
public class DatabaseTabListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity activity;

    public DatabaseTabListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity.class);
    }
}
