package unnamed;

/** Which matches a list shows (and, for odds, a match state). */
public enum MatchFilter {
    ALL(0), FOLLOWED(1), FINISH(2), NOT_STARTED(3), ONGOING(4);

    final int value;

    MatchFilter(int value) { this.value = value; }

    public int getValue() { return value; }
}
