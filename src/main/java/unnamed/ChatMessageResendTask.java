/*
 * Runnable that captures one GroupChatMessage and, when run, passes it to the static
 * ChatFragment.resend; no fragment is captured.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageResendTask implements Runnable {
    private final GroupChatMessage message;

    private ChatMessageResendTask(GroupChatMessage groupChatMessage) {
        this.message = groupChatMessage;
    }

    public static Runnable create(GroupChatMessage groupChatMessage) {
        return new ChatMessageResendTask(groupChatMessage);
    }

    @Override
    public void run() {
        ChatFragment.resend(this.message);
    }
}
