package unnamed;

import java.io.File;

/**
 * File checks.
 */
public class FileUtils {

    /** True when the path names an existing plain file (null and empty give false). */
    public static boolean isFile(String path) {
        return !StringUtils.isEmpty(path) && new File(path).isFile();
    }
}
