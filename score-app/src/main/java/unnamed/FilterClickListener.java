package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/**
 * A live list's tab (all / followed): switches the list to that filter, loading the followed matches when needed.
 * For the football list's filter button: opens the league/handicap popup; for the schedule's, the league filter.
 */
public class FilterClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;
    MatchFilter filter;
    Zq_RealtimeMatchActivity zq;

    public FilterClickListener(BaseRealtimeMatchActivity activity, MatchFilter filter) {
        this.activity = activity;
        this.filter = filter;
    }

    public FilterClickListener(Zq_RealtimeMatchActivity zq) { this.zq = zq; }

    /** The schedule's filter: opens the league filter (from 5, request 20121128). */
    public FilterClickListener(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity weekly) { this.weekly = weekly; }

    com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity weekly;

    @Override
    public void onClick(View v) {
        if (zq != null) {
            zq.showFilterPopup();
            return;
        }
        if (weekly != null) {
            LeagueFilterListener.open(weekly, AppConfig.getDataManager().getLeagueFilter(), weekly.scheduleData, 5, 20121128);
            return;
        }
        if (activity.matchData.getFilter() == filter) return;
        activity.matchData.setFilter(filter);
        activity.updateTabSelection();
        activity.showMatches();
        if (filter == MatchFilter.FOLLOWED) activity.onRefresh();
    }
}
