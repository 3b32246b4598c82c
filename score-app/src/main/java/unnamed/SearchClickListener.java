package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RepositoryActivity;

/** The football repository's search: lists the leagues whose name holds the key. */
public class SearchClickListener implements View.OnClickListener {
    Zq_RepositoryActivity a;

    public SearchClickListener(Zq_RepositoryActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        CountryClickListener.search(a, a.searchKeyEdit.getText().toString().trim());
    }
}
