/*
 * Shows schedule rows in four columns through RowAdapter and attaches a click handler to data
 * rows. A tap passes the row and the action "to_fenxi_zq" to the supplied MatchClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** The league schedule: time, home, result, guest; a played row opens the analysis ("to_fenxi_zq"). */
public class ScheduleAdapter extends RowAdapter {
    final MatchClickListener listener;

    public ScheduleAdapter(List<ScheduleItem> items, Context ctx, MatchClickListener listener) {
        // The titles read time, home team, score and guest team. The indices 1, 6, 13 and 8 are
        // the ScheduleItem cells for match time, home team, result label and guest team.
        super(items, ctx, new String[] {"时间", "主队", "比分", "客队"}, 1, 6, 13, 8);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RowItem item = items.get(position);
        View v = super.getView(position, convertView, parent);
        // Header (type 1) and no-data (type 2) rows get no click handler.
        if (item.type == 0) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { listener.onMatchClicked(item, "to_fenxi_zq", ""); }
            });
        }
        return v;
    }
}
