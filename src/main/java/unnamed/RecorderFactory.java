/*
 * Singleton enum implementing Dagger's Factory for AudioLiveRecorder; every get builds a new
 * recorder, which registers on the bus and initialises the player.
 */
package unnamed;

import dagger.internal.Factory;

public enum RecorderFactory implements Factory<AudioLiveRecorder> {

    INSTANCE;

    @Override
    public AudioLiveRecorder get() {
        return createRecorder();
    }

    public AudioLiveRecorder createRecorder() {
        return new AudioLiveRecorder();
    }

    public static Factory<AudioLiveRecorder> getInstance() {
        return INSTANCE;
    }

}
