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

    /** True when any of the texts is null or empty (isEmpty with an array). */
    public static boolean isArrayEmpty(String[] texts) {
        return isEmpty(texts);
    }

    /** True when the text is null or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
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

    /** True when every text is neither null nor empty (the network layer's checks). */
    public static boolean isNotEmpty(CharSequence... texts) {
        return !isEmpty(texts);
    }

    public static boolean isAllNotEmpty(CharSequence... texts) {
        return !isEmpty(texts);
    }

    public static boolean isAnyEmpty(CharSequence... texts) {
        return isEmpty(texts);
    }

    /** True when the text is null or holds only white space. */
    public static boolean notBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** The pattern with {0}, {1}... replaced by the arguments' text. */
    public static String format(String pattern, Object... args) {
        String result = pattern;
        for (int i = 0; i < args.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }

    /** True when the text holds something besides whitespace. */
    public static boolean isNotBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean allNotEmpty(CharSequence... texts) {
        return !isEmpty(texts);
    }

    /** A new random id: 32 hex digits. */
    public static String randomId() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }
}
