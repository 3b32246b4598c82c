/*
 * Ticks every saved follow through the shared BackViewItemClickListener.selectAll helper, where
 * true means select.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' select-all. */
public class BackViewSelectAllListener implements View.OnClickListener {
    BackViewActivity activity;

    public BackViewSelectAllListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        BackViewItemClickListener.selectAll(activity, true);
    }
}
