package unnamed;

import android.content.Context;

/** The score app's proxy info for feedback: the system proxy settings, if any. */
public class NetworkInfo {
    public NetworkInfo(Context ctx) { }
    public String getApn() { return "wifi"; }
    public String getProxy() { return System.getProperty("http.proxyHost"); }
    public String getPort() { return System.getProperty("http.proxyPort", ""); }
}
