/*
 * Keeps one process-wide LruCache of arbitrary objects behind static methods that catch exceptions
 * and report failure as false or null. Its capacity comes from the DeviceUtils performance level.
 * init stores the context and builds the cache; otherwise getCache builds it lazily from the
 * stored context. putGrouped uses listKeys to cap how many keys sharing a prefix are kept.
 */
package unnamed;

import android.content.Context;
import android.support.v4.util.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemoryCache {
    /**
     * Its overrides keep LruCache's default behaviour through logRemoval and measureSize and add a
     * debug log on each removal.
     */
    static class MemoryLruCache extends LruCache<String, Object> {
        public MemoryLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
            logRemoval(evicted, key, oldValue, newValue);
        }

        protected void logRemoval(boolean evicted, String key, Object oldValue, Object newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            Logger.logDebug("try to remove, key:%s", key);
        }

        @Override
        protected int sizeOf(String key, Object value) {
            return measureSize(key, value);
        }

        protected int measureSize(String key, Object value) {
            // LruCache's default size is 1 per entry, so the capacity is a count of entries.
            return super.sizeOf(key, value);
        }
    }

    private static MemoryLruCache cache;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
        // Calling init again replaces the cache and drops everything it held.
        createCache(context);
    }

    private static MemoryLruCache createCache(Context context) {
        // Any level other than LOW (40) or MEDIUM (70) keeps 100 entries.
        int memoryCacheSize = 100;

        DeviceUtils.PerformanceLevel level = DeviceUtils.getPerformanceLevel(context);
        switch (level) {
            case LOW:
                memoryCacheSize = 40;
                break;
            case MEDIUM:
                memoryCacheSize = 70;
                break;
        }

        cache = new MemoryLruCache(memoryCacheSize);
        return cache;
    }

    private static MemoryLruCache getCache() {
        if (cache == null) {
            return createCache(appContext);
        }
        return cache;
    }

    public static <T> T get(String key) {
        try {
            //noinspection unchecked
            return (T) getCache().get(key);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
        return null;
    }

    public static boolean put(String key, Object value) {
        try {
            Logger.logDebug("try to put, key:" + "%s", key);
            // LruCache rejects a null key or value with a NullPointerException, which is caught
            // here and turned into false.
            getCache().put(key, value);
            return true;
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
        return false;
    }

    public static boolean putGrouped(String key, Object value, String prefix, int maxSize) {
        try {
            List<String> groupKeys = listKeys(prefix);
            // Example: with prefix "img_", maxSize 3 and img_1 to img_3 cached, putting img_4
            // first removes groupKeys.get(0). That is the least recently used key of the group,
            // because the snapshot keeps access order. Replacing an existing key removes nothing.
            if (groupKeys != null && groupKeys.size() >= maxSize && !groupKeys.contains(key)) {
                remove(groupKeys.get(0));
            }
            Logger.logDebug("current:%s, existed size:%s, maxItem:%s, existed groupKeys:%s, toSave:%s", key, CollectionUtils.size(groupKeys), maxSize, groupKeys, value);
            return put(key, value);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
        return false;
    }

    public static boolean remove(String key) {
        try {
            getCache().remove(key);
            return true;
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
        return false;
    }

    public static List<String> listKeys(String prefix) {
        Map<String, Object> all = getCache().snapshot();

        // Returns null when the cache is empty, but an empty list when entries exist and none
        // match the prefix.
        if (CollectionUtils.isMapEmpty(all)) {
            return null;
        }

        Set<String> keys = all.keySet();
        List<String> groupKeys = new ArrayList<>(keys.size());
        for (String key : keys) {
            if (key.startsWith(prefix)) {
                groupKeys.add(key);
            }
        }
        return groupKeys;
    }

    public static boolean clear() {
        try {
            // Each evicted entry goes through entryRemoved, so each one is logged.
            getCache().evictAll();
            return true;
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
        return false;
    }

}
