package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Request parameters with the time. */
public class TimeUtils {
    /** Today, yyyy-MM-dd. */
    public static String getDateString() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    /** The query of a config kind, with the hour (so caches turn over). */
    public static String getParam(String kind) {
        return RequestTask.query("kind", kind, "t", new SimpleDateFormat("yyyyMMddHH").format(new Date()));
    }
}
