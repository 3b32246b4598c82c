/*
 * Adapts a LoginActivity to TextView.OnEditorActionListener by passing the text view, action code
 * and key event, together with the captured activity, to LoginActivity.dispatchEditorAction.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.login.LoginActivity;

public final class LoginActivityEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    private LoginActivityEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static TextView.OnEditorActionListener create(LoginActivity loginActivity) {
        return new LoginActivityEditorActionListener(loginActivity);
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The boolean is returned unchanged; under the Android contract, true marks the action as
        // consumed.
        return LoginActivity.dispatchEditorAction(this.activity, textView, i, keyEvent);
    }
}
