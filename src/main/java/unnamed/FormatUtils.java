/*
 * Static helpers that turn numbers, dates and identifiers into display strings for the UI, plus a
 * few conversions. Several of them catch every exception and return "" or 0, so bad input gives an
 * empty result instead of a crash. The date helpers build a new SimpleDateFormat on each call. The
 * shared compact pattern comes from DateFormats.FULL_COMPACT_FORMAT.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils extends StringUtils {
    /**
     * Chinese weekday names indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index
     * 0.
     */
    private static final String[] WEEKDAYS = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    public static String spaceEvery4Digits(String str){
        // The lookahead skips the last group, so "12345678" becomes "1234 5678" with no trailing
        // space, and "123456789" becomes "1234 5678 9".
        return str.replaceAll("\\d{4}(?!$)","$0 ");
    }

    public static String valueOrDefault(Long value, String noneHint) {
        return value != null ? String.valueOf(value) : noneHint;
    }

    public static String formatTime(long dateTime,String format){
        String temp="";
        try{
            // An invalid pattern throws here and is caught, so the method returns "".
            SimpleDateFormat sf=new SimpleDateFormat(format);
            java.util.Date curdate=new java.util.Date(dateTime);
            temp=sf.format(curdate);
        }catch(Exception ex){
            Logger.logDebug(ex, "<getStrTime>：" + ex, new Object[0]);
        }
        return temp;
    }

    public static String formatRelativeTime(long dateTime){
        String temp="";
        try{
            Calendar today = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            date.setTime(new java.util.Date(dateTime));

            int year = date.get(Calendar.YEAR);
            int month = date.get(Calendar.MONTH) + 1;
            int day = date.get(Calendar.DAY_OF_MONTH);

            // A date in an earlier year gets the full year, month and day. A date in the current
            // month on today or the day before gets a time, and anything else gets only month and
            // day.
            if (year < today.get(Calendar.YEAR)) {
                temp=year+ "年"+month+"月"+day+"日" ;

            } else if (month == (today.get(Calendar.MONTH) + 1)&&day>=today.get(Calendar.DAY_OF_MONTH)-1&&day<=today.get(Calendar.DAY_OF_MONTH)){
                SimpleDateFormat df=new SimpleDateFormat("HH:mm");

                if (day == today.get(Calendar.DAY_OF_MONTH)) {
                    temp = df.format(new java.util.Date(dateTime));
                } else {
                    // Days other than today in this branch are shown as the weekday name followed
                    // by HH:mm.
                    temp = "星期" + WEEKDAYS[date.get(Calendar.DAY_OF_WEEK) - 1] + " " + df.format(new java.util.Date(dateTime));
                }

            } else {
                temp=month+ "月"+day+"日" ;
            }

        }catch(Exception ex){
            Logger.logDebug(ex, "<getStrTime>：" + ex, new Object[0]);
        }
        return temp;
    }

    public static String maskPhone(String phone){
        String maskedPhone = "";
        try {
            // Keeps the first 3 and the characters from index 8 on, so "13812345678" becomes
            // "138*****678". A string shorter than 8 characters throws and gives "".
            maskedPhone = phone.substring(0, 3) + "*****" + phone.substring(8, phone.length());
        }
        catch (Exception e) {
            Logger.logDebug(e, "execution occurs error:" + e, new Object[0]);
        }
        return maskedPhone;
    }

    public static String maskIdNumber(String idNumber){
        String maskedIdNumber = "";
        try {
            // Keeps characters 0 to 5 and 16 to 17 with ten stars between. Input shorter than 18
            // characters throws and gives "".
            maskedIdNumber = idNumber.substring(0, 6) + "**********" + idNumber.substring(16, 18);
        }
        catch (Exception e) {
            Logger.logDebug(e, "execution occurs error:" + e, new Object[0]);
        }
        return maskedIdNumber;
    }

    /**
     * The text's length with wide (Chinese) characters counted as 2, as ViewUtils.limitByteLength
     * counts them; 0 for null.
     */
    public static int length(String text) {
        int len = 0;
        for (int i = 0; text != null && i < text.length(); i++) {
            len += isWideChar(text.charAt(i)) ? 2 : 1;
        }
        return len;
    }

    public static boolean booleanOrFalse(Boolean b){
        // A null Boolean counts as false.
        return b != null ? b : false;
    }

    public static String formatCountShort(long count){
        // Passes 1 as the point argument to formatCountWithUnit.
        return formatCountWithUnit(count, 1);
    }
    /**
     * 不足一万原样输出，否则以万为单位并加“w”
     * */
    public static String formatCountWithUnit(long count, int point) {
        String strCount = "";
        // Counts below 10000, including negative ones, are printed as plain numbers with no unit.
        if (count < 10000L) {
            strCount += count;
        }
        else {
            // Double division, so 12345 becomes 1.2345 before formatDecimal applies point.
            double formatInt = count / 10000.0;
            strCount = ObjectUtils.formatDecimal(formatInt, point) + "w";
        }
        return strCount;
    }
    public static String formatNow(String format){
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * Parses with DateFormats.FULL_COMPACT_FORMAT, then re-formats with the given pattern. Returns ""
     * when either step fails.
     */
    public static String reformatDate(String date, String format) {
        String formattedDate = "";
        try {
            formattedDate = new SimpleDateFormat(format).format(DateFormats.FULL_COMPACT_FORMAT.parse(date));
        }
        catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
        return formattedDate;
    }

    public static Date parseDate(String dateString){
        // Null or empty input gives null without trying to parse, and so does an unparseable
        // string.
        if (dateString == null || dateString.length() == 0) {
            return null;
        }
        try {
            return DateFormats.FULL_COMPACT_FORMAT.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean equalsTrimmed(Object a, Object b){
        try {
            // Values are compared by their trimmed toString forms, so 5 and " 5 " are equal. If
            // either value is null the result is false.
            return a != null && b != null && a.toString().trim().equals(b.toString().trim());
        } catch (Exception e) {
            return false;
        }
    }
    public static int parseIntSafe(String s){
        try {
            // Null input or non-numeric text gives 0, while " 42 " gives 42.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
    public static int dpToPx(Context context, float dp){
        // Adding 0.5 before truncating rounds to the nearest pixel; 3dp at density 1.5 gives
        // 4.5+0.5=5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static String formatBadgeCount(Integer count) {
        // Counts from 1 to 99 are printed as they are, then shown in buckets of "100+", "200+" and
        // "300+". Zero or negative counts give "-", for example 150 gives "100+".
        return (count > 0 && count < 100) ? ("" + count) : ( (count >= 100 && count < 200) ? "100+" : ((count >= 200 && count < 300) ? "200+" : ((count >= 300) ? "300+" : "-")));
    }
    public static String formatBucketCount(long count) {
        // Counts from 0 to 10 are printed as they are. Higher counts go into buckets: 11-19 gives
        // "10+", 20-49 "20+", 50-99 "50+", 100-199 "100+", 200-499 "200+", 500-999 "500+", and
        // 1000 or more "1000+". Negative counts give "0".
        return (count >= 0 && count < 11) ? ("" + count) : ( (count >= 11 && count < 20) ? "10+" : ((count >= 20 && count < 50) ? "20+" : ((count >= 50 && count < 100) ? "50+" : ((count >= 100 && count < 200) ? "100+" : ((count >= 200 && count < 500) ? "200+" : ((count >= 500 && count < 1000) ? "500+" : (count >= 1000) ? "1000+" : "0"))))));
    }

    /**
     * 左闭右开
     * */
    public static Spannable colorSpan(String string, int color, int start, int end, int flag){
        Spannable spannableString = new SpannableString(string);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(blueSpan, start,  end, flag);
        return spannableString;
    }
}
