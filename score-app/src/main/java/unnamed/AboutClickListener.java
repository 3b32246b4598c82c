package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's about row. */
public class AboutClickListener implements View.OnClickListener {
    MoreActivity a;

    public AboutClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.AboutWebsiteActivity.class);
    }
}
