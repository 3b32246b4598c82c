/*
 * Runnable that captures one GroupChatMessage and, when run, passes it to the static
 * ChatFragment.onRecordDone; no fragment instance is captured.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageRemoveTask implements Runnable {
    private final GroupChatMessage message;

    private ChatMessageRemoveTask(GroupChatMessage groupChatMessage) {
        this.message = groupChatMessage;
    }

    public static Runnable create(GroupChatMessage groupChatMessage) {
        return new ChatMessageRemoveTask(groupChatMessage);
    }

    @Override
    public void run() {
        ChatFragment.onRecordDone(this.message);
    }
}
