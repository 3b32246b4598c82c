package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' select-all. */
public class BackViewSelectAllListener implements View.OnClickListener {
    BackViewActivity a;

    public BackViewSelectAllListener(BackViewActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        BackViewItemClickListener.selectAll(a, true);
    }
}
