/*
 * Adapts TextView editor actions to BindBankActivity.onEditorAction for one captured activity.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

public final class BindBankEditorListener implements TextView.OnEditorActionListener {

    private final BindBankActivity activity;

    private BindBankEditorListener(BindBankActivity activity) {

        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(BindBankActivity activity) {

        return new BindBankEditorListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The view, action id and key event pass through untouched, and the returned boolean,
        // which TextView reads as whether the action was consumed, comes straight from the
        // activity.
        return BindBankActivity.onEditorAction(activity, v, actionId, event);
    }
}
