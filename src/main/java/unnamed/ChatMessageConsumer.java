/*
 * Action1 that casts each emitted value to GroupChatMessage and hands it, with the captured
 * fragment, to ChatFragment.toggleQuizTips.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageConsumer implements Action1 {
    private final ChatFragment fragment;

    private ChatMessageConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Action1 create(ChatFragment chatFragment) {
        return new ChatMessageConsumer(chatFragment);
    }

    @Override
    public void call(Object obj) {
        ChatFragment.toggleQuizTips(this.fragment, (GroupChatMessage) obj);
    }
}
