package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's play-off round picker (tag "btnPid"). */
public class PidClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;

    public PidClickListener(Lq_RepositoryDetailActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(a, a.pidNames, a.pidIndex, "btnPid");
    }
}
