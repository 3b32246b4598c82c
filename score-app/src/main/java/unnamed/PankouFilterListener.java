package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The filter popup's handicap entry: opens the handicap filter (request selectRequestCode). */
public class PankouFilterListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity a;

    public PankouFilterListener(Zq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        if (a.isPopupShowing(true)) a.dismissPopup(true);
        java.util.ArrayList<String> names = new java.util.ArrayList<String>();
        if (a.matchData.selectedPankou != null) names.addAll(a.matchData.selectedPankou);
        else for (PanKouItem p : a.matchData.getPanKouList()) names.add(p.getId());
        android.content.Intent in = new android.content.Intent(a, com.garvavio.mobile.score.activity.select.SelectPanKouActivity.class);
        in.putStringArrayListExtra(com.garvavio.mobile.score.activity.select.SelectPanKouActivity.keySelectedPankou, names);
        in.putExtra("KEY_PANKOU_FROM", 1);
        a.startActivityForResult(in, a.selectRequestCode);
    }
}
