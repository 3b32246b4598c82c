/*
 * Toggles a company button of the odds picker. The view's selected state is taken as the truth and
 * mirrored into the activity's selected-company set.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectCompanyActivity;

/** A company button of the odds company picker: selects or unselects it. */
public class CompanyItemClickListener implements View.OnClickListener {
    SelectCompanyActivity activity;

    public CompanyItemClickListener(SelectCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The button's tag must hold its CompanyItem. Because CompanyItem equality is by id,
        // remove also works with another instance of the same company.
        CompanyItem item = (CompanyItem) v.getTag();
        java.util.Set set = com.garvavio.mobile.score.activity.select.SelectCompanyActivity.getSelectedCompanies(activity);
        v.setSelected(!v.isSelected());
        if (v.isSelected()) set.add(item); else set.remove(item);
    }
}
