package unnamed;

import android.content.Context;

/**
 * Keeps the application context that the network receiver hands over, for later network checks.
 */
public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private Context context;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
