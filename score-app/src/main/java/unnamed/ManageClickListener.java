package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The title bar's manage button: opens the More page (user, settings, subscriptions). */
public class ManageClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;

    public ManageClickListener(BaseRealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.main.MoreActivity.class);
    }
}
