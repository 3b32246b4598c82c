package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;

/** The football cup's season drop-down (tag "btn_cup_season"). */
public class CupSeasonClickListener implements View.OnClickListener {
    Zq_CupInfoActivity a;

    public CupSeasonClickListener(Zq_CupInfoActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        new SelectPopupWindow(a, a.seasons, a.seasonIndex, "btn_cup_season", a).showAsDropDown(v);
    }
}
