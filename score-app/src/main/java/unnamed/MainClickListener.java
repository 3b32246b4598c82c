/*
 * Hands a tap on the main-companies button to CompanyAdapter.check with the picker and the fixed
 * value 2; the view is not read.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's "main companies". */
public class MainClickListener implements View.OnClickListener {
    SelectOPCompanyActivity activity;

    public MainClickListener(SelectOPCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(activity, 2);
    }
}
