/*
 * Opens the detail page of a tapped league, choosing the screen from the client type and the
 * league type. The league id is passed as the "leagueId" extra.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Zq_SelectRepositoryLeagueActivity;

/** A league of the league list: opens its league or cup page (basketball: its league page). */
public class LeagueItemClickListener implements View.OnClickListener {
    Zq_SelectRepositoryLeagueActivity activity;
    League league;

    public LeagueItemClickListener(Zq_SelectRepositoryLeagueActivity activity, League league) { this.activity = activity; this.league = league; }

    @Override
    public void onClick(View v) {
        // With clientType 2, the basketball page opens for any league. Otherwise type 2 (CUP)
        // opens the cup page, and every other type, including 1, opens the league page.
        Class<?> c = AppConfig.clientType == 2 ? com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.class : league.getType() == LeagueType.CUP.getValue() ? com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity.class : com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.class;
        android.content.Intent in = new android.content.Intent(activity, c);
        in.putExtra("leagueId", league.getId());
        activity.startActivity(in);
    }
}
