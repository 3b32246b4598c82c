package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvavio.mobile.score.activity.main.Score_MainActivity;
import com.garvavio.mobile.score.common.BaseActivity;

/**
 * For a screen: a live event shows the goal/card popup, changed settings reach onSettingsChanged. For the main
 * tabs: "Action_Select_Client" rebuilds the tabs for the new client.
 */
public class ActionReceiver extends BroadcastReceiver {
    BaseActivity activity;
    Score_MainActivity main;

    public ActionReceiver(BaseActivity activity) { this.activity = activity; }

    public ActionReceiver(Score_MainActivity main) { this.main = main; }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (main != null) {
            if ("Action_Select_Client".equals(action)) main.recreate();
        } else if (ActionNames.ACTION_LIVE_EVENT.equals(action)) {
            activity.showRealtimeScorePopup();
        } else if (ActionNames.ACTION_SETTINGS.equals(action)) {
            activity.onSettingsChanged();
        }
    }
}
