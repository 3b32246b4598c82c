package unnamed;

/** A basketball team-statistics row (13 cells). */
public class StatsRow extends RowItem {
    public StatsRow(int type, String... cells) { super(type, cells); }
}
