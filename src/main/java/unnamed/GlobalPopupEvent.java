/*
 * App event carrying the match items to show in a popup; the list reference is stored as passed,
 * without a copy.
 */
package unnamed;

import java.util.List;

public class GlobalPopupEvent implements AppEvent {

    public final List<MatchListItem> popupMatches;

    public GlobalPopupEvent(List<MatchListItem> popupMatches) {
        this.popupMatches = popupMatches;
    }

    @Override
    public String toString() {
        return "GlobalPopupEvent{" +
                "popupMatches=" + popupMatches +
                '}';
    }
}
