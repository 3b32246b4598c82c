package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment.CurrentMatchListener;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;

import java.util.List;

/**
 * An RxJava action bound to one current-match listener and one current-match response. When a List
 * is emitted, the listener, the captured response and that list are all passed together to the
 * listener's static apply-matches handler.
 */
public final class RealTimeMatchListConsumer implements Action1 {

    /**
     * Fixed at creation, so the response is always paired with the list produced afterwards, even
     * if the listener has since received another response.
     */
    private final PBGetCurrentMatchRsp rsp;

    private final CurrentMatchListener callback;

    private RealTimeMatchListConsumer(CurrentMatchListener callback, PBGetCurrentMatchRsp rsp) {
        this.callback = callback;
        this.rsp = rsp;
    }

    public static Action1 create(CurrentMatchListener callback, PBGetCurrentMatchRsp rsp) {
        return new RealTimeMatchListConsumer(callback, rsp);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a List fails the cast.
        CurrentMatchListener.applyMatchesFor(this.callback, this.rsp, (List) obj);
    }
}
