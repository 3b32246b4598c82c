package unnamed;

import android.view.View;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

public final class MessageClickListener implements View.OnClickListener {

    private final MessageMainFragment fragment;

    private MessageClickListener(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static View.OnClickListener create(MessageMainFragment messageMainFragment) {
        return new MessageClickListener(messageMainFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on, so the fragment can tell sources apart if the listener is
        // shared.
        MessageMainFragment.dispatchRetry(this.fragment, view);
    }
}
