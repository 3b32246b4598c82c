package unnamed;

import android.content.Context;

import java.util.UUID;

/** This install's id (made once, kept in the prefs); the server keeps follows per device. */
public class DeviceIdProvider {
    Context ctx;

    public DeviceIdProvider(Context ctx) { this.ctx = ctx; }

    public UUID getDeviceUuid() {
        String s = AppConfig.getString(ctx, "Key_Device_Id", "");
        if (s.equals("")) {
            s = UUID.randomUUID().toString();
            AppConfig.putString(ctx, "Key_Device_Id", s);
        }
        return UUID.fromString(s);
    }

}
