/*
 * A LinkedHashMap in access order that drops its least recently used entry once an insert pushes
 * it past maxSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruLinkedMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruLinkedMap(int maxSize) {
        // Example with maxSize 2: put a and b, read a, then put c, and b is evicted.
        super(maxSize + 1, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> entry) {
        return size() > maxSize;
    }
}
