package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A LevelDB store of serializable values under string keys (e.g. the photos waiting for upload),
 * opened on first use.
 */
public class UserCache extends LevelDbStore {
    private static volatile UserCache INSTANCE = null;

    private UserCache() {
        super(com.braviro.commons.BaseApp.me().getApplicationContext(), "user_cache");
    }

    /**
     * A closed instance is replaced, so calls after release() or clear() get a freshly opened store.
     */
    public static UserCache getInstance() {
        synchronized (UserCache.class) {
            if (INSTANCE == null || INSTANCE.isClosed()) {
                INSTANCE = new UserCache();
            }
            return INSTANCE;
        }
    }

    public static synchronized void release() {
        if (INSTANCE != null) {
            INSTANCE.close();
            INSTANCE = null;
        }
    }

    public void put(String key, Object value) {
        putSerializable(key, value);
    }

    public Object get(String key) {
        return getSerializable(key);
    }

    /** The values of every key that starts with the prefix. */
    @Override
    public <T extends Serializable> List<T> getList(String prefix) {
        return findSerializableList(prefix);
    }

    public void removeAll(String prefix) {
        removeByPrefix(prefix);
    }

    /** Deletes the whole store. */
    public void clear() {
        destroy();
    }
}
