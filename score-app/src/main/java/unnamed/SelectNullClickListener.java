/*
 * Select-none button of the European-odds company picker. It calls CompanyAdapter.check with mode
 * 1, while select-all uses mode 0.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's select-none. */
public class SelectNullClickListener implements View.OnClickListener {
    SelectOPCompanyActivity activity;

    public SelectNullClickListener(SelectOPCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(activity, 1);
    }
}
