/*
 * Reads the notify box before closing the dialog, optionally starts the score update service, then
 * goes to main and finishes this screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.service.ScoreUpdateService;

/** The exit dialog's OK: starts the score notifier when "notify scores" is checked, then closes the app. */
public class ExitListener implements View.OnClickListener {
    BaseActivity activity;
    Dialog dialog;

    public ExitListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Looked up before the dismiss. The null check below treats a layout without this box as
        // unchecked.
        CheckedTextView cb = (CheckedTextView) dialog.findViewById(ViewIds.cbt_exit_notify_score);
        dialog.dismiss();
        // A hidden box counts as unchecked even when its checked state is set.
        if (cb != null && cb.getVisibility() == View.VISIBLE && cb.isChecked()) {
            activity.startService(new Intent(activity, ScoreUpdateService.class));
        }
        activity.goToMain();
        activity.finish();
    }
}
