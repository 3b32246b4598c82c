package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** A league button of the league filter: chooses or drops the league (its tag) and updates the hidden count. */
public class LeagueClickListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public LeagueClickListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        League l = (League) v.getTag();
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            if (!activity.selectedLeagues.contains(l.getId())) activity.selectedLeagues.add(l.getId());
            SelectLeagueActivity.refreshHiddenCount(activity, activity.hiddenCount - l.getHiddenCount());
        } else {
            activity.selectedLeagues.remove(l.getId());
            SelectLeagueActivity.refreshHiddenCount(activity, activity.hiddenCount + l.getHiddenCount());
        }
    }

    /** how: 0 all, 1 none, 2 the first-level leagues. */
    static void select(SelectLeagueActivity activity, int how) {
        activity.selectedLeagues.clear();
        int hidden = 0;
        for (Button b : activity.leagueButtons) {
            if (!(b.getTag() instanceof League)) continue;
            League l = (League) b.getTag();
            boolean on = how == 0 || (how == 2 && l.level == 1);
            b.setSelected(on);
            if (on) activity.selectedLeagues.add(l.getId());
            else hidden += l.getHiddenCount();
        }
        SelectLeagueActivity.refreshHiddenCount(activity, hidden);
    }

    /** A level button: shows it chosen and reloads the leagues of that level. */
    static void level(SelectLeagueActivity activity, DataSource.Level level) {
        activity.scoreType = level.getValue();
        if (level instanceof BasketballLeagueType) activity.dataSource.setScoreLevel(level);
        else activity.dataSource.setLevel(level);
        SelectLeagueActivity.refreshSelectionState(activity);
        SelectLeagueActivity.startLoadLeagues(activity, false);
    }

    /** An odds-state button: shows it chosen and reloads the odds leagues. */
    static void state(SelectLeagueActivity activity, MatchFilter state) {
        activity.statusOdds = state.getValue();
        SelectLeagueActivity.refreshSelectionState(activity);
        SelectLeagueActivity.startLoadOdds(activity, false);
    }
}
