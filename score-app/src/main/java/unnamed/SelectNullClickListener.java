package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

/** The European-odds company picker's select-none. */
public class SelectNullClickListener implements View.OnClickListener {
    SelectOPCompanyActivity a;

    public SelectNullClickListener(SelectOPCompanyActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        CompanyAdapter.check(a, 1);
    }
}
