package unnamed;

import android.content.Context;

/** Switches the score app to another client (1 football, 2 basketball, 3 tennis) and saves it. */
public class ClientSwitcher {
    public static void switchClient(Context ctx, int clientType) {
        AppConfig.clientType = clientType;
        AppConfig.sportType = clientType;
        AppConfig.appType = clientType;
        AppConfig.dataType = clientType == 2 ? 2 : 1;
        AppConfig.followType = clientType == 2 ? 2 : 1;
        AppConfig.mode = clientType;
        AppConfig.putInt(ctx, "Key_Client_Type", clientType);
    }
}
