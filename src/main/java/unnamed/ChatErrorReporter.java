/*
 * Stateless Action1 error callback that casts each value to Throwable and passes it to
 * ChatFragment.showErrorToast.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatErrorReporter implements Action1 {
    /**
     * One shared instance suffices because nothing is captured; create always returns it.
     */
    private static final ChatErrorReporter instance = new ChatErrorReporter();

    private ChatErrorReporter() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ChatFragment.showErrorToast((Throwable) obj);
    }
}
