/*
 * Runnable that captures one GroupChatMessage and, when run, passes it to the static
 * ChatFragment.onWithdrawSuccess; no fragment is captured.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageReadTask implements Runnable {
    private final GroupChatMessage message;

    private ChatMessageReadTask(GroupChatMessage groupChatMessage) {
        this.message = groupChatMessage;
    }

    public static Runnable create(GroupChatMessage groupChatMessage) {
        return new ChatMessageReadTask(groupChatMessage);
    }

    @Override
    public void run() {
        ChatFragment.onWithdrawSuccess(this.message);
    }
}
