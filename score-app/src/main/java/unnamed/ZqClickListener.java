package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The client popup's football entry: switches the client to football. */
public class ZqClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity a;

    public ZqClickListener(BaseRealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.common.BaseRealtimeMatchActivity.changeClient(a, 1);
    }
}
