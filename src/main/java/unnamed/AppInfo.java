package unnamed;

/**
 * The app's name, FileProvider authority and build flavor, set by AppEnvironment at start.
 */
public class AppInfo {
    public static String appName;
    public static String fileProviderAuthority;
    public static String flavor;
}
