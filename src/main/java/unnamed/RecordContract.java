package unnamed;

/**
 * The hold-to-talk recording's contract.
 */
public interface RecordContract {

    /** Whether a recording is going on now. */
    interface RecordingState {
        boolean isRecording();
    }
}
