/*
 * Unticks every saved follow through the shared BackViewItemClickListener.selectAll helper, where
 * false means deselect.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' select-none. */
public class BackViewSelectNoneListener implements View.OnClickListener {
    BackViewActivity activity;

    public BackViewSelectNoneListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        BackViewItemClickListener.selectAll(activity, false);
    }
}
