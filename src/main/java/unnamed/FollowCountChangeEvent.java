package unnamed;

/**
 * A change of the number of followed matches: with delta 0, count is the new number; else delta is added to it.
 */
public class FollowCountChangeEvent {
    public final int count;
    public final int delta;

    public FollowCountChangeEvent(int count, int delta) {
        this.count = count;
        this.delta = delta;
    }

    @Override
    public String toString() {
        return "FollowCountChangeEvent{count=" + count + ", delta=" + delta + '}';
    }
}
