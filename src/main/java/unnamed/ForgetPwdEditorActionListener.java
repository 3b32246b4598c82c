/*
 * Passes TextView editor actions to ForgetPwdActivity.onEditorAction with the bound activity, the
 * text view, the action id and the key event, and returns that method's boolean result.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.forget.ForgetPwdActivity;

public final class ForgetPwdEditorActionListener implements TextView.OnEditorActionListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdEditorActionListener(ForgetPwdActivity forgetPwdActivity) {
        activity = forgetPwdActivity;
    }

    public static TextView.OnEditorActionListener create(ForgetPwdActivity forgetPwdActivity) {
        return new ForgetPwdEditorActionListener(forgetPwdActivity);
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true tells the TextView that the action was handled. keyEvent is null when the
        // action did not come from an enter key.
        return ForgetPwdActivity.onEditorAction(activity, textView, i, keyEvent);
    }
}
