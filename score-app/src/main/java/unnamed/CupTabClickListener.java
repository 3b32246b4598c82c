package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;

/** The football cup's tabs (group standings / schedule). */
public class CupTabClickListener implements View.OnClickListener {
    Zq_CupInfoActivity a;

    public CupTabClickListener(Zq_CupInfoActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.currentIndex = v.getId() == ResId.btn_repository_cup_xzjf ? 0 : 1;
        a.xzjfButton.setSelected(a.currentIndex == 0);
        a.scsgButton.setSelected(a.currentIndex == 1);
        com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity.refreshContent(a);
    }
}
