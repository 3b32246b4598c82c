/*
 * Opens the basketball league page's play-off round picker: a tap hands pidNames and the current
 * pidIndex to KindClickListener.pick under the tag "btnPid".
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's play-off round picker (tag "btnPid"). */
public class PidClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;

    public PidClickListener(Lq_RepositoryDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(activity, activity.pidNames, activity.pidIndex, "btnPid");
    }
}
