/*
 * AppEvent wrapping one PBGroupChatKickUserReq, fixed at creation; toString includes the request
 * so it appears in logs.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChatKickUserReq;

public class BeKickedEvent implements AppEvent {
    public final PBGroupChatKickUserReq kickUserReq;


    public BeKickedEvent(
            PBGroupChatKickUserReq kickUserReq) {
        this.kickUserReq = kickUserReq;
    }

    @Override
    public String toString() {
        return "BeKickedEvent{" +
                "kickUserReq=" + kickUserReq +
                '}';
    }
}
