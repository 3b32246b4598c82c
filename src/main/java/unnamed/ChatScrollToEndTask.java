/*
 * Runnable that calls ChatFragment.scrollIfNearBottom with the fragment captured by create; each
 * create returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatScrollToEndTask implements Runnable {
    private final ChatFragment fragment;

    private ChatScrollToEndTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatScrollToEndTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.scrollIfNearBottom(this.fragment);
    }
}
