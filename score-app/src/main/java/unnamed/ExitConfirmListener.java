package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Score_MainActivity;

/** The main tabs' exit dialog, OK: closes the dialog and the app. */
public class ExitConfirmListener implements View.OnClickListener {
    Score_MainActivity a;
    android.app.Dialog dialog;

    public ExitConfirmListener(Score_MainActivity a, android.app.Dialog dialog) { this.a = a; this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        a.closeActivity();
    }
}
