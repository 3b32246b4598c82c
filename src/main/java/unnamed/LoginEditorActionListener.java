package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braviro.bobo.modules.message.activity.home.MessageLoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    private final MessageLoginFragment fragment;

    private LoginEditorActionListener(MessageLoginFragment messageLoginFragment) {
        this.fragment = messageLoginFragment;
    }

    public static TextView.OnEditorActionListener create(MessageLoginFragment messageLoginFragment) {
        return new LoginEditorActionListener(messageLoginFragment);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returns the handler's result unchanged; true tells the TextView the action was consumed,
        // so default handling is skipped.
        return MessageLoginFragment.handleEditorAction(this.fragment, textView, i, keyEvent);
    }
}
