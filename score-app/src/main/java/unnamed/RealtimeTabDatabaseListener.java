/*
 * Handles the basketball database tab: a tap asks the realtime activity to start
 * Lq_RepositoryActivity through its startPage helper.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The basketball database tab: opens the basketball repository. */
public class RealtimeTabDatabaseListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity activity;

    public RealtimeTabDatabaseListener(Lq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.main.Lq_RepositoryActivity.class);
    }
}
