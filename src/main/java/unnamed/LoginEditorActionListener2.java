package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.login.LoginActivity;

/**
 * Editor-action listener bound to one login activity. The bridge's boolean is returned unchanged,
 * so the activity alone decides whether the action is consumed.
 */
public final class LoginEditorActionListener2 implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    private LoginEditorActionListener2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static TextView.OnEditorActionListener create(LoginActivity loginActivity) {
        return new LoginEditorActionListener2(loginActivity);
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return LoginActivity.dispatchEditorAction(this.activity, textView, i, keyEvent);
    }
}
