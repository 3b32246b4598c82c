package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection checks and copies.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean contains(Collection<?> c, Object item) {
        return c != null && c.contains(item);
    }

    /** A page of results that is not empty: there may be more after it. */
    public static boolean hasMoreData(Collection<?> page) {
        return isNotEmpty(page);
    }

    /** A new list with the items of c (empty when c is null). */
    public static <T> List<T> copyList(Collection<T> c) {
        return c == null ? new ArrayList<T>() : new ArrayList<T>(c);
    }

    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        return map == null ? new HashMap<K, V>() : new HashMap<K, V>(map);
    }
}
