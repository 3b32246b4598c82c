/*
 * AppEvent carrying one PBMatch, fixed at creation; toString includes the match for logging.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;

public class MatchScoreChangedEvent implements AppEvent {
    public final PBMatch pbMatch;

    public MatchScoreChangedEvent(PBMatch pbMatch) {
        this.pbMatch = pbMatch;
    }

    @Override
    public String toString() {
        return "MatchScoreChangedEvent{" +
                "pbMatch=" + pbMatch +
                '}';
    }
}
