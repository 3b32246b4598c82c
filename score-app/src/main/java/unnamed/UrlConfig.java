package unnamed;

/** Where the score app's pictures are served. */
public class UrlConfig {
    public static String getImageBase() { return AppConfig.serverUrls[1]; }
}
