/*
 * Runnable that binds a fragment and a GroupChatMessage at create and, when run, passes both to
 * ChatFragment.processMessage.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageTask implements Runnable {
    private final ChatFragment fragment;
    private final GroupChatMessage message;

    private ChatMessageTask(ChatFragment chatFragment, GroupChatMessage groupChatMessage) {
        this.fragment = chatFragment;
        this.message = groupChatMessage;
    }

    public static Runnable create(ChatFragment chatFragment, GroupChatMessage groupChatMessage) {
        return new ChatMessageTask(chatFragment, groupChatMessage);
    }

    @Override
    public void run() {
        // Each run repeats the call with the same captured pair, so posting this task twice
        // processes the message twice.
        ChatFragment.processMessage(this.fragment, this.message);
    }
}
