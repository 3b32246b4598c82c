package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date text of the score app. */
public class DateUtil {
    public static String format(Date d, String pattern) { return new SimpleDateFormat(pattern).format(d); }
}
