/*
 * Adapts TextView editor actions to BindMobileActivity.onEditorAction for the activity captured at
 * creation.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.edit.BindMobileActivity;

public final class BindMobileEditorListener implements TextView.OnEditorActionListener {

    private final BindMobileActivity activity;

    private BindMobileEditorListener(BindMobileActivity activity) {

        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(BindMobileActivity activity) {

        return new BindMobileEditorListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Returning the activity's boolean unchanged lets it decide whether TextView counts the
        // action as consumed, and the view, action id and key event are passed on as received.
        return BindMobileActivity.onEditorAction(activity, v, actionId, event);
    }
}
