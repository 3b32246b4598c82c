/*
 * Adapts a TextView editor action to AttestIdentityActivity.onEditorAction for one captured
 * activity, handing over the view, action id and key event unchanged.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.edit.AttestIdentityActivity;

public final class AttestIdentityEditorListener implements TextView.OnEditorActionListener {

    private final AttestIdentityActivity activity;

    private AttestIdentityEditorListener(AttestIdentityActivity activity) {

        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(AttestIdentityActivity activity) {

        return new AttestIdentityEditorListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The boolean is returned as is, so the activity alone decides whether TextView treats the
        // action as consumed.
        return AttestIdentityActivity.onEditorAction(activity, v, actionId, event);
    }
}
