package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** A saved-follows row: checks or unchecks it. */
public class BackViewItemClickListener implements AdapterView.OnItemClickListener {
    BackViewActivity a;

    public BackViewItemClickListener(BackViewActivity a) { this.a = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (o instanceof FollowedItem) a.toggleSelection(((FollowedItem) o).getId());
        else if (o instanceof MatchItem) a.toggleSelection(((MatchItem) o).getId());
        notifyLists(a);
    }

    static void notifyLists(BackViewActivity a) {
        if (a.leagueAdapter != null) a.leagueAdapter.notifyDataSetChanged();
        if (a.matchAdapter != null) a.matchAdapter.notifyDataSetChanged();
    }

    static void selectAll(BackViewActivity a, boolean all) {
        for (FollowedItem i : a.dataManager.getLeagueItems()) i.setSelected(all);
        for (MatchItem m : a.dataManager.getMatches()) m.setFollowed(all);
        notifyLists(a);
    }
}
