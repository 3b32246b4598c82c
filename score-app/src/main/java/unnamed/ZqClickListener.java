package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The client popup's football entry: switches the client to football. */
public class ZqClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;

    public ZqClickListener(BaseRealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.common.BaseRealtimeMatchActivity.changeClient(activity, 1);
    }
}
