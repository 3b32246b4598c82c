package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The basketball database tab: opens the basketball repository. */
public class RealtimeTabDatabaseListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity a;

    public RealtimeTabDatabaseListener(Lq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.main.Lq_RepositoryActivity.class);
    }
}
