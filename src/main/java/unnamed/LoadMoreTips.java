package unnamed;

/**
 * The text the list footer shows once the last page is loaded.
 */
public class LoadMoreTips {
    private static final LoadMoreTips DEFAULT = new LoadMoreTips("没有更多了");

    public final String text;

    public LoadMoreTips(String text) {
        this.text = text;
    }

    public static LoadMoreTips getDefault() {
        return DEFAULT;
    }
}
