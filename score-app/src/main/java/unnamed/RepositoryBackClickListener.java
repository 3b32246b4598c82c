package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** The football repository's back button. */
public class RepositoryBackClickListener implements View.OnClickListener {
    Zq_RepositoryActivity a;

    public RepositoryBackClickListener(Zq_RepositoryActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.finish();
    }
}
