/*
 * Closes the handicap filter with OK, returning the selected line names under
 * SelectPanKouActivity's key.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** The handicap filter's OK: returns the chosen lines (KEY_SELECTED_PANKOU). */
public class PanKouOkClickListener implements View.OnClickListener {
    SelectPanKouActivity activity;

    public PanKouOkClickListener(SelectPanKouActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent();
        // An empty list is returned as it is; unlike the league filter's OK, no minimum selection
        // is checked.
        in.putStringArrayListExtra(com.garvavio.mobile.score.activity.select.SelectPanKouActivity.keySelectedPankou, activity.selectedNames);
        activity.setResult(android.app.Activity.RESULT_OK, in);
        activity.finish();
    }
}
