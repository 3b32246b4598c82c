package unnamed;

/** An over/under table row: rank^team^played^over^draw^under^over%^draw%^under%^x^y. */
public class OverUnderItem extends RowItem {
    public OverUnderItem(boolean header, String... cells) { super(header, cells); }
}
