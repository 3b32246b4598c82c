package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.score.activity.main.WebViewActivity;

/** The web page's notice button: opens the notices page. (The main app's unnamed.NoticeClickListener is another class.) */
public class NoticeClickListener implements View.OnClickListener {
    WebViewActivity a;

    public NoticeClickListener(WebViewActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(a, WebViewActivity.class);
        in.putExtra("type", "notice");
        in.putExtra("url", AppConfig.SERVER + "/score/notice");
        a.startActivity(in);
    }
}
