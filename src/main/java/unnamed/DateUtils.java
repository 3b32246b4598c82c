package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the message lists and TimeFormatter: time spans against a number of units, start of a day,
 * formatting, weekday names and calendar days between two instants (local time zone).
 */
public class DateUtils {

    private static final String WEEKDAYS = "日一二三四五六";

    /** How far millis lies past count units: negative below, 0 at, positive above. */
    public static long diffInUnits(long millis, long count, TimeUnit unit) {
        return millis - unit.toMillis(count);
    }

    /** Midnight (local time) of the day holding millis. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The weekday's Chinese name without "星期" (日, 一 ... 六). */
    public static String weekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int index = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return WEEKDAYS.substring(index, index + 1);
    }

    /** Calendar days from the day of from to the day of to (negative when to is earlier). */
    public static int daysBetween(long from, long to) {
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
