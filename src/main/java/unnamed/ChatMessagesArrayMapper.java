/*
 * Func1 that holds a fragment and one GroupChatMessage array, then for each emitted array returns
 * ChatFragment.buildDanmakuObservable called with the fragment, the held array and the emitted
 * one.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import rx.functions.Func1;

public final class ChatMessagesArrayMapper implements Func1 {
    private final ChatFragment fragment;
    private final GroupChatMessage[] messages;

    private ChatMessagesArrayMapper(ChatFragment chatFragment, GroupChatMessage[] messages) {
        this.fragment = chatFragment;
        this.messages = messages;
    }

    public static Func1 create(ChatFragment chatFragment, GroupChatMessage[] messages) {
        return new ChatMessagesArrayMapper(chatFragment, messages);
    }

    @Override
    public Object call(Object obj) {
        // The held array comes first and the emitted one second; a non-array input throws
        // ClassCastException.
        return ChatFragment.buildDanmakuObservable(this.fragment, this.messages, (GroupChatMessage[]) obj);
    }
}
