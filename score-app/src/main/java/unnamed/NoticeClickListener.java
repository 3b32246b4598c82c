package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.score.activity.main.WebViewActivity;

/** The web page's notice button: opens the notices page. (The main app's unnamed.NoticeClickListener is another class.) */
public class NoticeClickListener implements View.OnClickListener {
    WebViewActivity activity;

    public NoticeClickListener(WebViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, WebViewActivity.class);
        in.putExtra("type", "notice");
        in.putExtra("url", AppConfig.SERVER + "/score/notice");
        activity.startActivity(in);
    }
}
