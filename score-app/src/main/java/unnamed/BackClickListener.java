/*
 * One listener type serves three screens. The constructor called sets exactly one field, and
 * onClick tests them in order: it opens BackViewActivity from a realtime list, finishes the league
 * picker, or passes the tap to the web page's back handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.score.activity.main.BackViewActivity;
import com.garvavio.mobile.score.activity.main.WebViewActivity;
import com.garvavio.mobile.score.activity.select.Zq_SelectRepositoryLeagueActivity;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** On a live list: opens the saved finished follows (回看). On the league list and the web page: goes back. */
public class BackClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity realtime;
    Zq_SelectRepositoryLeagueActivity leagues;
    WebViewActivity web;

    public BackClickListener(BaseRealtimeMatchActivity a) { realtime = a; }
    public BackClickListener(Zq_SelectRepositoryLeagueActivity a) { leagues = a; }
    public BackClickListener(WebViewActivity a) { web = a; }

    @Override
    public void onClick(View v) {
        if (realtime != null) {
            Intent in = new Intent(realtime, BackViewActivity.class);
            realtime.startActivity(in);
        } else if (leagues != null) {
            leagues.finish();
        } else {
            web.onBackPressed();
        }
    }
}
