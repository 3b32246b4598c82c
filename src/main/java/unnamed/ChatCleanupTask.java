/*
 * Runnable that, when run, calls the static ChatFragment.cleanup with the fragment captured by
 * create; each create call returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatCleanupTask implements Runnable {
    private final ChatFragment fragment;

    private ChatCleanupTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatCleanupTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.cleanup(this.fragment);
    }
}
