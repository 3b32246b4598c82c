/*
 * Finds the installed APK through ApplicationInfo.sourceDir and reads the channel info stored in
 * it with ChannelInfoReader. resolveChannelId reduces that to a single id and uses the caller's
 * default whenever no channel is found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;

public final class ChannelReader {
    @Nullable
    public static String resolveChannelId(@NonNull Context context, String defaultId) {
        String channelId = defaultId;
        ChannelInfo channelInfo = readApkChannel(context);
        if (channelInfo != null) {
            String id = channelInfo.getChannel();
            if (id != null) {
                channelId = id;
            }
        }
        return channelId;
    }

    @Nullable
    public static ChannelInfo readApkChannel(@NonNull Context context) {
        final String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ChannelInfoReader.readChannelInfo(new File(sourceDir));
    }

    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        String sourceDir = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null) {
                sourceDir = info.sourceDir;
            }
        } catch (Throwable e) {
        }
        return sourceDir;
    }
}
