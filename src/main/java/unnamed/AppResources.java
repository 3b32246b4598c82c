package unnamed;

/**
 * Resource ids the shared UI code falls back on, set by AppEnvironment at start.
 */
public class AppResources {
    public static int iconRes;
    public static int logoRes;
    public static int imageRes;
    public static int layoutRes;
    public static int stringRes;
    public static int styleRes;
    public static int placeholderRes;
    public static int fallbackRes;
}
