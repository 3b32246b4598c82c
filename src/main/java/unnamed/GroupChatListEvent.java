/*
 * AppEvent carrying one PBGroupChatList, fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChatList;

public class GroupChatListEvent implements AppEvent {
    public final PBGroupChatList chatList;

    public GroupChatListEvent(PBGroupChatList chatList) {
        this.chatList = chatList;
    }
}
