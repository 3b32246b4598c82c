package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** The football repository's search: lists the leagues whose name holds the key. */
public class SearchClickListener implements View.OnClickListener {
    Zq_RepositoryActivity activity;

    public SearchClickListener(Zq_RepositoryActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CountryClickListener.search(activity, activity.searchKeyEdit.getText().toString().trim());
    }
}
