/*
 * Opens the detail of the tapped text-live row.
 */
package unnamed;

import android.widget.AdapterView;
import com.garvavio.mobile.score.activity.main.Lq_WordReportActivity;

/** A text-live row: opens its detail. */
public class WordReportItemClickListener implements AdapterView.OnItemClickListener {
    Lq_WordReportActivity activity;

    public WordReportItemClickListener(Lq_WordReportActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        // The item comes from the adapter through parent, so the cast needs that adapter to hold
        // ReportItem values.
        ReportItem r = (ReportItem) parent.getItemAtPosition(position);
        if (r != null) r.open(activity);
    }
}
