/*
 * Handles a tap on the handicap filter's select-all button by handing the held
 * SelectPanKouActivity and true to PanKouLeagueClickListener.selectAll; the tapped view itself is
 * ignored.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** The handicap filter's select-all. */
public class PanKouSelectAllClickListener implements View.OnClickListener {
    SelectPanKouActivity activity;

    public PanKouSelectAllClickListener(SelectPanKouActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        PanKouLeagueClickListener.selectAll(activity, true);
    }
}
