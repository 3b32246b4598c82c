/*
 * Starts the repository league picker in one of two ways. A click opens it for one country,
 * passing the "countryId" and "countryName" extras. The static search helper opens it for a search
 * key under the "key" extra.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** A country of the football repository: lists its leagues. */
public class CountryClickListener implements View.OnClickListener {
    Zq_RepositoryActivity activity;
    String id;
    String name;

    public CountryClickListener(Zq_RepositoryActivity activity, String id, String name) { this.activity = activity; this.id = id; this.name = name; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.Zq_SelectRepositoryLeagueActivity.class);
        in.putExtra("countryId", id);
        in.putExtra("countryName", name);
        activity.startActivity(in);
    }

    /** Opens the league list of a search key (ignored when blank). */
    static void search(com.garvavio.mobile.score.common.BaseActivity activity, String key) {
        // Only the exact empty string returns early; a null key would throw on equals.
        if (key.equals("")) return;
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.Zq_SelectRepositoryLeagueActivity.class);
        in.putExtra("key", key);
        activity.startActivity(in);
    }
}
