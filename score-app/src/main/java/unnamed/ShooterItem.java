/*
 * Holds one split top-scorer record; the header and cell rules come from RowItem.
 */
package unnamed;

/** A top-scorer row: rank^player^team^goals^homeGoals^guestGoals^penalties^x^y. */
public class ShooterItem extends RowItem {
    public ShooterItem(boolean header, String... cells) { super(header, cells); }
}
