package unnamed;

import com.braviro.bobo.AppContext;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Day arithmetic on millisecond times, in this device's time zone.
 */
public class DateUtil {

    /** The day format of the quiz screens' day tabs and requests, e.g. "2018-06-14". */
    public static final java.text.SimpleDateFormat DATE_FORMAT = new java.text.SimpleDateFormat("yyyy-MM-dd");

    /** The start of today. */
    public static Date today() {
        return startOfDay(System.currentTimeMillis());
    }

    /** The start of the day that holds the time. */
    public static Date startOfDay(long millis) {
        return new Date(DateUtils.startOfDay(millis));
    }

    public static long startOfDayMillis(long millis) {
        return startOfDay(millis).getTime();
    }

    /** Compares a span of milliseconds with an amount of a unit: negative, zero or positive, as Long.compare. */
    public static int compareMillis(long millis, long amount, TimeUnit unit) {
        return Long.compare(millis, unit.toMillis(amount));
    }

    /** The server's time (MatchManager) the given number of hours from now. */
    public static long getServerTimeAfterHours(int hours) {
        return AppContext.component().matchManager().getServerTime() + TimeUnit.HOURS.toMillis(hours);
    }
}
