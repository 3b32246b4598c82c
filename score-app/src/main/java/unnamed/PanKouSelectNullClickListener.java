package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** The handicap filter's select-none. */
public class PanKouSelectNullClickListener implements View.OnClickListener {
    SelectPanKouActivity a;

    public PanKouSelectNullClickListener(SelectPanKouActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        PanKouLeagueClickListener.selectAll(a, false);
    }
}
