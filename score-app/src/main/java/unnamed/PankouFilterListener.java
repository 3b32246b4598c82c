/*
 * Opens the handicap filter from the realtime football screen: a tap closes any open popup, builds
 * the list of handicap ids to preselect and starts SelectPanKouActivity under the activity's
 * selectRequestCode, so the result comes back to that activity's onActivityResult.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The filter popup's handicap entry: opens the handicap filter (request selectRequestCode). */
public class PankouFilterListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity activity;

    public PankouFilterListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.isPopupShowing(true)) activity.dismissPopup(true);
        java.util.ArrayList<String> names = new java.util.ArrayList<String>();
        // A saved choice wins; when selectedPankou is null, every id from getPanKouList is passed
        // instead.
        if (activity.matchData.selectedPankou != null) names.addAll(activity.matchData.selectedPankou);
        else for (PanKouItem p : activity.matchData.getPanKouList()) names.add(p.getId());
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.SelectPanKouActivity.class);
        in.putStringArrayListExtra(com.garvavio.mobile.score.activity.select.SelectPanKouActivity.keySelectedPankou, names);
        in.putExtra("KEY_PANKOU_FROM", 1);
        activity.startActivityForResult(in, activity.selectRequestCode);
    }
}
