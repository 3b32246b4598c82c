/*
 * Runnable that calls ChatFragment.showNoticeView with the fragment captured by create; each
 * create returns a new task.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatScrollTask implements Runnable {
    private final ChatFragment fragment;

    private ChatScrollTask(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static Runnable create(ChatFragment chatFragment) {
        return new ChatScrollTask(chatFragment);
    }

    @Override
    public void run() {
        ChatFragment.showNoticeView(this.fragment);
    }
}
