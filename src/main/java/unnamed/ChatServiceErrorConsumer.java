/*
 * Stateless RxJava Action1 singleton that casts each value to Throwable and passes it to
 * ChatService.logError; any other value type fails with ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.socketio.ChatService;

public final class ChatServiceErrorConsumer implements Action1 {
    private static final ChatServiceErrorConsumer instance = new ChatServiceErrorConsumer();

    private ChatServiceErrorConsumer() {

    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object value) {
        ChatService.logError((Throwable) value);
    }
}
