package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's final scores row. */
public class FinalScoreClickListener implements View.OnClickListener {
    MoreActivity a;

    public FinalScoreClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.FinalScoreActivity.class);
    }
}
