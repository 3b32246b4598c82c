package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;

/** The basketball company picker's OK: saves the chosen company and closes. */
public class SaveListener implements View.OnClickListener {
    Lq_SelectCompanyActivity a;

    public SaveListener(Lq_SelectCompanyActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        AppConfig.putString(a, "ShareKey_ClientSet_Lq_Index_Company", "" + a.selectedCompanyId);
        a.setResult(android.app.Activity.RESULT_OK);
        a.finish();
    }
}
