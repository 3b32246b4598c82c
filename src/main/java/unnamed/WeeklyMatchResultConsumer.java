/*
 * An Rx Action1 that binds one PBQueryMatchResultRsp to a MatchResultCallback. When the stream
 * emits a List, it calls dispatchApplyMatches with the callback, the stored response and that
 * list. The response is fixed for the instance's lifetime, so each new response needs its own
 * instance from create.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity.MatchResultCallback;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;

import java.util.List;
import rx.functions.Action1;

public final class WeeklyMatchResultConsumer implements Action1 {
    private final MatchResultCallback callback;
    private final PBQueryMatchResultRsp rsp;

    private WeeklyMatchResultConsumer(MatchResultCallback callback, PBQueryMatchResultRsp rsp) {
        this.callback = callback;
        this.rsp = rsp;
    }

    public static Action1 create(MatchResultCallback callback, PBQueryMatchResultRsp rsp) {
        return new WeeklyMatchResultConsumer(callback, rsp);
    }

    @Override
    public void call(Object obj) {
        MatchResultCallback.dispatchApplyMatches(this.callback, this.rsp, (List) obj);
    }
}
