/*
 * Handles a tap on the handicap filter's select-none button by calling
 * PanKouLeagueClickListener.selectAll with false, so one shared routine serves both the select-all
 * and select-none buttons.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** The handicap filter's select-none. */
public class PanKouSelectNullClickListener implements View.OnClickListener {
    SelectPanKouActivity activity;

    public PanKouSelectNullClickListener(SelectPanKouActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        PanKouLeagueClickListener.selectAll(activity, false);
    }
}
