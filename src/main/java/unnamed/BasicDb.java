/*
 * Keeps one shared ProtoDbStore opened on the fixed database name "basic_db". A new instance is
 * created whenever there is none or the current one has been closed. release closes it and clears
 * the reference.
 */
package unnamed;

public class BasicDb extends ProtoDbStore {
    private static final String BASIC_DB_NAME = "basic_db";
    private static volatile BasicDb INSTANCE = null;

    public static BasicDb getInstance(){
        synchronized (BasicDb.class) {
            // A closed instance counts as missing, so a caller after release or an outside close
            // gets a freshly opened store.
            if (INSTANCE == null || INSTANCE.isClosed()) {
                INSTANCE = new BasicDb();
                return INSTANCE;
            }
            return INSTANCE;
        }
    }

    private BasicDb() {
        super(BASIC_DB_NAME);
        INSTANCE = this;
    }

    public static synchronized void release(){
        if (INSTANCE != null) {
            INSTANCE.close();
            INSTANCE = null;
        }
    }
}
