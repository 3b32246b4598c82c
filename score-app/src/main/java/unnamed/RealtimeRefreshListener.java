/*
 * Forwards a pull-to-refresh on the basketball list to the activity's onRefresh; the pulled view
 * is ignored, and all reload work happens in the activity.
 */
package unnamed;

import android.widget.ListView;

import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the basketball list reloads it. */
public class RealtimeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    Lq_RealtimeMatchActivity activity;

    public RealtimeRefreshListener(Lq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> view) { activity.onRefresh(); }
}
