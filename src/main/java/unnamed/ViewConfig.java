package unnamed;

/**
 * App-wide look of LoadingView and StatusBarView. 0 keeps the look of their layouts; an app sets
 * these before the first of those views is created.
 */
public class ViewConfig {
    public static int defaultEmptyIcon;
    public static int customEmptyIcon;
    public static int loadingLayoutRes;
    public static int loadingImageRes;
    public static int tipTextColor;
    public static int retryButtonBackground;
    public static int retryButtonTextColor;
    public static int statusBarColor;
}
