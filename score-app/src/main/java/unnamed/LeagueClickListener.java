package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** A league button of the league filter: chooses or drops the league (its tag) and updates the hidden count. */
public class LeagueClickListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public LeagueClickListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        League l = (League) v.getTag();
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            if (!a.selectedLeagues.contains(l.getId())) a.selectedLeagues.add(l.getId());
            SelectLeagueActivity.refreshHiddenCount(a, a.hiddenCount - l.getHiddenCount());
        } else {
            a.selectedLeagues.remove(l.getId());
            SelectLeagueActivity.refreshHiddenCount(a, a.hiddenCount + l.getHiddenCount());
        }
    }

    /** how: 0 all, 1 none, 2 the first-level leagues. */
    static void select(SelectLeagueActivity a, int how) {
        a.selectedLeagues.clear();
        int hidden = 0;
        for (Button b : a.leagueButtons) {
            if (!(b.getTag() instanceof League)) continue;
            League l = (League) b.getTag();
            boolean on = how == 0 || (how == 2 && l.level == 1);
            b.setSelected(on);
            if (on) a.selectedLeagues.add(l.getId());
            else hidden += l.getHiddenCount();
        }
        SelectLeagueActivity.refreshHiddenCount(a, hidden);
    }

    /** A level button: shows it chosen and reloads the leagues of that level. */
    static void level(SelectLeagueActivity a, DataSource.Level level) {
        a.scoreType = level.getValue();
        if (level instanceof BasketballLeagueType) a.dataSource.setScoreLevel(level);
        else a.dataSource.setLevel(level);
        SelectLeagueActivity.refreshSelectionState(a);
        SelectLeagueActivity.startLoadLeagues(a, false);
    }

    /** An odds-state button: shows it chosen and reloads the odds leagues. */
    static void state(SelectLeagueActivity a, MatchFilter state) {
        a.statusOdds = state.getValue();
        SelectLeagueActivity.refreshSelectionState(a);
        SelectLeagueActivity.startLoadOdds(a, false);
    }
}
