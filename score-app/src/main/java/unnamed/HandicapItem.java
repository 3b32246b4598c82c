package unnamed;

/** A league handicap-table row of the score app (12 cells). (The main app's HandicapItem is another class.) */
public class HandicapItem extends RowItem {
    public HandicapItem(boolean header, String... cells) { super(header, cells); }
}
