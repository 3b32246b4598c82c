/*
 * Opens the web page screen for the More screen's ad banner. The banner record's third field is
 * passed as url and its fourth as type.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's ad banner ("red^black^url^type"): opens its page. */
public class AdBannerClickListener implements View.OnClickListener {
    MoreActivity activity;
    String[] parts;

    public AdBannerClickListener(MoreActivity activity, String[] parts) { this.activity = activity; this.parts = parts; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.main.WebViewActivity.class);
        // parts must hold at least four fields, or indexing throws.
        in.putExtra("url", parts[2]);
        in.putExtra("type", parts[3]);
        activity.startActivity(in);
    }
}
