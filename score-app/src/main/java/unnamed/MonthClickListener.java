package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's month picker (tag "btnMonth"). */
public class MonthClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;

    public MonthClickListener(Lq_RepositoryDetailActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(a, a.monthNames, a.monthIndex, "btnMonth");
    }
}
