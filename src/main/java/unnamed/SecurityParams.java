/*
 * Builds the header map for a request from the package name, the app version name, two fixed
 * strings and a value built from a token. That last value is made by TokenUtil.build from the
 * stored token and two mobile info fields. If either field is empty, the value is an empty string
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

public final class SecurityParams {
    public static synchronized Map<String, String> buildHeaders(Context context) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("AA1", context.getPackageName());
        headers.put("AA2", getAppVersionName(context));
        headers.put("AA3", "security-sdk-token");
        headers.put("AA4", "3.0.2.20151027");

        final MobileInfo mobileInfo = NetworkUtil.getMobileInfo(context);
        final String iecs2 = mobileInfo.secondary;
        final String iecs3 = mobileInfo.primary;
        final String netstr;
        // An empty mobile info field leaves AA5 empty, so TokenUtil.build is called only when both
        // fields are present.
        if (StringUtil.isEmpty(iecs2) || StringUtil.isEmpty(iecs3)) {
            netstr = "";
        } else {
            netstr = TokenUtil.build(SecurityStore.getInstance().getToken(context), iecs3, iecs2);
        }
        headers.put("AA5", netstr);
        return headers;

    }
    private static String getAppVersionName(final Context context) {
        String version = "0.0.0";
        try {
            // Any failure here, such as the package not being found, leaves the version at
            // "0.0.0".
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 16);
            version = info.versionName;
        }
        catch (Exception ignore) {
        }
        return version;
    }
}
