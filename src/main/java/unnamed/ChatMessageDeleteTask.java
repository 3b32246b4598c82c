/*
 * Runnable that captures only a GroupChatMessage and, when run, passes it to the static
 * ChatFragment.deleteMessage; no fragment instance is involved.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageDeleteTask implements Runnable {
    private final GroupChatMessage message;

    private ChatMessageDeleteTask(GroupChatMessage groupChatMessage) {
        this.message = groupChatMessage;
    }

    public static Runnable create(GroupChatMessage groupChatMessage) {
        return new ChatMessageDeleteTask(groupChatMessage);
    }

    @Override
    public void run() {
        ChatFragment.deleteMessage(this.message);
    }
}
