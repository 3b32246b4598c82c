/*
 * A FormattedDate subclass holding shared date patterns. format renders any FormattedDate in the
 * short year/month/day slash pattern with a two-digit year, and FormattedDate.format calls it.
 */
package unnamed;

import java.text.SimpleDateFormat;

public class DateFormatter extends FormattedDate {
    public static final SimpleDateFormat shortFormat = new SimpleDateFormat("yy/MM/dd");
    public static final SimpleDateFormat longFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public DateFormatter() {
        super();
    }

    public DateFormatter(long time) {
        super(time);
    }

    public static String format(FormattedDate date) {
        return shortFormat.format(date);
    }
}
