/*
 * Builds standings rows whose first cell is the rank, followed by the given cells.
 */
package unnamed;

/** A basketball standings row (rank, then team^won^lost^pct^behind^home^away^streak). */
public class JfpmItem extends RowItem {
    /**
     * With order 3 and eight cells, the row gets nine cells, "3" first, one for each JfpmAdapter
     * heading.
     */
    public JfpmItem(int type, int order, String... cells) { super(type, prepend("" + order, cells)); }

    public JfpmItem(int type) { super(type); }

    static String[] prepend(String first, String[] rest) {
        String[] all = new String[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }
}
