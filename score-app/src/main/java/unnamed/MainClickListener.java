package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's "main companies". */
public class MainClickListener implements View.OnClickListener {
    SelectOPCompanyActivity a;

    public MainClickListener(SelectOPCompanyActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(a, 2);
    }
}
