package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Score_MainActivity;

/** The main tabs' exit dialog, OK: closes the dialog and the app. */
public class ExitConfirmListener implements View.OnClickListener {
    Score_MainActivity activity;
    android.app.Dialog dialog;

    public ExitConfirmListener(Score_MainActivity activity, android.app.Dialog dialog) { this.activity = activity; this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.closeActivity();
    }
}
