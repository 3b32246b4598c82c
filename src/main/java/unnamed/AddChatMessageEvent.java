/*
 * AppEvent carrying one GroupChatMessage, fixed at creation; toString prints the message for
 * logging.
 */
package unnamed;

public class AddChatMessageEvent implements AppEvent {
    public final GroupChatMessage chatMessage;

    public AddChatMessageEvent(GroupChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    @Override
    public String toString() {
        return "AddChatMessageEvent{" +
                "chatMessage=" + chatMessage +
                '}';
    }
}
