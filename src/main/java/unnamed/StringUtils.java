package unnamed;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    /**
     * True when any of the texts is null or empty (callers pass one text, or an array of them).
     */
    public static boolean isEmpty(CharSequence... texts) {
        if (texts == null) {
            return true;
        }
        for (CharSequence text : texts) {
            if (text == null || text.length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A Chinese character, which takes two places where a Latin letter takes one.
     */
    public static boolean isWideChar(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * The first length characters followed by "...", or the text itself when it is not longer.
     */
    public static String truncate(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() <= length ? text : text.substring(0, length) + "...";
    }
}
