package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The leagues chosen for the odds index, kept in the prefs (Key_Index_Leagues). */
public class LeagueStore {
    final LeagueFilter filter;

    LeagueStore(LeagueFilter filter) { this.filter = filter; }

    public League getLeague(String id) { return filter.getLeague(id); }

    /** Whether a league is chosen (all are while nothing was saved). */
    public boolean isChosen(String id) {
        String saved = AppConfig.getString(AppConfig.context(), "Key_Index_Leagues", "");
        return saved.equals("") || Arrays.asList(saved.split(",")).contains(id);
    }

    public void save(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String s : ids) sb.append(sb.length() > 0 ? "," : "").append(s);
        AppConfig.putString(AppConfig.context(), "Key_Index_Leagues", sb.toString());
    }

    List<String> saved() { return new ArrayList<String>(Arrays.asList(AppConfig.getString(AppConfig.context(), "Key_Index_Leagues", "").split(","))); }
}
