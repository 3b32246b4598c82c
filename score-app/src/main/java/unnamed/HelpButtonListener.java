package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.HelpActivity;

/** The rules page's help button: opens online service (kind "18"). */
public class HelpButtonListener implements View.OnClickListener {
    HelpActivity a;

    public HelpButtonListener(HelpActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(a, com.garvavio.mobile.score.activity.guess.HelpActivity.class);
        in.putExtra("kind", "18");
        a.startActivity(in);
    }
}
