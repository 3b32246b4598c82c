/*
 * RxJava Func1 that maps each PBMatch to whatever FinishScoreActivity$1.isMatchVisibleFrom returns
 * for it and the captured owner.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity$1;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class FinishScoreMatchCallback implements Func1 {
    private final FinishScoreActivity$1 owner;

    private FinishScoreMatchCallback(FinishScoreActivity$1 owner) {
        this.owner = owner;
    }

    public static Func1 create(FinishScoreActivity$1 owner) {
        return new FinishScoreMatchCallback(owner);
    }

    @Override
    public Object call(final Object match) {
        // The result is handed back to RxJava as it is, and the input must be a PBMatch or the
        // cast throws.
        return FinishScoreActivity$1.isMatchVisibleFrom(owner, (PBMatch) match);
    }
}
