/*
 * AppEvent wrapping one PBDeleteGroupChatReq, fixed at creation; toString includes the request so
 * it appears in logs.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBDeleteGroupChatReq;

public class ChatDeletedEvent implements AppEvent {
    public final PBDeleteGroupChatReq deleteGroupChatReq;

    public ChatDeletedEvent(PBDeleteGroupChatReq deleteGroupChatReq) {
        this.deleteGroupChatReq = deleteGroupChatReq;
    }

    @Override
    public String toString() {
        return "ChatDeletedEvent{" +
                "deleteGroupChatReq=" + deleteGroupChatReq +
                '}';
    }
}
