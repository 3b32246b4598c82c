package unnamed;

import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity.MessagePageCallback;
import com.braviro.bobo.protocol.push.PBPushMessageList;

import java.util.List;
import rx.functions.Action1;

public final class OfficialPushListConsumer implements Action1 {

    private final MessagePageCallback callback;
    private final boolean refresh;
    private final PBPushMessageList messageList;

    private OfficialPushListConsumer(MessagePageCallback callback, boolean refresh, PBPushMessageList messageList) {
        this.callback = callback;
        this.refresh = refresh;
        this.messageList = messageList;
    }

    public static Action1 create(MessagePageCallback callback, boolean refresh, PBPushMessageList messageList) {
        return new OfficialPushListConsumer(callback, refresh, messageList);
    }

    @Override
    public void call(Object messages) {
        // The refresh flag and the original message list are captured at creation and passed
        // alongside the mapped list, so the handler sees both.
        MessagePageCallback.deliverMessages(this.callback, this.refresh, this.messageList, (List) messages);
    }
}
