/*
 * AppEvent wrapping one PBGroupChatAudioLiveStatusCheck request, fixed at creation; toString
 * includes the request for logging.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusCheck;

public class AudioLiveStatusCheckEvent implements AppEvent {
    public final PBGroupChatAudioLiveStatusCheck req;

    public AudioLiveStatusCheckEvent(PBGroupChatAudioLiveStatusCheck req) {
        this.req = req;
    }

    @Override
    public String toString() {
        return "AudioLiveStatusCheckEvent{" +
                "req=" + req +
                '}';
    }
}
