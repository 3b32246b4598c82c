/*
 * AppEvent pairing a GroupChatMessage with an AckResponse, both fixed at creation; toString prints
 * both for logging.
 */
package unnamed;

public class SendChatCompleteEvent implements AppEvent {
    public final GroupChatMessage chatMessage;
    public final AckResponse ackResponse;

    public SendChatCompleteEvent(GroupChatMessage chatMessage, AckResponse ackResponse) {
        this.chatMessage = chatMessage;
        this.ackResponse = ackResponse;
    }

    @Override
    public String toString() {
        return "SendChatCompleteEvent{" +
                "chatMessage=" + chatMessage +
                ", ackResponse=" + ackResponse +
                '}';
    }
}
