package unnamed;

import java.util.List;

/** A named group of table rows (an expandable list's group). */
public class SectionGroup {
    String name;
    List<?> rows;

    public SectionGroup(String name, List<?> rows) {
        this.name = name;
        this.rows = rows;
    }

    public String getName() { return name; }
    public List<?> getRows() { return rows; }
}
