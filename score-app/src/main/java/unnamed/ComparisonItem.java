package unnamed;

/** A basketball player-statistics row (9 cells). */
public class ComparisonItem extends RowItem {
    public ComparisonItem(int type, String... cells) { super(type, cells); }
}
