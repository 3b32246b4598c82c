package unnamed;

import android.widget.ListView;

import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the football list reloads it. (The main app's unnamed.RefreshListener is another class of this name.) */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    Zq_RealtimeMatchActivity activity;

    public RefreshListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> view) { activity.onRefresh(); }

    /** A basketball league tab's reply (status, tab, message). */
    public interface Callback {
        void onRequestResult(String status, int tabId, String message);
    }
}
