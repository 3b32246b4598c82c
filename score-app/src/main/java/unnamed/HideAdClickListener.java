package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's "去广告" monthly subscription: asks, then buys it with coins ("UserDone_Default", action 27). */
public class HideAdClickListener implements View.OnClickListener {
    MoreActivity activity;

    public HideAdClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        OddsClickListener.buy(activity, "hidead", "去广告", activity.hideAdPrice);
    }
}
