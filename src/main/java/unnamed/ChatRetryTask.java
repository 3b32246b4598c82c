/*
 * Runnable that calls ChatFragment.clearTips with the fragment captured by create; each create
 * returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatRetryTask implements Runnable {
    private final ChatFragment fragment;

    private ChatRetryTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatRetryTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.clearTips(this.fragment);
    }
}
