package unnamed;

import android.widget.AdapterView;
import com.garvavio.mobile.score.activity.main.Lq_WordReportActivity;

/** A text-live row: opens its detail. */
public class WordReportItemClickListener implements AdapterView.OnItemClickListener {
    Lq_WordReportActivity a;

    public WordReportItemClickListener(Lq_WordReportActivity a) { this.a = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        ReportItem r = (ReportItem) parent.getItemAtPosition(position);
        if (r != null) r.open(a);
    }
}
