/*
 * On each click, passes the league screen's round list, its current round index and the tag
 * "btnRound" to KindClickListener.pick.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The football league schedule's round picker (tag "btnRound"). */
public class RoundClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity activity;

    public RoundClickListener(Zq_LeagueInfoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(activity, activity.roundList, activity.roundIndex, "btnRound");
    }
}
