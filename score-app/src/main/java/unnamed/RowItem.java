package unnamed;

/** A row of the score app's data tables: type 0 data, 1 the column header, 2 "no data"; its cells. */
public class RowItem {
    public int type;
    public String[] cells;

    RowItem(int type, String... cells) {
        this.type = type;
        this.cells = cells;
    }

    RowItem(boolean header, String... cells) { this(header ? (cells.length == 0 ? 2 : 1) : 0, cells); }

    String cell(int i) { return i < cells.length ? cells[i] : ""; }
}
