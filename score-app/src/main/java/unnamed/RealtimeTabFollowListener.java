/*
 * Handles the basketball followed tab: each tap builds a FilterClickListener for
 * MatchFilter.FOLLOWED and runs its onClick with the same view.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The (hidden) basketball in-play tab: shows the followed matches. */
public class RealtimeTabFollowListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity activity;

    public RealtimeTabFollowListener(Lq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        new FilterClickListener(activity, MatchFilter.FOLLOWED).onClick(v);
    }
}
