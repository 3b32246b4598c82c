package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.select.SelectCompanyActivity;

import java.util.Set;

/**
 * The odds company picker's OK: stores the kind and its chosen companies in the IndexProvider and closes.
 * (The main app's unnamed.ConfirmListener is another class of this name.)
 */
public class ConfirmListener implements View.OnClickListener {
    SelectCompanyActivity activity;

    public ConfirmListener(SelectCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        IndexProvider p = SelectCompanyActivity.getIndexProvider(activity);
        int type = SelectCompanyActivity.getSelectedType(activity);
        OddsType t = type == ViewIds.button_oupei ? OddsType.OUPEI : type == ViewIds.button_daxiao ? OddsType.DAXIAO : OddsType.YAPEI;
        p.setCurrentType(t);
        Set<CompanyItem> chosen = p.selectedOf(t);
        chosen.clear();
        chosen.addAll(SelectCompanyActivity.getSelectedCompanies(activity));
        AppConfig.putString(activity, "Key_Index_Companies_" + t, SelectCompanyActivity.getSelectedIds(activity));
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
