package unnamed;

import android.content.Context;

/** The schedule of a day: "Schedule" (client, date) answers as "Results" does; answers onLoadResult. */
public class DataManager {
    final DataSource data = new DataSource();
    final LeagueFilter leagues = new LeagueFilter();

    public DataSource getDataSource() { return data; }
    public LeagueFilter getLeagueFilter() { return leagues; }

    public void requestSchedule(Context ctx, DataLoadListener l, String date) {
        ScoreLoader.load(data, leagues, "Schedule", l, date);
    }
}
