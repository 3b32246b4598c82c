package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The client popup's tennis entry: switches the client to tennis. */
public class WqClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;

    public WqClickListener(BaseRealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.common.BaseRealtimeMatchActivity.changeClient(activity, 3);
    }
}
