package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * Drops every user account still bound to this device on the push service.
 */
public final class UserAccountCleaner {

    private UserAccountCleaner() {
    }

    public static void clean(Context context) {
        List<String> accounts = MiPushClient.getAllUserAccount(context);
        if (accounts != null) {
            for (String account : accounts) {
                MiPushClient.unsetUserAccount(context, account, null);
            }
        }
    }
}
