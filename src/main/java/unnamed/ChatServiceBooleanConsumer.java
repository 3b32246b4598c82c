/*
 * Stateless RxJava Action1 singleton that casts each emitted value to Boolean and passes it to
 * ChatService.checkSocketSub; any other value type fails with ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.socketio.ChatService;

public final class ChatServiceBooleanConsumer implements Action1 {
    private static final ChatServiceBooleanConsumer instance = new ChatServiceBooleanConsumer();

    private ChatServiceBooleanConsumer() {

    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object value) {
        ChatService.checkSocketSub((Boolean) value);
    }
}
