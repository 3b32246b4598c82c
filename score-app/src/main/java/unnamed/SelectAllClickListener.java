/*
 * Select-all button of the European-odds company picker. It calls CompanyAdapter.check with mode
 * 0, while the select-none button uses mode 1.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's select-all. */
public class SelectAllClickListener implements View.OnClickListener {
    SelectOPCompanyActivity activity;

    public SelectAllClickListener(SelectOPCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(activity, 0);
    }
}
