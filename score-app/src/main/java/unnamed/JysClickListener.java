/*
 * A click listener for a button of the SelectOPCompanyActivity picker; each tap hands that screen
 * and the fixed kind 3 to CompanyAdapter.check.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's "exchanges". */
public class JysClickListener implements View.OnClickListener {
    SelectOPCompanyActivity activity;

    public JysClickListener(SelectOPCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(activity, 3);
    }
}
