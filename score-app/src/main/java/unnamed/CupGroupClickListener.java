package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;

/** The football cup's group drop-down (tag "btn_repository_group"). */
public class CupGroupClickListener implements View.OnClickListener {
    Zq_CupInfoActivity a;

    public CupGroupClickListener(Zq_CupInfoActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        new SelectPopupWindow(a, a.groupNames, a.selectedGroupIndex, "btn_repository_group", a).showAsDropDown(v);
    }
}
