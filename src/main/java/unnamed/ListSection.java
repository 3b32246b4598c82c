package unnamed;

import java.util.List;

/**
 * A section of an {@link ExpandableAdapter}: the items listed under its header row.
 */
public interface ListSection {
    List<?> getChildItems();
}
