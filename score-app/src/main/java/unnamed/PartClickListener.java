/*
 * Opens the basketball league page's part picker: a tap hands the activity's partNames and current
 * partIndex to the shared KindClickListener.pick under the tag "btnPart".
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's part picker (tag "btnPart"). */
public class PartClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;

    public PartClickListener(Lq_RepositoryDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(activity, activity.partNames, activity.partIndex, "btnPart");
    }
}
