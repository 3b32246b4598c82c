/*
 * AppEvent carrying one GroupChatMessage, fixed at creation; toString prints it in parentheses.
 */
package unnamed;

 public class SubmitChatVoiceEvent implements AppEvent {
    public final GroupChatMessage chatMessage;

    @Override
    public String toString() {
        return "SubmitChatVoiceEvent(chatMessage=" + this.chatMessage + ")";
    }

    public SubmitChatVoiceEvent(GroupChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
