/*
 * Maps league and cup to the type codes 1 and 2 that League.parse reads into type.
 */
package unnamed;

/** League or cup (League.getType()). */
public enum LeagueType {
    LEAGUE(1), CUP(2);

    final int value;

    LeagueType(int value) { this.value = value; }

    public int getValue() { return value; }
}
