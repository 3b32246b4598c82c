/*
 * Runnable that calls ChatFragment.observeChatRecords with the fragment captured by create; each
 * create returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatReloadTask implements Runnable {
    private final ChatFragment fragment;

    private ChatReloadTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatReloadTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.observeChatRecords(this.fragment);
    }
}
