/*
 * Wraps a legend record as a row item whose first two cells are its colour and its label.
 */
package unnamed;

/** A league table legend: colour^label^x^y. */
public class LegendItem extends RowItem {
    public LegendItem(String color, String label, String a, String b) { super(0, color, label, a, b); }

    public String getColor() { return cells[0]; }
    public String getLabel() { return cells[1]; }
}
