/*
 * Grouped cup schedule built on RowGroupAdapter. It shows no column titles and makes every match
 * row open the match analysis.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A cup's schedule by group: time, home, result, guest; a row opens the analysis ("to_fenxi_zq"). */
public class CupMatchAdapter extends RowGroupAdapter {
    final ItemActionListener listener;

    public CupMatchAdapter(List<CupGroupItem> groups, Context ctx, ItemActionListener listener) {
        // Cell indices 2, 8, 12 and 11 are, by CupMatchItem's getters, the match date, the home
        // name, the score text and the guest name.
        super(groups, ctx, null, 2, 8, 12, 11);
        this.listener = listener;
    }

    @Override
    public View getChildView(int g, int c, boolean last, View convertView, ViewGroup parent) {
        final Object item = getChild(g, c);
        View v = super.getChildView(g, c, last, convertView, parent);
        // A new listener is attached on each bind, so a recycled row always reports the item it
        // now shows. It calls onAction with the action "to_fenxi_zq" and an empty extra.
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) { listener.onAction(item, "to_fenxi_zq", ""); }
        });
        return v;
    }
}
