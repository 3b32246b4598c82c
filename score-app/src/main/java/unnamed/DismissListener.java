/*
 * Each click dismisses the dialog given at construction and does nothing else, so the screen under
 * it stays open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garvavio.mobile.score.common.BaseActivity;

/** Closes a dialog (the exit dialog's cancel). */
public class DismissListener implements View.OnClickListener {
    Dialog dialog;

    public DismissListener(BaseActivity activity, Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
