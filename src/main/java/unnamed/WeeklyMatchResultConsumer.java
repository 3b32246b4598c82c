package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity$1;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;

import java.util.List;
import rx.functions.Action1;

/**
 * Pairs the response captured at creation with the list delivered later, so dispatchApplyMatches
 * sees both. The argument must be a List or null.
 */
public final class WeeklyMatchResultConsumer implements Action1 {
    private final WeeklyMatchActivity$1 callback;
    private final PBQueryMatchResultRsp rsp;

    private WeeklyMatchResultConsumer(WeeklyMatchActivity$1 callback, PBQueryMatchResultRsp rsp) {
        this.callback = callback;
        this.rsp = rsp;
    }

    public static Action1 create(WeeklyMatchActivity$1 callback, PBQueryMatchResultRsp rsp) {
        return new WeeklyMatchResultConsumer(callback, rsp);
    }

    @Override
    public void call(Object obj) {
        WeeklyMatchActivity$1.dispatchApplyMatches(this.callback, this.rsp, (List) obj);
    }
}
