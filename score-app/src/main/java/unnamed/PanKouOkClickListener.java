package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** The handicap filter's OK: returns the chosen lines (KEY_SELECTED_PANKOU). */
public class PanKouOkClickListener implements View.OnClickListener {
    SelectPanKouActivity a;

    public PanKouOkClickListener(SelectPanKouActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent();
        in.putStringArrayListExtra(com.garvavio.mobile.score.activity.select.SelectPanKouActivity.keySelectedPankou, a.selectedNames);
        a.setResult(android.app.Activity.RESULT_OK, in);
        a.finish();
    }
}
