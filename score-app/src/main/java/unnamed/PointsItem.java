package unnamed;

/** A league table row (0..11 rank^team^played^won^drawn^lost^for^against^diff^points^x^y, the legend colour, then 13, 14); a one-cell header is the legend note. */
public class PointsItem extends RowItem {
    public PointsItem(boolean header, String... cells) { super(header, cells); }
}
