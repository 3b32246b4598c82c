/*
 * Closes the basketball company picker by finishing the activity. It sets no result here, so the
 * selectedCompanyId chosen by the company buttons is not reported.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;

/** The basketball company picker's cancel. */
public class CancelListener implements View.OnClickListener {
    Lq_SelectCompanyActivity activity;

    public CancelListener(Lq_SelectCompanyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
