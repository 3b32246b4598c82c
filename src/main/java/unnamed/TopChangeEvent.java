/*
 * AppEvent giving a match id, its isTop state, and which source, REAL_TIME or FOLLOW, raised the
 * change; all fixed at creation and printed by toString.
 */
package unnamed;

public class TopChangeEvent implements AppEvent {
    public enum TopSource{
        REAL_TIME,FOLLOW
    }

    public final String matchId;
    public final boolean isTop;
    public final TopSource from;

    public TopChangeEvent(String matchId, boolean isTop,TopSource from) {
        this.matchId = matchId;
        this.isTop = isTop;
        this.from = from;
    }

    @Override
    public String toString() {
        return "TopChangeEvent{" +
                "matchId='" + matchId + '\'' +
                ", isTop=" + isTop +
                ", from=" + from +
                '}';
    }
}
