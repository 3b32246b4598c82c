package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's "去广告" monthly subscription: asks, then buys it with coins ("UserDone_Default", action 27). */
public class HideAdClickListener implements View.OnClickListener {
    MoreActivity a;

    public HideAdClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        OddsClickListener.buy(a, "hidead", "去广告", a.hideAdPrice);
    }
}
