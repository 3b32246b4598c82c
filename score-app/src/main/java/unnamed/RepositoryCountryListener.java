/*
 * Opens a basketball league page from a repository entry: a tap starts Lq_RepositoryDetailActivity
 * and passes the entry's id under the extra key leagueId.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RepositoryActivity;

/** A basketball repository entry: opens its league page. */
public class RepositoryCountryListener implements View.OnClickListener {
    Lq_RepositoryActivity activity;
    String id;
    String name;

    public RepositoryCountryListener(Lq_RepositoryActivity activity, String id, String name) { this.activity = activity; this.id = id; this.name = name; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.class);
        in.putExtra("leagueId", id);
        activity.startActivity(in);
    }
}
