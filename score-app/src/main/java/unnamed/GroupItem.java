package unnamed;

/** A basketball cup group standings row of the score app (rank, then 8 cells). (The main app's GroupItem is another class.) */
public class GroupItem extends RowItem {
    public GroupItem(int type, String... cells) { super(type, cells); }
}
