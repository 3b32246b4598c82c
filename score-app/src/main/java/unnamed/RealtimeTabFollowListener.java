package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The (hidden) basketball in-play tab: shows the followed matches. */
public class RealtimeTabFollowListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity a;

    public RealtimeTabFollowListener(Lq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        new FilterClickListener(a, MatchFilter.FOLLOWED).onClick(v);
    }
}
