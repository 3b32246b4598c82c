/*
 * Each click asks the More screen to open the feedback form through its startPage; the clicked
 * view plays no part.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's feedback row. */
public class FeedbackClickListener implements View.OnClickListener {
    MoreActivity activity;

    public FeedbackClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.FeedbackActivity.class);
    }
}
