/*
 * Each click asks the More screen it was built with to show its exit dialog; the exit handling
 * itself is left to that screen.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's exit row: the exit dialog. */
public class ExitClickListener implements View.OnClickListener {
    MoreActivity activity;

    public ExitClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
