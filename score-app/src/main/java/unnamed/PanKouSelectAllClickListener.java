package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** The handicap filter's select-all. */
public class PanKouSelectAllClickListener implements View.OnClickListener {
    SelectPanKouActivity a;

    public PanKouSelectAllClickListener(SelectPanKouActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        PanKouLeagueClickListener.selectAll(a, true);
    }
}
