/*
 * Each click only dismisses the dialog passed in. Unlike the OK counterpart, it does not close the
 * main screen, so the app keeps running.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Score_MainActivity;

/** The main tabs' exit dialog, cancel. */
public class ExitCancelListener implements View.OnClickListener {
    Score_MainActivity activity;
    android.app.Dialog dialog;

    public ExitCancelListener(Score_MainActivity activity, android.app.Dialog dialog) { this.activity = activity; this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
