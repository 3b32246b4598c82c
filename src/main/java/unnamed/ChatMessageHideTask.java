/*
 * Runnable that captures a fragment and a GroupChatMessage at create and, when run, passes both to
 * ChatFragment.hideMessage.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatMessageHideTask implements Runnable {
    private final ChatFragment fragment;
    private final GroupChatMessage message;

    private ChatMessageHideTask(ChatFragment chatFragment, GroupChatMessage groupChatMessage) {
        this.fragment = chatFragment;
        this.message = groupChatMessage;
    }

    public static Runnable create(ChatFragment chatFragment, GroupChatMessage groupChatMessage) {
        return new ChatMessageHideTask(chatFragment, groupChatMessage);
    }

    @Override
    public void run() {
        // Both values are fixed at create, so a later change to the fragment field is impossible;
        // the message object itself is the one passed in.
        ChatFragment.hideMessage(this.fragment, this.message);
    }
}
