/*
 * Keeps one ProtoDbStore per signed-in user, named "user_db_" followed by the user id. getInstance
 * checks the session's current user id on each call. It returns the open store if it belongs to
 * that user, and otherwise closes and destroys the old store and opens a new one. closeInstance
 * closes the store without destroying it.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.braviro.bobo.AppContext;

public class UserDb extends ProtoDbStore {
    private static volatile UserDb INSTANCE = null;
    private String userId;

    public UserDb(String dbName, String userId) {
        super(dbName);
        this.userId = userId;
    }

    public static UserDb getInstance() {
        synchronized (UserDb.class) {
            final String currentUserId = AppContext.component().userSession().getUserId();
            if (INSTANCE == null || INSTANCE.isClosed()) {
                // When there is no instance or it is closed, a new store for the current user is
                // created and stored.
                return toBytes(currentUserId);
            }else {
                // If both ids are null, the existing store is kept without calling
                // StringUtils.isEqual.
                if (INSTANCE.userId == null && currentUserId == null) {
                    return INSTANCE;
                }
                if (!StringUtils.isEqual(INSTANCE.userId, currentUserId)) {
                    // The old user's store is closed before destroy is called on it.
                    INSTANCE.close();
                    INSTANCE.destroy();
                    return toBytes(currentUserId);
                }else {
                    return INSTANCE;
                }
            }
        }
    }

    @NonNull
    private static UserDb toBytes(String currentUserId) {
        // The user id is inserted with String.format; user "42" gives "user_db_42", and a null id
        // gives "user_db_null".
        INSTANCE = new UserDb(String.format("user_db_%s", currentUserId), currentUserId);
        return INSTANCE;
    }

    public static synchronized void closeInstance(){
        Logger.logDebug("LevelDB_UserDao_closeQuietly:%s ", INSTANCE);
        // After this, the next getInstance call opens a fresh store for the current user.
        if (INSTANCE != null) {
            INSTANCE.close();
            INSTANCE = null;
        }
    }
}
