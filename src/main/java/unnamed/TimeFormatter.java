/*
 * Turns a millisecond timestamp into a relative display label based on the whole-day distance to
 * now.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Date;

public class TimeFormatter {

    private final Date date;

    /**
     * The instant is fixed here, while "now" is read again on every format call.
     */
    public TimeFormatter(long timestamp) {
        date = new Date(timestamp);
    }

    // Time only for today, "昨天" for yesterday, the weekday within a week, otherwise a full date.
    public String format(boolean showTime) {
        try {
            Date today = new Date();
            // showTime affects only the one-day branch: with a date at 09:05 this becomes "{0}
            // 09:05", and MessageFormat then fills in the label.
            String selectedTimeStr = showTime ? "{0}" + DateUtils.format(" HH:mm", date) : "{0}";
            TimeSpan timeSpan = new TimeSpan(date, today);
            // Only a date later than now that is also at least one day away gets the full year
            // form.
            if (date.getTime() > today.getTime() && timeSpan.days > 0) {
                return DateUtils.format("yyyy年MM月dd日 HH:mm", date);
            } else if (timeSpan.days > 7) {
                if (date.getYear() == today.getYear()) {
                    return DateUtils.format("MM月dd日 HH:mm", date);
                } else {
                    return DateUtils.format("yyyy年MM月dd日 HH:mm", date);
                }
            } else if (timeSpan.days > 1) {
                return "星期" + DateUtils.weekdayName(date) + " " + DateUtils.format("HH:mm", date);
            } else if (timeSpan.days == 1) {
                return MessageFormat.format(selectedTimeStr, "昨天");
            } else {
                return DateUtils.format("HH:mm", date);
            }
        } catch (Exception e) {
            // Any failure in formatting or date math is rethrown unchecked, so callers need no
            // checked handling.
            throw new RuntimeException(e);
        }
    }


    /**
     * Holds the day count that DateUtils.daysBetween gives from the formatted date to now.
     */
    static class TimeSpan {

        private int days;

        /**
         * The constructor is private, but the enclosing TimeFormatter can still create instances.
         */
        private TimeSpan(Date from, Date to) {
            days = DateUtils.daysBetween(from.getTime(), to.getTime());
        }

        @Override
        public String toString() {
            return "TimeSpan{" +
                    "days=" + days +
                    '}';
        }
    }
}
