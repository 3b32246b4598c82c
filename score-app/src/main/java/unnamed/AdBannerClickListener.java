package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's ad banner ("red^black^url^type"): opens its page. */
public class AdBannerClickListener implements View.OnClickListener {
    MoreActivity a;
    String[] parts;

    public AdBannerClickListener(MoreActivity a, String[] parts) { this.a = a; this.parts = parts; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(a, com.garvavio.mobile.score.activity.main.WebViewActivity.class);
        in.putExtra("url", parts[2]);
        in.putExtra("type", parts[3]);
        a.startActivity(in);
    }
}
