/*
 * On each click, asks the realtime football screen it was built with to start FinalScoreActivity.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The results tab: opens the final scores. */
public class ResultTabListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity activity;

    public ResultTabListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.FinalScoreActivity.class);
    }
}
