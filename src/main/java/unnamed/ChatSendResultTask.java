/*
 * Runnable that binds a fragment, a PBUserSendChatRsp and a GroupChatMessage at create and, when
 * run, passes all three to ChatFragment.updateWinCoins.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;

public final class ChatSendResultTask implements Runnable {
    /**
     * All three fields are final and set once, so the task always reports the response paired with
     * the message it was created for.
     */
    private final ChatFragment fragment;
    private final PBUserSendChatRsp response;
    private final GroupChatMessage message;

    private ChatSendResultTask(ChatFragment chatFragment, PBUserSendChatRsp pBUserSendChatRsp, GroupChatMessage groupChatMessage) {
        this.fragment = chatFragment;
        this.response = pBUserSendChatRsp;
        this.message = groupChatMessage;
    }

    public static Runnable create(ChatFragment chatFragment, PBUserSendChatRsp pBUserSendChatRsp, GroupChatMessage groupChatMessage) {
        return new ChatSendResultTask(chatFragment, pBUserSendChatRsp, groupChatMessage);
    }

    @Override
    public void run() {
        // The argument order is fragment, response, then message, which differs from the
        // constructor only in naming.
        ChatFragment.updateWinCoins(this.fragment, this.response, this.message);
    }
}
