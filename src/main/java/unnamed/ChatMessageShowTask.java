/*
 * Runnable that captures one GroupChatMessage and, when run, calls the static
 * ChatFragment.isChatSendable with it.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageShowTask implements Runnable {
    private final GroupChatMessage message;

    private ChatMessageShowTask(GroupChatMessage groupChatMessage) {
        this.message = groupChatMessage;
    }

    public static Runnable create(GroupChatMessage groupChatMessage) {
        return new ChatMessageShowTask(groupChatMessage);
    }

    @Override
    public void run() {
        // Whatever isChatSendable returns is discarded here.
        ChatFragment.isChatSendable(this.message);
    }
}
