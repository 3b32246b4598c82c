package unnamed;

/**
 * The folder name under external storage that the app's files go in; AppEnvironment sets it.
 */
public class StoragePaths {
    public static String dataPath;
}
