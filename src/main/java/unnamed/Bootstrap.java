package unnamed;

import android.content.Context;
import android.content.Intent;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.main.ui.ExitActivity;

/**
 * Leaves the app: ExitActivity is opened in a new, cleared task and shuts the app down.
 */
public class Bootstrap {
    public static void init() {
        Context context = AppContext.me();
        Intent intent = new Intent(context, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
