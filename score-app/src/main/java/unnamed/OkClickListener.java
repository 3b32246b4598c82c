/*
 * Stores the chosen European-odds companies as one comma-joined preference, then returns OK to the
 * caller and closes.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's OK: saves the chosen companies (Key_FenXi_OP_Company) and closes. */
public class OkClickListener implements View.OnClickListener {
    SelectOPCompanyActivity activity;

    public OkClickListener(SelectOPCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();
        // A comma goes only between entries, so ["3","8"] becomes "3,8"; an empty selection stores
        // an empty string.
        for (String s : activity.selectedCompanies) sb.append(sb.length() > 0 ? "," : "").append(s);
        AppConfig.putString(activity, "Key_FenXi_OP_Company", sb.toString());
        // The result carries no intent data, and the choice is read back from the preference.
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
