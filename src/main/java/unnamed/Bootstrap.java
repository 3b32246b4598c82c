package unnamed;

import android.content.Intent;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.main.ui.ExitActivity;

/**
 * Leaves the app: starts ExitActivity in a new, cleared task, which shuts the app down.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init() {
        Intent intent = new Intent(AppContext.me(), ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        AppContext.me().startActivity(intent);
    }
}
