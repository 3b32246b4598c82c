/*
 * Runnable that calls ChatFragment.resume with the fragment captured by create; each create
 * returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatResumeTask implements Runnable {
    private final ChatFragment fragment;

    private ChatResumeTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatResumeTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.resume(this.fragment);
    }
}
