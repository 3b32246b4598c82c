/*
 * AppEvent carrying one MatchListItem, fixed at creation; toString includes it for logging.
 */
package unnamed;

public class CancelFollowMatchEvent implements AppEvent {
    public final MatchListItem match;

    public CancelFollowMatchEvent(MatchListItem match) {
        this.match = match;
    }

    @Override
    public String toString() {
        return "CancelFollowMatchEvent{" +
                "match=" + match +
                '}';
    }
}
