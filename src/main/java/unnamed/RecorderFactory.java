package unnamed;

public enum RecorderFactory implements czw<AudioLiveRecorder> {

    INSTANCE;

    /**
     * Returns a new recorder on every call, not a shared one.
     */
    @Override
    public AudioLiveRecorder b() {
        return createRecorder();
    }

    public AudioLiveRecorder createRecorder() {
        return new AudioLiveRecorder();
    }

    public static czw<AudioLiveRecorder> getInstance() {
        return INSTANCE;
    }

}
