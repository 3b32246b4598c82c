package unnamed;

/**
 * One league of the menu feed: the first two "^"-separated fields of its record.
 */
public class LeagueEntry {

    public final String id;
    public final String name;

    public LeagueEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
