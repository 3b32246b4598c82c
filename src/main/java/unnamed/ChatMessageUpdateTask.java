/*
 * Runnable that binds a fragment and a GroupChatMessage at create and, when run, passes both to
 * ChatFragment.updateMessage.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageUpdateTask implements Runnable {
    private final ChatFragment fragment;
    private final GroupChatMessage message;

    private ChatMessageUpdateTask(ChatFragment chatFragment, GroupChatMessage groupChatMessage) {
        this.fragment = chatFragment;
        this.message = groupChatMessage;
    }

    public static Runnable create(ChatFragment chatFragment, GroupChatMessage groupChatMessage) {
        return new ChatMessageUpdateTask(chatFragment, groupChatMessage);
    }

    @Override
    public void run() {
        // Running the task again sends the same captured pair again; the message is the object
        // given at create, not a copy made here.
        ChatFragment.updateMessage(this.fragment, this.message);
    }
}
