/*
 * AppEvent wrapping one PBGroupChatUserJoinGroupReq, fixed at creation; toString includes the
 * request for logging.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChatUserJoinGroupReq;

public class OthersJoinedGroupEvent implements AppEvent {
    public final PBGroupChatUserJoinGroupReq req;

    public OthersJoinedGroupEvent(PBGroupChatUserJoinGroupReq req) {
        this.req = req;
    }

    @Override
    public String toString() {
        return "OthersJoinedGroupEvent{" +
                "req=" + req +
                '}';
    }
}
