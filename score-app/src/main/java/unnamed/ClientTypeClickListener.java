package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The title button: opens (or closes) the client popup. */
public class ClientTypeClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;

    public ClientTypeClickListener(BaseRealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showClientPopup();
    }
}
