/*
 * Stateless Func1 that casts each value to GroupChatMessage and returns the result of
 * ChatFragment.isRedPackNotice for it.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import rx.functions.Func1;

public final class ChatMessageKeyFunc implements Func1 {
    /**
     * Captures nothing, so create always returns this shared instance.
     */
    private static final ChatMessageKeyFunc instance = new ChatMessageKeyFunc();

    private ChatMessageKeyFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ChatFragment.isRedPackNotice((GroupChatMessage) obj);
    }
}
