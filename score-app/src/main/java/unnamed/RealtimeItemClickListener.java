/*
 * Opens the text-live detail for a tapped basketball row by turning its MatchItem into a
 * ReportItem and opening it.
 */
package unnamed;

import android.widget.AdapterView;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** A basketball row: opens its text live. */
public class RealtimeItemClickListener implements AdapterView.OnItemClickListener {
    Lq_RealtimeMatchActivity activity;

    public RealtimeItemClickListener(Lq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        // The item is fetched through the AdapterView rather than by raw index, so the position
        // matches what the list shows.
        Object o = parent.getItemAtPosition(position);
        // Any other object, or null, is ignored.
        if (o instanceof MatchItem) ReportItem.of((MatchItem) o).open(activity);
    }
}
