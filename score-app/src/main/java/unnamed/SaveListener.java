/*
 * Handles the OK button of the basketball company picker: it stores the activity's selected
 * company id as text under a preferences key, reports RESULT_OK to the caller and closes the
 * picker.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;

/** The basketball company picker's OK: saves the chosen company and closes. */
public class SaveListener implements View.OnClickListener {
    Lq_SelectCompanyActivity activity;

    public SaveListener(Lq_SelectCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Prefixing "" turns the id into a string, so whoever reads this key must parse it back.
        AppConfig.putString(activity, "ShareKey_ClientSet_Lq_Index_Company", "" + activity.selectedCompanyId);
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
