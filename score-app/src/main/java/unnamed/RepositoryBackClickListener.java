/*
 * Closes the football repository screen on a tap by finishing its activity, which returns to the
 * screen below it in the back stack.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** The football repository's back button. */
public class RepositoryBackClickListener implements View.OnClickListener {
    Zq_RepositoryActivity activity;

    public RepositoryBackClickListener(Zq_RepositoryActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
