/*
 * Date helpers for display: shared SimpleDateFormat instances, parsing with a current-time
 * fallback, Chinese relative-time labels, day truncation, weekday names and hour-range checks.
 * Apart from FULL_COMPACT_FORMAT, which is fixed to GMT+8, the formats and Calendar calls use the
 * device default time zone.
 */
package unnamed;

import com.braviro.bobo.AppContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateFormats {

  /**
   * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday.
   */
  public static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
  public static final SimpleDateFormat COMPACT_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
  public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy-MM");

  public static final SimpleDateFormat SLASH_DATETIME_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");
  public static final SimpleDateFormat SHORT_DATETIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
  public static final SimpleDateFormat CHINESE_DATE_FORMAT = new SimpleDateFormat("MM月dd日");
  public static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MM/dd");
  public static final SimpleDateFormat CHINESE_DATETIME_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm");
  public static final SimpleDateFormat FULL_COMPACT_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

  static {
    // toWeekdayName parses with this GMT+8 format, while getWeekdayName's Calendar reads the
    // weekday in the default zone.
    FULL_COMPACT_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+8"));
  }

  /**
   * Any parse failure, including a null string, is logged and yields the current time rather than
   * null.
   */
  public static Date parseDate(DateFormat formatter, String dateString) {
    Date date;
    try {
      date = formatter.parse(dateString);
    } catch (Exception e) {
      Logger.logWarn(e, "execution occurs error:" + e);
      date = new Date();
    }
    return date;
  }

  public static String formatDate(String pattern, Date date) {
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    return format.format(date);
  }

  /**
   * Zero means no time and gives an empty string. The parts come from the elapsed milliseconds;
   * for example, 26 h 5 min ago gives days 1, hours 2 and minutes 5, and so the label 1天. Seven or
   * more days falls back to MM-dd.
   */
  public static String formatRelativeTime(long timeMillis) {
    String dateFormatted;
    if (timeMillis == 0) {
      dateFormatted = "";
    } else {
      long timeAgo = System.currentTimeMillis() - timeMillis;
      long days = timeAgo / (24 * 3600 * 1000);
      long hours = timeAgo / (60 * 60 * 1000) - days * 24;
      long minutes = timeAgo / (60 * 1000) - days * 24 * 60 - hours * 60;

      if (days > 0) {
        if (days >= 7) {
          dateFormatted = formatDate("MM-dd", new Date(timeMillis));
        } else {
          dateFormatted = String.format("%s%s", days, "天");
        }
      } else if (hours > 0) {
        dateFormatted = String.format("%s%s", hours, "小时");
      } else if (minutes > 0) {
        dateFormatted = String.format("%s%s", minutes, "分钟");
      } else if (timeAgo < 1000 * 60) {
        dateFormatted = "刚刚";
      } else {
        dateFormatted = formatDate("yyyy-MM-dd", new Date(timeMillis));
      }
      Logger.logDebug("dateFormatted: %s", dateFormatted);
    }
    return dateFormatted;
  }

  public static Date today() {
    return startOfDay(System.currentTimeMillis());
  }

  /**
   * Truncates to midnight in the default time zone; startOfDayMillis does the same but returns
   * epoch milliseconds.
   */
  public static Date startOfDay(long time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar.getTime();
  }

  public static long startOfDayMillis(long time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar.getTime().getTime();
  }

  /**
   * Only the target is converted to milliseconds; for example, 90000 compared with 90 SECONDS
   * gives 0.
   */
  public static int compareMillis(long timeMillis, long targetTime, TimeUnit unit) {
    long targetTimeMillis = unit.toMillis(targetTime);
    return timeMillis == targetTimeMillis ? 0 : (timeMillis > targetTimeMillis ? 1 : -1);
  }

  /**
   * Expects yyyyMMddHHmmss text; a parse failure is logged and returns null.
   */
  public static String toWeekdayName(String dateString) {
    String weekDay = null;
    try {
      weekDay = getWeekdayName(FULL_COMPACT_FORMAT.parse(dateString));
    } catch (ParseException e) {
      Logger.logError(e, "execution occurs error:" + e);
    }
    return weekDay;
  }

  /**
   * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Wednesday (4) maps to index 3, 三.
   */
  public static String getWeekdayName(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    int key = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    return WEEK_DAYS[key];
  }

  /**
   * Offsets the match manager's server time, not the device clock.
   */
  public static long getServerTimeAfterHours(int hours) {
    return AppContext.component().matchManager().getServerTime() + hours * 3600 * 1000;
  }

  /**
   * Returns whole hours and the remaining minutes as strings, and seconds are dropped; for
   * example, 5400000 ms gives "1" and "30".
   */
  public static String[] splitHourMinute(long countDownMillus) {
    return new String[]{
        String.valueOf(countDownMillus / (60 * 60 * 1000)),
        String.valueOf(countDownMillus % (60 * 60 * 1000) / (60 * 1000))
    };
  }

  /**
   * Checks the current device hour against a window that starts at startTime and lasts endTime
   * hours. For example, with start 22 and length 4: hour 23 gives 23 <= 26, true; hour 1 gives 1 +
   * 24 = 25 <= 26, true; hour 3 gives 27 > 26, false. When disabled the result is false.
   */
  public static boolean isInTimeRange(boolean enabled, int startTime, int endTime) {
    if (enabled) {
      String currTimeFormat = "HH";
      SimpleDateFormat sdf2 = new SimpleDateFormat(currTimeFormat);
      int nowTime = Integer.parseInt(sdf2.format(new Date()));
      if (nowTime >= startTime) {
        return nowTime <= startTime + endTime;
      } else if (nowTime < startTime && nowTime + 24 <= startTime + endTime) {
        // the range wraps past midnight
        return true;
      }
    }
    return false;
  }
}
