/*
 * Builder that carries a ShareData into the share-group selection activity. setShareData returns
 * the launcher for chaining, buildIntent puts the data under the extra key "mShare", and start
 * launches that intent from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.braviro.bobo.modules.share.SelectShareGroupActivity;

public class ShareActivityLauncher {

    private ShareData shareData;

    public static ShareActivityLauncher create() {
        return new ShareActivityLauncher();
    }

    public ShareActivityLauncher setShareData(ShareData shareData) {
        this.shareData = shareData;
        return this;
    }

    public Intent buildIntent(Context context) {
        Intent i = new Intent(context, SelectShareGroupActivity.class);
        i.putExtra("mShare", shareData);
        return i;
    }

    public void start(Activity activity) {
        activity.startActivity(buildIntent(activity));
    }
}
