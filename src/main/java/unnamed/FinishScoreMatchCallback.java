package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity$1;
import com.braviro.bobo.protocol.match.PBMatch;

/**
 * Maps each PBMatch to the result of FinishScoreActivity$1.isMatchVisibleFrom for the owner given
 * at creation.
 */
public final class FinishScoreMatchCallback implements dgv {
    private final FinishScoreActivity$1 owner;

    private FinishScoreMatchCallback(FinishScoreActivity$1 owner) {
        this.owner = owner;
    }

    public static dgv create(FinishScoreActivity$1 owner) {
        return new FinishScoreMatchCallback(owner);
    }

    @Override
    public Object call(final Object match) {
        return FinishScoreActivity$1.isMatchVisibleFrom(owner, (PBMatch) match);
    }
}
