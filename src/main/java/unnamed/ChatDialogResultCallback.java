/*
 * Observable.OnSubscribe that passes each subscribing Subscriber and the captured fragment to
 * ChatFragment.fetchChatCheck.
 */
package unnamed;

import rx.Observable;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import rx.Subscriber;

public final class ChatDialogResultCallback implements Observable.OnSubscribe {
    private final ChatFragment fragment;

    private ChatDialogResultCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Observable.OnSubscribe create(ChatFragment chatFragment) {
        return new ChatDialogResultCallback(chatFragment);
    }

    @Override
    public void call(Object obj) {
        // Invoked again for every subscription, so resubscribing repeats the fetchChatCheck call.
        ChatFragment.fetchChatCheck(this.fragment, (Subscriber) obj);
    }
}
