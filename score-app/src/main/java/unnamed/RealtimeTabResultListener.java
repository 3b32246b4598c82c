/*
 * Handles the basketball results tab: a tap asks the realtime activity to start FinalScoreActivity
 * through its startPage helper.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The basketball results tab: opens the final scores. */
public class RealtimeTabResultListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity activity;

    public RealtimeTabResultListener(Lq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.FinalScoreActivity.class);
    }
}
