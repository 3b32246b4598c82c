package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' select-none. */
public class BackViewSelectNoneListener implements View.OnClickListener {
    BackViewActivity a;

    public BackViewSelectNoneListener(BackViewActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        BackViewItemClickListener.selectAll(a, false);
    }
}
