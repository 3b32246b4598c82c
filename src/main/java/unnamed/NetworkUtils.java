/*
 * Reads the active network from the system ConnectivityManager and reduces it to a connected flag
 * or a coarse NetworkType. Both public methods go through activeNetwork, so a missing service and
 * no active network both count as disconnected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection state as ConnectivityManager reports it.
 */
public class NetworkUtils {

    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager yields null here, which callers read as no connection rather than as an
        // error.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is present but not connected also maps to NONE, so isConnected returning
        // false always coincides with NONE.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            default:
                return NetworkType.OTHER;
        }
    }
}
