/*
 * Opens the in-app web page on the online service forum from the help page.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.guess.HelpActivity;

/** The online service page's button: opens the service forum page. */
public class OnlineServiceListener implements View.OnClickListener {
    HelpActivity activity;

    public OnlineServiceListener(HelpActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.main.WebViewActivity.class);
        // WebViewActivity receives the type "bbs" and the server's /score/service address, the
        // same way the notice button passes "notice" and its own page.
        in.putExtra("type", "bbs");
        in.putExtra("url", AppConfig.SERVER + "/score/service");
        activity.startActivity(in);
    }
}
