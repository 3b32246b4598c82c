/*
 * Runnable that calls ChatFragment.loadLatestRecord for the fragment captured by create; each
 * create returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatLoadTask implements Runnable {
    private final ChatFragment fragment;

    private ChatLoadTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatLoadTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.loadLatestRecord(this.fragment);
    }
}
