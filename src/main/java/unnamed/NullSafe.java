/*
 * Turns possibly null wrapper values into primitives, using zero or false, or a caller-given
 * default in the OrDefault variants. Strings become empty or a default instead of null.
 */
package unnamed;

public class NullSafe {
    public static int toInt(Integer integer) {
        return integer == null ? 0 : integer;
    }

    public static int toIntOrDefault(Integer integer, int defaultValue) {
        return integer == null ? defaultValue : integer;
    }

    public static long toLong(Long longer) {
        return longer == null ? 0 : longer;
    }

    public static float toFloat(Float floater) {
        return floater == null ? 0.0f : floater;
    }

    public static double toDouble(Double doubler) {
        return doubler == null ? 0.0d : doubler;
    }

    public static boolean toBoolean(Boolean booler) {
        return booler == null ? false : booler;
    }

    public static boolean toBooleanOrDefault(Boolean booler, boolean defaultValue) {
        return booler == null ? defaultValue : booler;
    }

    public static String nullToEmpty(String str) {
        return (str == null) ? "" : str;
    }

    public static String orDefault(String str, String strDefault) {
        // strDefault is returned as it is, so a null default still yields null.
        return str != null ? str : strDefault;
    }
}
