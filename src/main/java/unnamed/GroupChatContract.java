/*
 * Declares the group chat screen's contracts: a send callback, a view interface that extends it,
 * and an abstract message handler based on DetachablePresenter.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.group.PBGroup;

public interface GroupChatContract {



    /**
     * Reports the outcome of one send, keyed by the message that was sent.
     */
    interface SendCallback {
        void onSendSuccess(GroupChatMessage message, PBUserSendChatRsp response);

        /**
         * Failure carries both a text reason and a numeric code.
         */
        void onSendFailure(GroupChatMessage message, String errorMessage, int errorCode);
    }


    /**
     * Extending SendCallback means every implementing view must also handle send success and
     * failure.
     */
    interface GroupChatView extends SendCallback {
        int calculateBarWidth(PBGroupChat groupChat);

        PBGroup getGroup();

        void showChatList(PBGroupChatList chatList);

        void clearMessages();

        boolean toggleQuizTips(GroupChatMessage groupChatMessage);

        void showLoading();

        void refreshList();
    }

    /**
     * Presenters that extend this must implement sendMessage; detach behaviour comes from
     * DetachablePresenter.
     */
    abstract class MessageHandler extends DetachablePresenter {
        public abstract void sendMessage(GroupChatMessage message);
    }


}
