package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The client popup's basketball entry: switches the client to basketball. */
public class LqClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;

    public LqClickListener(BaseRealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.common.BaseRealtimeMatchActivity.changeClient(activity, 2);
    }
}
