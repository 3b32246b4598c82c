/*
 * Stateless Action1 that casts each value to Long and passes it to the static
 * ChatFragment.setCanViewQuizEndTime2.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatLongConsumer implements Action1 {
    /**
     * Captures nothing, so create always returns this one shared instance.
     */
    private static final ChatLongConsumer instance = new ChatLongConsumer();

    private ChatLongConsumer() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ChatFragment.setCanViewQuizEndTime2((Long) obj);
    }
}
