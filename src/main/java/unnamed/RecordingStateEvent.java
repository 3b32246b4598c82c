package unnamed;

/**
 * The owner's voice broadcast of a group started or stopped recording (posted by AudioLiveRecordService).
 */
public class RecordingStateEvent {
    public final String groupId;
    public final boolean recording;

    public RecordingStateEvent(String groupId, boolean recording) {
        this.groupId = groupId;
        this.recording = recording;
    }

    @Override
    public String toString() {
        return "RecordingStateEvent{groupId=" + groupId + ", recording=" + recording + '}';
    }
}
