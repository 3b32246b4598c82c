package unnamed;

/**
 * The screen that ActivityDelegate fills: its own layout id (0 = ask AutoFinder) and how that
 * layout is set (plain setContentView or a data binding).
 */
public interface ContentHost {

    int getLayoutId();

    void setContentLayout(int contentLayoutId);
}
