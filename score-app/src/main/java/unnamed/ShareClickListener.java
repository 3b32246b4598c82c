package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's share row: the system share sheet with the app's text. */
public class ShareClickListener implements View.OnClickListener {
    MoreActivity a;

    public ShareClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        android.content.Intent in = new android.content.Intent(android.content.Intent.ACTION_SEND);
        in.setType("text/plain");
        in.putExtra(android.content.Intent.EXTRA_TEXT, a.getResString(StringRes.realscore) + " " + AppConfig.SERVER);
        a.startActivity(android.content.Intent.createChooser(in, a.getResString(StringRes.btnMoreShare)));
    }
}
