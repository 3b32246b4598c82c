package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection and array checks and copies.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean contains(Collection<?> collection, Object item) {
        return collection != null && collection.contains(item);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return isEmpty(array);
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
