/*
 * Turns values into text for logging. Arrays and collections become their non-blank elements
 * joined with a comma and a space, anything else uses String.valueOf, and null yields the default.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

class StringifyUtils {

    public static String stringify(Object value) {
        return stringify(value, "");
    }

    public static String stringify(Object value, String defValue) {
        String result = defValue;
        if (value != null) {
            // {"a", null, " ", 3} gives "a, 3", since the null and blank entries are dropped;
            // nested arrays are flattened the same way.
            if (value instanceof Object[]) {
                result = join(", ", (Object[]) value);
            } else if (value instanceof Collection<?>) {
                result = join(", ", (Collection<?>) value);
            } else {
                // Primitive arrays such as int[] are not Object[], so they take this branch.
                result = String.valueOf(value);
            }
        }
        return result;
    }

    public static <T> String join(String delimiter, T... args) {
        return join(delimiter, Arrays.asList(args));
    }

    public static <T> String join(String delimiter, Collection<T> objList) {
        String str = "";
        if (objList == null || objList.isEmpty()) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        for (T info : objList) {
            String name = StringifyUtils.stringify(info);
            if (StringifyUtils.allNotEmpty(name)) {
                if (builder.length() > 0) {
                    builder.append(delimiter);
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    /**
     * A null array counts as empty, and so does a string of only whitespace. A call with no
     * strings returns false.
     */
    public static boolean anyEmpty(String... params) {
        boolean result = true;
        if (params != null) {
            for (String param : params) {
                if (param == null || param.isEmpty() || param.trim().isEmpty()) {
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * A null array returns false, while a call with no strings returns true.
     */
    public static boolean allNotEmpty(String... params) {
        boolean result = false;
        if (params != null) {
            for (String param : params) {
                if (anyEmpty(param)) return result;
            }
            result = true;
        }
        return result;
    }
}
