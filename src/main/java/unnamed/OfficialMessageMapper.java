package unnamed;

import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity.MessagePageCallback;
import com.braviro.bobo.protocol.push.PBPushMessage;
import rx.functions.Func1;

public final class OfficialMessageMapper implements Func1 {

    private final MessagePageCallback callback;

    private OfficialMessageMapper(MessagePageCallback callback) {
        this.callback = callback;
    }

    public static Func1 create(MessagePageCallback callback) {
        return new OfficialMessageMapper(callback);
    }

    @Override
    public Object call(Object message) {
        // Mapping uses the captured callback instance; a non-PBPushMessage element fails the cast
        // before mapping.
        return MessagePageCallback.mapMessage(this.callback, (PBPushMessage) message);
    }
}
