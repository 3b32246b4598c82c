package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's "exchanges". */
public class JysClickListener implements View.OnClickListener {
    SelectOPCompanyActivity a;

    public JysClickListener(SelectOPCompanyActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(a, 3);
    }
}
