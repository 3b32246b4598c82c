package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's exit row: the exit dialog. */
public class ExitClickListener implements View.OnClickListener {
    MoreActivity a;

    public ExitClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.showExitDialog();
    }
}
