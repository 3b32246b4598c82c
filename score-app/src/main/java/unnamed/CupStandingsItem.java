package unnamed;

/** A cup group standings row (14 cells: rank^team^played^won^drawn^lost^for^against^diff^points^...). */
public class CupStandingsItem extends RowItem {
    public CupStandingsItem(boolean header, String... cells) { super(header, cells); }
}
