package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' date button: picks one of the saved dates. */
public class BackViewDateListener implements View.OnClickListener {
    BackViewActivity a;

    public BackViewDateListener(BackViewActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        java.util.List<String> dates = a.dataManager.getDates();
        new AlertBuilder(a).setSingleChoice(new android.widget.ArrayAdapter<String>(a, LayoutIds.index_dropdown_item, dates), a.selectedIndex, a).setTitle(a.getResString(StringRes.dpSelectDate)).create().show();
    }
}
