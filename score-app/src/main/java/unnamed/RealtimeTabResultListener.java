package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The basketball results tab: opens the final scores. */
public class RealtimeTabResultListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity a;

    public RealtimeTabResultListener(Lq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.FinalScoreActivity.class);
    }
}
