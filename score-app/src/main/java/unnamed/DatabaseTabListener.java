package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The database tab: opens the football repository. */
public class DatabaseTabListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity a;

    public DatabaseTabListener(Zq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity.class);
    }
}
