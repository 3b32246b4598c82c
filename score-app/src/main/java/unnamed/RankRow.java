package unnamed;

/** A basketball comparison row: header or data, with the header's column count. */
public class RankRow extends RowItem {
    public RankRow(int type, int columns, java.util.List<String> cells) { super(type, cells.subList(0, Math.min(columns, cells.size())).toArray(new String[0])); }
}
