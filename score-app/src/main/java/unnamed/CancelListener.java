package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;

/** The basketball company picker's cancel. */
public class CancelListener implements View.OnClickListener {
    Lq_SelectCompanyActivity a;

    public CancelListener(Lq_SelectCompanyActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.finish();
    }
}
