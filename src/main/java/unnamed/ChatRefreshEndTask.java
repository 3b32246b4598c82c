/*
 * Runnable that calls ChatFragment.releaseResources with the fragment captured by create; each
 * create returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatRefreshEndTask implements Runnable {
    private final ChatFragment fragment;

    private ChatRefreshEndTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatRefreshEndTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.releaseResources(this.fragment);
    }
}
