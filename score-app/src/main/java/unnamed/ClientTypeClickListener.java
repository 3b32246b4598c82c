package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The title button: opens (or closes) the client popup. */
public class ClientTypeClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity a;

    public ClientTypeClickListener(BaseRealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.showClientPopup();
    }
}
