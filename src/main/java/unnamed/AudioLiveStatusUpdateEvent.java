/*
 * AppEvent wrapping one PBGroupChatAudioLiveStatusUpdate request, fixed at creation; toString
 * includes the request for logging.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusUpdate;

public class AudioLiveStatusUpdateEvent implements AppEvent {
    public final PBGroupChatAudioLiveStatusUpdate req;

    public AudioLiveStatusUpdateEvent(PBGroupChatAudioLiveStatusUpdate req) {
        this.req = req;
    }

    @Override
    public String toString() {
        return "AudioLiveStatusUpdateEvent{" +
                "req=" + req +
                '}';
    }
}
