package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The football league schedule's round picker (tag "btnRound"). */
public class RoundClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity a;

    public RoundClickListener(Zq_LeagueInfoActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(a, a.roundList, a.roundIndex, "btnRound");
    }
}
