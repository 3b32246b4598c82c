package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Wraps a screen's base context so its text keeps the app's own sizes whatever font scale the system is set to.
 */
public class ContextWrapperUtils {

    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (configuration.fontScale == 1.0f) {
            return base;
        }
        configuration.fontScale = 1.0f;
        return base.createConfigurationContext(configuration);
    }
}
