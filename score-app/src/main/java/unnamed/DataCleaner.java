package unnamed;

import android.content.Context;

/** Drops the loaded live data (on a client switch). */
public class DataCleaner {
    public static void clearAll(Context ctx) {
        RepositoryHolder h = AppConfig.getRepositoryHolder();
        h.data.clear();
        h.primary.getLeagues().clear();
        h.secondary.getLeagues().clear();
    }
}
