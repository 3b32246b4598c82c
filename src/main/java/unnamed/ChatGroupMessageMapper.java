/*
 * Func1 that maps each incoming element to whatever ChatFragment.insertChat returns for the
 * captured fragment.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import rx.functions.Func1;

public final class ChatGroupMessageMapper implements Func1 {
    private final ChatFragment fragment;

    private ChatGroupMessageMapper(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Func1 create(ChatFragment chatFragment) {
        return new ChatGroupMessageMapper(chatFragment);
    }

    @Override
    public Object call(Object obj) {
        // The cast means upstream must emit PBGroupChat; anything else throws ClassCastException
        // before insertChat runs.
        return ChatFragment.insertChat(this.fragment, (PBGroupChat) obj);
    }
}
