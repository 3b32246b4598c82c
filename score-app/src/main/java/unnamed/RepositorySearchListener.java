package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RepositoryActivity;

/** The basketball repository's search. */
public class RepositorySearchListener implements View.OnClickListener {
    Lq_RepositoryActivity a;

    public RepositorySearchListener(Lq_RepositoryActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        CountryClickListener.search(a, a.searchKeyEdit.getText().toString().trim());
    }
}
