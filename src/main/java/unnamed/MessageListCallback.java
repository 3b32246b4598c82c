package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

import java.util.List;
import rx.functions.Action1;

public final class MessageListCallback implements Action1 {

    private final MessageMainFragment fragment;

    private MessageListCallback(MessageMainFragment messageMainFragment) {
        this.fragment = messageMainFragment;
    }

    public static Action1 create(MessageMainFragment messageMainFragment) {
        return new MessageListCallback(messageMainFragment);
    }

    @Override
    public void call(Object notices) {
        // The list is cast raw, so its element type is not checked here. Holds the fragment
        // strongly.
        MessageMainFragment.dispatchSetNotices(this.fragment, (List) notices);
    }
}
