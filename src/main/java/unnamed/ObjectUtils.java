/*
 * Static helpers that stand in for direct equals, unboxing and parsing calls. The aliases equal,
 * isEqual, parseIntOrDefault, floatOrZero(String), toKey, toInteger and intOrDefault each delegate
 * to equals, a parse method or toInt, so the behaviour lives in a few bodies.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe comparisons, unboxing and number parsing: a null or unparsable value gives the default (0 unless
 * given).
 */
public class ObjectUtils {

    public static boolean equals(Object a, Object b) {
        // A null a equals only a null b. A non-null a decides through its own equals, so the
        // result is only as symmetric as that method.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return equals(a, b);
    }

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            // The ternary sits inside the try, so only NumberFormatException is caught. Trimming
            // lets " 42 " give 42, while "4.2" or "3000000000" (beyond int range) give
            // defaultValue.
            return s == null ? defaultValue : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        return parseInt(s, defaultValue);
    }

    public static long parseLong(String s) {
        return parseLong(s, 0L);
    }

    public static long parseLong(String s, long defaultValue) {
        try {
            return s == null ? defaultValue : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String s) {
        try {
            // Float.parseFloat also accepts forms such as "1e3" (1000) and "NaN", so those pass
            // through instead of giving 0.
            return s == null ? 0f : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float floatOrZero(Float f) {
        return f == null ? 0f : f;
    }

    public static float floatOrZero(String s) {
        return parseFloat(s);
    }

    public static int intOrDefault(Object value, int defaultValue) {
        return toInt(value, defaultValue);
    }

    /** A number, or the text of one, as an int. */
    public static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            // A Number is narrowed by intValue, so 3.9 gives 3, and a Long beyond int range wraps
            // instead of falling back to defaultValue.
            return ((Number) value).intValue();
        }
        // Any other object is parsed from its toString, so the String "7" gives 7.
        return value == null ? defaultValue : parseInt(value.toString(), defaultValue);
    }

    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    public static Integer toInteger(String s) {
        // Never null: an unparsable s is boxed as 0.
        return parseInt(s, 0);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? 0L : parseLong(value.toString(), 0L);
    }

    public static long unboxLong(Long value) {
        return value == null ? 0L : value;
    }

    public static int[] toIntArray(Integer[] values) {
        // A null array gives an empty result, and null elements become 0.
        int[] result = new int[values == null ? 0 : values.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = values[i] == null ? 0 : values[i];
        }
        return result;
    }

    /** The number of a key text (e.g. a stage kind), 0 when it is none. */
    public static int toKey(String s) {
        return parseInt(s, 0);
    }

    /** value with the given number of decimals (rounded half up). */
    public static String formatDecimal(double value, int point) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 with point
        // 2 gives "2.68". A negative point rounds to tens, so 1234.5 with -1 gives "1230".
        return BigDecimal.valueOf(value).setScale(point, RoundingMode.HALF_UP).toPlainString();
    }
}
