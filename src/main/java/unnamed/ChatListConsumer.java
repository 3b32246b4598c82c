/*
 * Action1 that passes each emitted value, cast to a raw List, with the captured fragment to
 * ChatFragment.showLatestTip; each create makes a new consumer.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

import java.util.List;

public final class ChatListConsumer implements Action1 {
    private final ChatFragment fragment;

    private ChatListConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Action1 create(ChatFragment chatFragment) {
        return new ChatListConsumer(chatFragment);
    }

    @Override
    public void call(Object obj) {
        ChatFragment.showLatestTip(this.fragment, (List) obj);
    }
}
