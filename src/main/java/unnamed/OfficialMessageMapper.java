package unnamed;

import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity$3;
import com.braviro.bobo.protocol.push.PBPushMessage;
import rx.functions.Func1;

public final class OfficialMessageMapper implements Func1 {

    private final OfficialMsgActivity$3 callback;

    private OfficialMessageMapper(OfficialMsgActivity$3 callback) {
        this.callback = callback;
    }

    public static Func1 create(OfficialMsgActivity$3 callback) {
        return new OfficialMessageMapper(callback);
    }

    @Override
    public Object call(Object message) {
        // Mapping uses the captured callback instance; a non-PBPushMessage element fails the cast
        // before mapping.
        return OfficialMsgActivity$3.mapMessage(this.callback, (PBPushMessage) message);
    }
}
