/*
 * Opens the system chooser for a plain-text send. The text is the app's realscore string followed
 * by a space and AppConfig.SERVER, and the chooser title is the share button's label.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's share row: the system share sheet with the app's text. */
public class ShareClickListener implements View.OnClickListener {
    MoreActivity activity;

    public ShareClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(android.content.Intent.ACTION_SEND);
        in.setType("text/plain");
        in.putExtra(android.content.Intent.EXTRA_TEXT, activity.getResString(StringRes.realscore) + " " + AppConfig.SERVER);
        activity.startActivity(android.content.Intent.createChooser(in, activity.getResString(StringRes.btnMoreShare)));
    }
}
