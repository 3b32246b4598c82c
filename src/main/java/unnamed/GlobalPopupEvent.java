package unnamed;

import java.util.List;

public class GlobalPopupEvent implements AppEvent {

    /**
     * Holds the list reference exactly as passed to the constructor.
     */
    public final List<MatchViewModel2> popupMatches;

    public GlobalPopupEvent(List<MatchViewModel2> popupMatches) {
        this.popupMatches = popupMatches;
    }

    @Override
    public String toString() {
        return "GlobalPopupEvent{" +
                "popupMatches=" + popupMatches +
                '}';
    }
}
