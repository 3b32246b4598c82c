package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;

public class DeepLinkHandler {

    public static void handleLaunchIntent(Activity activity) {
        Intent intent = activity.getIntent();
        Logger.logDebug("getParams:%s", activity.getIntent().getScheme());
        // The pending ad page opens before the URI action runs.
        processPendingNavigation(activity);
        handleUriAction(activity, intent);
    }

    private static void processPendingNavigation(Activity activity) {
        // An invalid or missing key is left in place; only a key that was opened is cleared.
        if (AdManager.getAdKey() != null && UiUtils.isValidUrl(AdManager.getAdKey())) {
            Navigator.openAdLink(activity, null, AdManager.getAdKey(), true);
            AdManager.clearAdKey();
        }
    }

    private static void handleUriAction(Activity activity, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return;
        String action = uri.getQueryParameter("action");
        String matchId = uri.getQueryParameter("match_id");
        if (action == null) return;
        // Only goto_match is handled and other actions are ignored; match_id may be null.
        switch (action) {
            case "goto_match":
                Intent groupIntent = new Intent(activity, LiveGroupActivity.class);
                groupIntent.putExtra("KEY_LIVE_MATCH", matchId);
                groupIntent.putExtra("KEY_LIVE_MATCH_TYPE", MainTab.Groups.getCode());
                Navigator.launch(activity, groupIntent);
                break;
        }
    }

}
