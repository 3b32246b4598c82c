/*
 * Keeps the handicap filter's list of selected line names and its hidden-match count in step as
 * buttons are toggled one at a time or all at once.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;

/** A handicap button of the handicap filter: selects or unselects its line and updates the hidden count. */
public class PanKouLeagueClickListener implements View.OnClickListener {
    SelectPanKouActivity activity;

    public PanKouLeagueClickListener(SelectPanKouActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The tag of each line button holds its PanKouItem.
        PanKouItem item = (PanKouItem) v.getTag();
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            // The contains check keeps a name from being added twice.
            if (!activity.selectedNames.contains(item.getId())) activity.selectedNames.add(item.getId());
            // Selecting a line shows its matches, so a hidden count of 12 minus a 5-match line
            // gives 7; unselecting adds the matches back.
            SelectPanKouActivity.setHiddenCountOn(activity, activity.hiddenCount - item.getCount());
        } else {
            activity.selectedNames.remove(item.getId());
            SelectPanKouActivity.setHiddenCountOn(activity, activity.hiddenCount + item.getCount());
        }
    }

    static void selectAll(SelectPanKouActivity activity, boolean all) {
        activity.selectedNames.clear();
        for (Button b : activity.leagueButtons) {
            // Buttons without a tag are not lines and are skipped.
            if (b.getTag() == null) continue;
            b.setSelected(all);
            if (all) activity.selectedNames.add(((PanKouItem) b.getTag()).getId());
        }
        // With all lines selected nothing is hidden; with none selected every match is hidden
        // (totalCount).
        SelectPanKouActivity.setHiddenCountOn(activity, all ? 0 : activity.totalCount);
    }
}
