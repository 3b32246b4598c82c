package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball cup's tabs (group standings / schedule). */
public class CupClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;
    int buttonId;

    public CupClickListener(Lq_RepositoryDetailActivity a, int buttonId) { this.a = a; this.buttonId = buttonId; }

    @Override
    public void onClick(View v) {
        a.cupSide = buttonId == ViewIds.btn_repository_cup_xzjf ? 0 : 1;
        a.cupXzjfButton.setSelected(a.cupSide == 0);
        a.cupScsgButton.setSelected(a.cupSide == 1);
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessShowCachedGroups(a);
    }
}
