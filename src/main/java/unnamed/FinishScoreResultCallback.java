/*
 * RxJava Action1 that pairs a query response fixed at creation with each list the stream later
 * emits, and passes both, plus the owner, to FinishScoreActivity$1.applyResultsFrom.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity$1;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;

import java.util.List;
import rx.functions.Action1;

public final class FinishScoreResultCallback implements Action1 {
    private final FinishScoreActivity$1 owner;
    /**
     * This is captured once, so every list delivered to this instance is applied against the same
     * response object.
     */
    private final PBQueryMatchResultRsp rsp;

    private FinishScoreResultCallback(FinishScoreActivity$1 owner, PBQueryMatchResultRsp rsp) {
        this.owner = owner;
        this.rsp = rsp;
    }

    public static Action1 create(FinishScoreActivity$1 owner,
            PBQueryMatchResultRsp rsp) {
        return new FinishScoreResultCallback(owner, rsp);
    }

    @Override
    public void call(final Object matches) {
        FinishScoreActivity$1.applyResultsFrom(owner, rsp, (List) matches);
    }
}
