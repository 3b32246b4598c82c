/*
 * Runnable that calls ChatFragment.pause with the fragment captured by create; each create returns
 * a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatPauseTask implements Runnable {
    private final ChatFragment fragment;

    private ChatPauseTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatPauseTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.pause(this.fragment);
    }
}
