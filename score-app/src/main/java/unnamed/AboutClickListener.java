/*
 * Opens the about-website page through MoreActivity.startPage when the About row of the More
 * screen is tapped.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's about row. */
public class AboutClickListener implements View.OnClickListener {
    MoreActivity activity;

    public AboutClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.AboutWebsiteActivity.class);
    }
}
