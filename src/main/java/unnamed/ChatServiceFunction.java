/*
 * RxJava Func1 that binds one ChatService instance. For each Long it receives, it returns what the
 * static ChatService.isReconnectNeeded gives for that instance and value.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.socketio.ChatService;
import rx.functions.Func1;

public final class ChatServiceFunction implements Func1 {
    private final ChatService service;

    private ChatServiceFunction(ChatService service) {
        this.service = service;
    }

    public static Func1 create(ChatService service) {
        return new ChatServiceFunction(service);
    }

    @Override
    public Object call(Object value) {
        return ChatService.isReconnectNeeded(this.service, (Long) value);
    }
}
