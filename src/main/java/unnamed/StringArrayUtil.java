package unnamed;

import java.util.Arrays;
import java.util.UUID;

/**
 * Null-safe string checks over one text or several (an array); "blank" texts hold only white space.
 */
public class StringArrayUtil {

    /** True when any text is null or empty. */
    public static boolean isEmpty(CharSequence... texts) {
        if (texts == null || texts.length == 0) {
            return true;
        }
        for (CharSequence t : texts) {
            if (t == null || t.length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnyEmpty(CharSequence... texts) {
        return isEmpty(texts);
    }

    /** True when no text is null or empty. */
    public static boolean isNotEmpty(CharSequence... texts) {
        return !isEmpty(texts);
    }

    public static boolean notEmpty(CharSequence... texts) {
        return !isEmpty(texts);
    }

    public static boolean isAllNotEmpty(CharSequence... texts) {
        return !isEmpty(texts);
    }

    /** True when every text is null or empty. */
    public static boolean isAllEmpty(CharSequence... texts) {
        if (texts != null) {
            for (CharSequence t : texts) {
                if (t != null && t.length() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isAllBlank(CharSequence... texts) {
        if (texts != null) {
            for (CharSequence t : texts) {
                if (t != null && t.toString().trim().length() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    /** True when text holds part (both not null). */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    public static String arrayToString(Object[] array) {
        return Arrays.toString(array);
    }

    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
