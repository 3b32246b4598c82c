package unnamed;

import java.util.List;

/**
 * A titled section of a sectioned list (e.g. "最新竞猜" with its quizzes); the title is its header row.
 */
public class ChildItem implements ListSection {
    private final String title;
    private final List<?> items;

    public ChildItem(String title, List<?> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<?> getChildItems() {
        return items;
    }

    public List<?> getChildren() {
        return items;
    }
}
