/*
 * Adapts TextView editor actions to UpdatePwdActivity.onEditorAction for the activity captured at
 * creation.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.edit.UpdatePwdActivity;

public final class UpdatePwdEditorListener implements TextView.OnEditorActionListener {

    private final UpdatePwdActivity activity;

    private UpdatePwdEditorListener(UpdatePwdActivity activity) {

        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(UpdatePwdActivity activity) {

        return new UpdatePwdEditorListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The boolean is returned unchanged, so the activity decides whether TextView counts the
        // action as consumed, and the view, action id and key event pass through as received.
        return UpdatePwdActivity.onEditorAction(activity, v, actionId, event);
    }
}
