/*
 * On each click, trims the basketball repository screen's search text and passes it, with the
 * screen, to CountryClickListener.search.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RepositoryActivity;

/** The basketball repository's search. */
public class RepositorySearchListener implements View.OnClickListener {
    Lq_RepositoryActivity activity;

    public RepositorySearchListener(Lq_RepositoryActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CountryClickListener.search(activity, activity.searchKeyEdit.getText().toString().trim());
    }
}
