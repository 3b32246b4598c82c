/*
 * Opens the season drop-down for whichever league page built it: the football constructor sets zq,
 * the basketball one sets lq. onClick passes that page's season names, current index and a tag to
 * KindClickListener.pick.
 */
package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The season picker of the football league page (tag "btn_league_season") or the basketball one ("btn_season"). */
public class SeasonClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity zq;
    Lq_RepositoryDetailActivity lq;

    public SeasonClickListener(Zq_LeagueInfoActivity a) { zq = a; }
    public SeasonClickListener(Lq_RepositoryDetailActivity a) { lq = a; }

    @Override
    public void onClick(View v) {
        // zq is checked first, and a listener built for the basketball page has zq null. The
        // differing tags let the popup's listener tell the two buttons apart.
        if (zq != null) KindClickListener.pick(zq, zq.seasonList, zq.seasonIndex, "btn_league_season");
        else KindClickListener.pick(lq, lq.seasonNames, lq.seasonIndex, "btn_season");
    }
}
