package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's feedback row. */
public class FeedbackClickListener implements View.OnClickListener {
    MoreActivity a;

    public FeedbackClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.FeedbackActivity.class);
    }
}
