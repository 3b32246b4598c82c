/*
 * Action1 that casts each emitted value to String and hands it, with the captured fragment, to
 * ChatFragment.showQuizCount; a non-String value throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatFragmentStringConsumer implements Action1 {
    private final ChatFragment fragment;

    private ChatFragmentStringConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Action1 create(ChatFragment chatFragment) {
        return new ChatFragmentStringConsumer(chatFragment);
    }

    @Override
    public void call(Object obj) {
        ChatFragment.showQuizCount(this.fragment, (String) obj);
    }
}
