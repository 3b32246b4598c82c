package unnamed;

import android.widget.AdapterView;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** A football row: opens the match analysis. (The main app's unnamed.ItemClickListener is another class of this name.) */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    Zq_RealtimeMatchActivity a;

    public ItemClickListener(Zq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (!(o instanceof FollowedItem) || ((FollowedItem) o).isHeader()) return;
        FollowedItem f = (FollowedItem) o;
        com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity.dispatchFilter(a, f.getMatchId(), f.getHome(), f.getGuest(), f.getHomeScore(), f.getGuestScore(), f.getMatchTime(), f.getStatus(), 0, 1, false);
    }
}
