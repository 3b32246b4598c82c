/*
 * Installs LeakCanary on the Application, keeps the RefWatcher in a static field, and always
 * returns true.
 */
package unnamed;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class LeakCanaryInstaller {
    private static RefWatcher refWatcher;

    public static boolean install(Application context, boolean debug) {
        refWatcher = LeakCanary.install(context);
        return true;
    }

}
