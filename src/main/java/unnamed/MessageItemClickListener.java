package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

public final class MessageItemClickListener implements AdapterView.OnItemClickListener {

    private final MessageMainFragment fragment;

    private MessageItemClickListener(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static AdapterView.OnItemClickListener create(MessageMainFragment messageMainFragment) {
        return new MessageItemClickListener(messageMainFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // All four adapter arguments pass through unchanged; the listener holds the fragment
        // strongly for as long as it is registered.
        MessageMainFragment.dispatchItemClick(this.fragment, adapterView, view, i, j);
    }
}
