package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's OK: saves the chosen companies (Key_FenXi_OP_Company) and closes. */
public class OkClickListener implements View.OnClickListener {
    SelectOPCompanyActivity a;

    public OkClickListener(SelectOPCompanyActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();
        for (String s : a.selectedCompanies) sb.append(sb.length() > 0 ? "," : "").append(s);
        AppConfig.putString(a, "Key_FenXi_OP_Company", sb.toString());
        a.setResult(android.app.Activity.RESULT_OK);
        a.finish();
    }
}
