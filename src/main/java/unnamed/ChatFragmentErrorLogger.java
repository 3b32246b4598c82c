/*
 * Stateless Action1 error callback that casts each value to Throwable and passes it to
 * ChatFragment.logError.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatFragmentErrorLogger implements Action1 {
    /**
     * Holds no state, so create always returns this one shared instance.
     */
    private static final ChatFragmentErrorLogger instance = new ChatFragmentErrorLogger();

    private ChatFragmentErrorLogger() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ChatFragment.logError((Throwable) obj);
    }
}
