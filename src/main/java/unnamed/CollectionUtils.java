package unnamed;

import java.util.Collection;

/**
 * Null-safe collection and array checks.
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
}
