package unnamed;

/**
 * A status text of the owner's voice broadcast of a group (posted by AudioLiveRecordService).
 */
public class RecordMessageEvent {
    public final String groupId;
    public final String message;

    public RecordMessageEvent(String groupId, String message) {
        this.groupId = groupId;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RecordMessageEvent{groupId=" + groupId + ", message=" + message + '}';
    }
}
