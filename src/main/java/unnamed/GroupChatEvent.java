/*
 * AppEvent carrying one PBGroupChat, fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChat;

public class GroupChatEvent implements AppEvent {
    public final PBGroupChat groupChat;

    public GroupChatEvent(PBGroupChat groupChat) {
        this.groupChat = groupChat;
    }
}
