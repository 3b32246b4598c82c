package unnamed;

import java.util.List;

/** A group of cup rows (standings or matches). */
public class CupGroupItem extends SectionGroup {
    public CupGroupItem(String name, List<Object> rows) { super(name, rows); }
}
