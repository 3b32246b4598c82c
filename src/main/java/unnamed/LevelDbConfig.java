package unnamed;

/**
 * Where the LevelDB stores live (a folder under the app's files dir) and whether their operations are logged.
 */
public class LevelDbConfig {
    public static String rootDir = "db";
    public static boolean debug = false;
}
