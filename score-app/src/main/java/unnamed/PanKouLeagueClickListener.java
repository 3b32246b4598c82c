package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** A handicap button of the handicap filter: selects or unselects its line and updates the hidden count. */
public class PanKouLeagueClickListener implements View.OnClickListener {
    SelectPanKouActivity a;

    public PanKouLeagueClickListener(SelectPanKouActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        PanKouItem item = (PanKouItem) v.getTag();
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            if (!a.selectedNames.contains(item.getId())) a.selectedNames.add(item.getId());
            SelectPanKouActivity.setHiddenCountOn(a, a.hiddenCount - item.getCount());
        } else {
            a.selectedNames.remove(item.getId());
            SelectPanKouActivity.setHiddenCountOn(a, a.hiddenCount + item.getCount());
        }
    }

    static void selectAll(SelectPanKouActivity a, boolean all) {
        a.selectedNames.clear();
        for (Button b : a.leagueButtons) {
            if (b.getTag() == null) continue;
            b.setSelected(all);
            if (all) a.selectedNames.add(((PanKouItem) b.getTag()).getId());
        }
        SelectPanKouActivity.setHiddenCountOn(a, all ? 0 : a.totalCount);
    }
}
