/*
 * Serves two screens, and which one depends on the constructor used. Each constructor sets only
 * its own field, so a non-null detail means the basketball detail screen is in use.
 */
package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;
import com.garvavio.mobile.score.activity.select.SelectCompanyActivity;

/** The odds company picker's kind buttons (亚赔/欧赔/大小): shows that kind's companies. In the basketball league detail: the type picker. */
public class TypeClickListener implements View.OnClickListener {
    SelectCompanyActivity activity;
    Lq_RepositoryDetailActivity detail;

    public TypeClickListener(SelectCompanyActivity activity) { this.activity = activity; }

    public TypeClickListener(Lq_RepositoryDetailActivity detail) { this.detail = detail; }

    @Override
    public void onClick(View v) {
        // Basketball detail: opens the type picker with the current type marked and the tag
        // "btnType", then stops.
        if (detail != null) {
            KindClickListener.pick(detail, detail.typeNames, detail.typeIndex, "btnType");
            return;
        }
        // Company picker: the tapped button's id sets the type first, so the button states and the
        // company reload both see the new kind.
        SelectCompanyActivity.setSelectedType(activity, v.getId());
        SelectCompanyActivity.refreshButtonStates(activity);
        SelectCompanyActivity.reloadCompanies(activity);
    }
}
