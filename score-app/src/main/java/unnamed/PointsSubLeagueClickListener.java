package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The football league table's stage picker (tag "btnSubLeague"). */
public class PointsSubLeagueClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity a;

    public PointsSubLeagueClickListener(Zq_LeagueInfoActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(a, java.util.Arrays.asList(RefreshMode.isTraditional() ? a.subLeagueShortNames : a.subLeagueNames), a.subLeagueIndex, "btnSubLeague");
    }
}
