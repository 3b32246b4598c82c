/*
 * Radio-style choice among the basketball odds company buttons. A click leaves only its own button
 * selected and records its companyId on the activity.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;

/** A basketball odds company button: makes it the chosen one. */
public class CompanyClickListener implements View.OnClickListener {
    Lq_SelectCompanyActivity activity;
    android.widget.Button button;
    int companyId;

    public CompanyClickListener(Lq_SelectCompanyActivity activity, android.widget.Button button, int companyId) { this.activity = activity; this.button = button; this.companyId = companyId; }

    @Override
    public void onClick(View v) {
        // Buttons are compared by identity, so exactly one button ends up selected, provided this
        // button is in activity.buttons.
        for (android.widget.Button b : activity.buttons) b.setSelected(b == button);
        activity.selectedCompanyId = companyId;
    }
}
