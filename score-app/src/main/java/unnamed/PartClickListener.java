package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's part picker (tag "btnPart"). */
public class PartClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;

    public PartClickListener(Lq_RepositoryDetailActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(a, a.partNames, a.partIndex, "btnPart");
    }
}
