package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.Lq_SelectCompanyActivity;

/** A basketball odds company button: makes it the chosen one. */
public class CompanyClickListener implements View.OnClickListener {
    Lq_SelectCompanyActivity a;
    android.widget.Button button;
    int companyId;

    public CompanyClickListener(Lq_SelectCompanyActivity a, android.widget.Button button, int companyId) { this.a = a; this.button = button; this.companyId = companyId; }

    @Override
    public void onClick(View v) {
        for (android.widget.Button b : a.buttons) b.setSelected(b == button);
        a.selectedCompanyId = companyId;
    }
}
