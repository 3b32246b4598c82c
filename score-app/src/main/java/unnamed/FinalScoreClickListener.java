/*
 * Each click asks the More screen to open the final scores screen through its startPage; the
 * clicked view plays no part.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's final scores row. */
public class FinalScoreClickListener implements View.OnClickListener {
    MoreActivity activity;

    public FinalScoreClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.FinalScoreActivity.class);
    }
}
