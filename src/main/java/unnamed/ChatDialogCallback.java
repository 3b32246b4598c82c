/*
 * Observable.OnSubscribe that hands each new Subscriber, together with the captured fragment, to
 * ChatFragment.shouldShowHint.
 */
package unnamed;

import rx.Observable;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import rx.Subscriber;

public final class ChatDialogCallback implements Observable.OnSubscribe {
    private final ChatFragment fragment;

    private ChatDialogCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Observable.OnSubscribe create(ChatFragment chatFragment) {
        return new ChatDialogCallback(chatFragment);
    }

    @Override
    public void call(Object obj) {
        // Runs once per subscription rather than once per create, so every subscriber gets its own
        // call.
        ChatFragment.shouldShowHint(this.fragment, (Subscriber) obj);
    }
}
