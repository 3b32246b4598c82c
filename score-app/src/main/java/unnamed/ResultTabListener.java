package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The results tab: opens the final scores. */
public class ResultTabListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity a;

    public ResultTabListener(Zq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.FinalScoreActivity.class);
    }
}
