/*
 * Runnable that calls ChatFragment.scheduleInitialLoad for the fragment captured by create; each
 * create returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatPagingTask implements Runnable {
    private final ChatFragment fragment;

    private ChatPagingTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatPagingTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.scheduleInitialLoad(this.fragment);
    }
}
