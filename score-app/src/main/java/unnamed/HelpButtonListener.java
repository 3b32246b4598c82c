/*
 * Each click starts HelpActivity again with the extra "kind" set to "18", opening a new help
 * screen of the same class on top of the current one.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.HelpActivity;

/** The rules page's help button: opens online service (kind "18"). */
public class HelpButtonListener implements View.OnClickListener {
    HelpActivity activity;

    public HelpButtonListener(HelpActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.guess.HelpActivity.class);
        in.putExtra("kind", "18");
        activity.startActivity(in);
    }
}
